/*
 * Adds up file lengths recursively and formats a byte count for display.
 */
package com.dratavik.kkym.util;

import java.io.File;
import java.text.DecimalFormat;

/**
 * Sizes of files and folder trees.
 */
public class FileSizeUtil {

    /**
     * The bytes of every file under dir; a single file gives its own length, a missing one 0.
     */
    public static long getDirSize(File dir) {
        // Null and missing paths count as 0 instead of failing.
        if (dir == null || !dir.exists()) {
            return 0;
        }
        if (dir.isFile()) {
            return dir.length();
        }
        long size = 0;
        File[] children = dir.listFiles();
        // listFiles is null when the folder cannot be read, which counts as empty.
        if (children != null) {
            for (File child : children) {
                size += getDirSize(child);
            }
        }
        return size;
    }

    /**
     * Bytes as B, KB, MB or GB with two decimals, e.g. 1536 gives "1.50KB".
     */
    public static String formatSize(long size) {
        DecimalFormat df = new DecimalFormat("0.00");
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return df.format(size / 1024.0) + "KB";
        } else if (size < 1024 * 1024 * 1024) {
            return df.format(size / (1024.0 * 1024)) + "MB";
        }
        // Larger sizes stay in GB, e.g. 2147483648 gives "2.00GB".
        return df.format(size / (1024.0 * 1024 * 1024)) + "GB";
    }
}
