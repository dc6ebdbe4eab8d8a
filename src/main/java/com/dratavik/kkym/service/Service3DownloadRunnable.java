/*
 * Body of DownloadService3's download thread: it creates the download directory if absent, then
 * downloads downloadUrl into savePath. Any exception becomes what 1 on the service handler, and
 * Service3Callback then cancels the notification.
 */
package com.dratavik.kkym.service;

import com.dratavik.kkym.StoragePaths;

import java.io.File;

class Service3DownloadRunnable implements Runnable {
    final DownloadService3 service;

    Service3DownloadRunnable(DownloadService3 service1) {
        this.service = service1;
    }

    @Override
    public void run() {
        File dir = new File(StoragePaths.downloadDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String path = this.service.savePath;
        File file = new File(path);

        try {
            this.service.downloadFile(this.service.downloadUrl, file);
        } catch (Exception e) {
            e.printStackTrace();
            this.service.handler.sendEmptyMessage(1);
        }

    }
}
