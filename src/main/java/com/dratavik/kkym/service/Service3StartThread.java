/*
 * Runs DownloadService3.startDownload on a new thread, so Service3Binder.startDownload returns at
 * once.
 */
package com.dratavik.kkym.service;

class Service3StartThread extends Thread {
    final Service3Binder binder;

    Service3StartThread(Service3Binder service3Binder) {
        this.binder = service3Binder;
    }

    @Override
    public void run() {
        this.binder.service.startDownload();
    }
}
