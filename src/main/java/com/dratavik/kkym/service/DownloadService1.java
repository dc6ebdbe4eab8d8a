/*
 * Downloads one file, named by the bound intent's extra, into StoragePaths.downloadDir on a worker
 * thread and reports progress through a handler. onBind reads the URL and builds savePath, and
 * onCreate makes the binder and the notification manager. startDownload runs
 * ServiceDownloadRunnable on a new thread, and downloadFile streams the bytes while posting
 * progress in 10 percent steps. The fields without private are shared with the binder, runnable
 * and handler of this package, which read and write them.
 */
package com.dratavik.kkym.service;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dratavik.kkym.R;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.callback.DataCallback;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.ui.activity.MainActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Bound download service: the DownloadBinder starts the download, and DownloadProgressHandler
 * gets 1 with the percent, 0 when done and 2 to cancel the notification.
 */
public class DownloadService1 extends Service {
    private static final String TAG = DownloadService1.class.getSimpleName();
    /**
     * Serves both as the notification id and as the PendingIntent request code, so
     * showNotification always replaces the same notification.
     */
    private static final int NOTIFICATION_ID = 0;
    public static final String EXTRA_DOWNLOAD_URL = "download_url";

    Context context = this;
    private DownloadBinder binder;

    /**
     * Starts as the folder path; onBind appends the file name, which keeps its leading '/'.
     */
    String savePath = StoragePaths.downloadDir;
    /**
     * Last percent sent, always a multiple of 10 from 0 to 100; downloadFile only sends a larger
     * step.
     */
    int progress;
    NotificationManager notificationManager;
    Notification notification;
    Handler handler = new DownloadProgressHandler(this);

    String downloadUrl;
    DataCallback listener;
    Thread downloadThread;
    private Runnable downloadRunnable = new ServiceDownloadRunnable(this);

    boolean finished;
    boolean completed;

    @Override
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        // For example, a URL ending in "/app.apk" adds "/app.apk" to the folder path.
        savePath += getFileName(downloadUrl);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new DownloadBinder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
    }

    private String getFileName(String downloadUrl) {
        if (downloadUrl != null && !UrlUtils.isEmpty(downloadUrl)) {
            return downloadUrl.substring(downloadUrl.lastIndexOf("/"));
        }
        return "";
    }

    final void showNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);

        Intent i = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ID,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // setOngoing keeps the notification from being swiped away while the download runs, and
        // the custom layout replaces the standard content.
        notification = new NotificationCompat.Builder(getBaseContext())
                .setTicker("准备下载")
                .setSmallIcon(R.drawable.push)
                .setContent(contentView)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();

        notificationManager.notify(NOTIFICATION_ID, notification);
    }

    final void startDownload() {
        finished = false;
        // A new Thread each time, since a started Thread cannot be started again; the runnable
        // itself is reused.
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * Tells the listener, if any, where the finished file is.
     */
    final void onDownloadComplete() {
        if (listener != null) {
            listener.onData(savePath);
        }
    }

    public long downloadFile(java.lang.String s, java.io.File file) throws Exception {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        long downloadSize = 0;
        try {
            connection = (HttpURLConnection) new URL(s).openConnection();
            // Connecting may take up to 10 seconds and each read may wait up to 20 seconds; a
            // timeout throws to the caller.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            // This is -1 when the server sends no length, and the percent then stays 0 until the
            // final 100.
            int contentLength = connection.getContentLength();
            // Only 404 is turned into the "fail" exception here; other error statuses make
            // getInputStream throw an IOException.
            if (connection.getResponseCode() != 404) {
                inputStream = connection.getInputStream();
                // false truncates any earlier file at this path.
                fileOutputStream = new FileOutputStream(file, false);
                byte[] buf = new byte[1024];
                int ch;
                while ((ch = inputStream.read(buf)) > 0) {
                    fileOutputStream.write(buf, 0, ch);
                    downloadSize += ch;
                    // progress is reported in steps of 10 percent
                    int percent = contentLength > 0 ? (int) (downloadSize * 100L / contentLength) : 0;
                    // Example: with 2000 bytes in total, 1024 bytes read give 51 percent, rounded
                    // down to 50 and sent if above the last step; 1100 bytes give 55, still 50, so
                    // nothing new is sent.
                    if (percent / 10 * 10 > progress) {
                        sendProgress(percent / 10 * 10);
                    }
                }
                // A length the server did not give still ends at 100.
                if (progress < 100) {
                    sendProgress(100);
                }
                // finished is set before message 0 goes out, so the code handling that message
                // reads it as true.
                finished = true;
                handler.sendEmptyMessage(0);
            } else {
                throw new Exception("fail");
            }
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
            if (inputStream != null) {
                inputStream.close();
            }
            if (fileOutputStream != null) {
                fileOutputStream.close();
            }
        }
        // The bytes actually read, which can differ from contentLength.
        return downloadSize;
    }

    private void sendProgress(int percent) {
        progress = percent;
        // what 1 tells the handler that arg1 holds the percent.
        Message message = new Message();
        message.what = 1;
        message.arg1 = percent;
        handler.sendMessage(message);
    }
}
