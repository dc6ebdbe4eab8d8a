/*
 * Untyped hand-off; DownloadService1 passes the saved file's path as a String.
 */
package com.dratavik.kkym.callback;

/**
 * Receives data handed on by a service or task.
 */
public interface DataCallback {
    void onData(Object object);
}
