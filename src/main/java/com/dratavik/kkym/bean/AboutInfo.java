/*
 * One about entry; name is "" when the data gives none.
 */
package com.dratavik.kkym.bean;

/**
 * One entry of the about page, read from the about data by AboutInfoParser.parse.
 */
public class AboutInfo {
    public String name;
}
