/*
 * Plain holder of one row; the constructor sets both public fields and nothing checks them.
 */
package com.dratavik.kkym.bean;

/**
 * One row of the side menu: an icon resource and a label.
 */
public class MenuInfo {
    public int imgId;
    public String menuName;

    public MenuInfo(int imgId, String menuName) {
        this.imgId = imgId;
        this.menuName = menuName;
    }
}
