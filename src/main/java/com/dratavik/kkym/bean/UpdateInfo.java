/*
 * Filled by AboutInfoParser.parseUpdateInfo. Only versionCode decides whether an update is
 * offered: a value above the installed code shows the dialog.
 */
package com.dratavik.kkym.bean;

import java.io.Serializable;

/**
 * A version offered by the update check. Serializable, since UpdateDialog gets it in its
 * arguments.
 */
public class UpdateInfo implements Serializable {
    public int versionCode;
    public String versionName;
    public String updateLog;
}
