/*
 * Gives bound clients control of a DownloadService1: startDownload begins a run only when no
 * download thread is alive, and the other methods read or set the service's progress, finished and
 * completed fields and its listener, or post what 2 to its handler.
 */
package com.dratavik.kkym.service;

import android.os.Binder;

import com.dratavik.kkym.callback.DataCallback;

public class DownloadBinder extends Binder {
    final DownloadService1 service;

    public DownloadBinder(DownloadService1 service) {
        this.service = service;
    }

    public void startDownload() {
        // A null thread means no download was started yet, and a dead one means the last run
        // ended, so only then does a new run begin.
        if (this.service.downloadThread == null || !this.service.downloadThread.isAlive()) {
            this.service.progress = 0;
            this.service.showNotification();
            Thread thread = new DownloadStartThread(this);
            thread.start();
        }
    }

    public void markFinished() {
        this.service.finished = true;
    }

    public int getProgress() {
        return this.service.progress;
    }

    public boolean isFinished() {
        return this.service.finished;
    }

    public boolean isCompleted() {
        return this.service.completed;
    }

    public void cancelNotification() {
        this.service.handler.sendEmptyMessage(2);
    }

    public void setListener(DataCallback listener) {
        this.service.listener = listener;
    }
}
