/*
 * Lets bound clients start a DownloadService3 download, read its progress, mark it finished and
 * set its listener.
 */
package com.dratavik.kkym.service;

import android.os.Binder;

import com.dratavik.kkym.callback.DataCallback;

public class Service3Binder extends Binder {
    final DownloadService3 service;

    public Service3Binder(DownloadService3 service) {
        this.service = service;
    }

    public void startDownload() {
        // Only a live downloadThread blocks a new start; the notification is shown here on the
        // caller's thread, before the threads that download begin.
        if (this.service.downloadThread == null || !this.service.downloadThread.isAlive()) {
            this.service.progress = 0;
            this.service.showNotification();
            Thread thread = new Service3StartThread(this);
            thread.start();
        }
    }

    public void markFinished() {
        this.service.finished = true;
    }

    public int getProgress() {
        return this.service.progress;
    }

    public void setListener(DataCallback listener) {
        this.service.listener = listener;
    }
}
