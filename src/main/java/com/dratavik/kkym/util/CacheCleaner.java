/*
 * Clears the app's private files and cache folders depth-first, and broadcasts scan requests for
 * saved media.
 */
package com.dratavik.kkym.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Empties the app's files and cache folders, and hands saved files to the media scanner.
 */
public class CacheCleaner {

    /**
     * Deletes everything inside the files and cache folders; the folders themselves stay.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getFilesDir());
        deleteContents(context.getCacheDir());
    }

    private static void deleteContents(File dir) {
        File[] children = dir.listFiles();
        // listFiles gives null for a missing or unreadable folder, which ends this branch quietly.
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // Children go first, since a folder deletes only when it is empty.
                deleteContents(child);
            }
            // A failed delete returns false and is not reported, so some files may remain.
            child.delete();
        }
    }

    /**
     * Tells the media scanner about file, so it shows in the gallery.
     */
    public static void scanFile(Context context, File file) {
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }
}
