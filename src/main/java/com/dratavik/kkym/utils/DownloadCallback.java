/*
 * Callback pair for ImageDownloader; exactly one method is called per run.
 */
package com.dratavik.kkym.utils;

import java.io.File;
import java.util.List;

/**
 * Answer of an ImageDownloader, delivered on the main thread.
 */
public interface DownloadCallback {
    /**
     * Every image was saved; files are in the order of the urls.
     */
    void onSuccess(List<File> files);

    /**
     * No cause is passed; the downloader logs it before calling this.
     */
    void onFailure();
}
