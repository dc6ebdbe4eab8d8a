/*
 * Thin wrappers over android.util.Log that turn the message into a string first, so a null message
 * never reaches Log. error and e log at error level and info at info level. debug and both log
 * methods log at debug level, and print logs at verbose.
 */
package com.dratavik.kkym.util;

import android.util.Log;

/**
 * Writes Android log lines. A null message is logged as "null".
 */
public class Logger {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void error(String tag, String msg, Throwable tr) {
        Log.e(tag, String.valueOf(msg), tr);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void log(String tag, String msg, Throwable tr) {
        Log.d(tag, String.valueOf(msg), tr);
    }

    public static void print(String tag, String msg) {
        Log.v(tag, String.valueOf(msg));
    }
}
