/*
 * Service binding callback. Once the download service connects, it casts the binder to
 * Service3Binder, registers the stored callback as its listener and then starts the download, in
 * that order, so the listener is in place before any data arrives.
 */
package com.dratavik.kkym.ui.web;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.dratavik.kkym.callback.DataCallback;
import com.dratavik.kkym.service.Service3Binder;

final class DownloadServiceConnection implements ServiceConnection {
    final DataCallback callback;

    DownloadServiceConnection(DataCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onServiceConnected(ComponentName className, IBinder service) {
        // The cast requires an in-process binder of that exact type.
        Service3Binder binder = (Service3Binder) service;
        binder.setListener(callback);
        binder.startDownload();
    }

    @Override
    public void onServiceDisconnected(ComponentName className) {
    }
}
