/*
 * Runs downloads for bound clients in a plain Service and reports them in notifications. onCreate
 * builds the Service3Binder, and onBind stores the binding intent's URL and extends savePath. A
 * client then calls the binder's startDownload, which posts notification 0 and starts a chain of
 * threads that ends in downloadFile through Service3DownloadRunnable. downloadFile posts to
 * handler, and Service3Callback posts a completion notification with id 1 at 100 percent and
 * cancels id 0 on what 0 or what 1.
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
import android.support.annotation.Nullable;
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

public class DownloadService3 extends Service {
    private static final String TAG = DownloadService3.class.getSimpleName();
    private static final int NOTIFICATION_ID = 0;
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_TITLE = "title";

    Context context = this;
    private String downloadingTemplate = "正在下载%s";
    private Service3Binder binder;


    String savePath = StoragePaths.downloadDir;
    int progress;
    NotificationManager notificationManager;
    Notification notification;
    /**
     * Built during construction on the main thread, so Service3Callback runs there whichever
     * thread posts the message.
     */
    Handler handler = new Handler(new Service3Callback(this));


    String downloadUrl;
    DataCallback listener;
    /**
     * Service3Binder.startDownload refuses a new start while this thread is alive;
     * startDownloadThread assigns it.
     */
    Thread downloadThread;
    private Runnable downloadRunnable = new Service3DownloadRunnable(this);

    boolean finished;

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        // Appends to the current path, so the first bind gives downloadDir plus /name, and a null
        // URL appends nothing.
        savePath += getFileName(downloadUrl);
        // onCreate has already run, so the binder returned here exists.
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        binder = new Service3Binder(this);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private String getFileName(String downloadUrl) {
        if (downloadUrl != null && !UrlUtils.isEmpty(downloadUrl)) {
            // Keeps the slash, so a URL ending in /app.apk yields /app.apk; with no slash,
            // lastIndexOf gives -1 and substring throws.
            return downloadUrl.substring(downloadUrl.lastIndexOf("/"));

        }
        return "";
    }

    /**
     * Must run before downloadFile posts what 2, because Service3Callback reads
     * notification.contentView; Service3Binder.startDownload calls it first.
     */
    final void showNotification() {
        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);

        Intent i = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ID,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // 将Intent传入
        notification = new NotificationCompat.Builder(getBaseContext())
                .setTicker("准备下载")
                .setSmallIcon(R.drawable.push)
                .setContent(contentView)
                .setContentIntent(contentIntent)
                .setOngoing(true)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .build();

        // 发出Notification的通知
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    final void startDownload() {
        // Cleared so that it turns true again only when this run's downloadFile succeeds or a
        // client calls markFinished.
        finished = false;
        startDownloadThread();

    }

    private void startDownloadThread() {
        downloadThread = new Thread(downloadRunnable);
        downloadThread.start();
    }

    /**
     * Streams the URL into file, overwriting it, and returns the byte count; the finally block
     * releases the connection and streams, and any exception, the 404 one included, passes to
     * Service3DownloadRunnable.
     */
    public long downloadFile(java.lang.String s, java.io.File file) throws Exception {
        HttpURLConnection connection = null;
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        int rate = 0;
        long downloadSize = 0;
        try {
            connection = (HttpURLConnection) new URL(s).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            int contentLength = connection.getContentLength();
            if (connection.getResponseCode() != 404) {
                inputStream = connection.getInputStream();
                fileOutputStream = new FileOutputStream(file, false);
                byte[] buf = new byte[1024];
                int ch;
                while ((ch = inputStream.read(buf)) > 0) {
                    fileOutputStream.write(buf, 0, ch);
                    downloadSize += ch;
                    // progress is reported in steps of 10 percent
                    if (rate == 0 || (int) (downloadSize * 100L / contentLength) - 10 >= rate) {
                        rate += 10;

                        Message message = new Message();
                        message.what = 2;
                        message.arg1 = rate;
                        handler.sendMessage(message);
                    }
                }
                // A length the server did not give, or steps behind the download, still end at 100.
                if (rate < 100) {
                    handler.sendMessage(handler.obtainMessage(2, 100, 0));
                }
                // Follows the 100 message, so Service3Callback posts completion notification 1
                // before this cancels the ongoing id 0.
                handler.sendEmptyMessage(0);

                finished = true;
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
        return downloadSize;
    }


}
