/*
 * Holds one share's content as plain bean properties. Every getter returns what its setter stored,
 * and nothing is checked or derived.
 */
package com.dratavik.kkym.bean;

import java.io.File;
import java.io.Serializable;
import java.util.List;

/**
 * What a share sends. Serializable, since the share dialogs get it in their arguments.
 * imgArray holds image URLs separated by '|'; imgFiles the images downloaded from them.
 */
public class ShareInfo implements Serializable {
    private int type;
    private String title;
    private String desc;
    private String url;
    private String imgUrl;
    private String imgPath;
    private String imgArray;
    /**
     * This list is serialized with the rest of the object, so the list itself must be
     * serializable; ImageDownloader hands over an ArrayList. It is null until set.
     */
    private List<File> imgFiles;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getImgArray() {
        return imgArray;
    }

    public void setImgArray(String imgArray) {
        this.imgArray = imgArray;
    }

    public List<File> getImgFiles() {
        return imgFiles;
    }

    public void setImgFiles(List<File> imgFiles) {
        this.imgFiles = imgFiles;
    }
}
