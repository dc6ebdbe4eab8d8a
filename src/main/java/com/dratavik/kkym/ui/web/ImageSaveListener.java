package com.dratavik.kkym.ui.web;

/**
 * Receives the image links that BaseWebViewClient does not load.
 */
public interface ImageSaveListener {
    /**
     * obj is the image URL; callback may be null.
     */
    void saveImage(Object obj, ResultCallback callback);
}
