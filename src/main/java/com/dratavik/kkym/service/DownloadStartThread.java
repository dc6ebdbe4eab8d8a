/*
 * Calls the service's startDownload on a new thread, so DownloadBinder.startDownload returns
 * without waiting.
 */
package com.dratavik.kkym.service;

class DownloadStartThread extends Thread {
    final DownloadBinder binder;

    DownloadStartThread(DownloadBinder binder) {
        this.binder = binder;
    }

    @Override
    public void run() {
        this.binder.service.startDownload();
    }
}
