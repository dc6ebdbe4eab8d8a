/*
 * Downloads one file per start request in an IntentService and mirrors the progress in
 * notification 0. onStartCommand runs first on the main thread: it stores the URL and target path
 * in fields and posts the notification. The base class then hands the intent to its worker thread,
 * where onHandleIntent reaches downloadFile. downloadFile posts to handler, so Service2Handler
 * updates the notification on the main thread: what 2 carries a percent and what 1 reports
 * failure.
 */
package com.dratavik.kkym.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.widget.RemoteViews;

import com.dratavik.kkym.R;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.util.UrlUtils;
import com.dratavik.kkym.ui.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService2 extends IntentService {
    private static final String TAG = DownloadService2.class.getSimpleName();
    private static final int NOTIFICATION_ID = 0;
    public static final String EXTRA_DOWNLOAD_URL = "download_url";
    public static final String EXTRA_TITLE = "title";
    private String downloadUrl;
    private int progress;
    private boolean isfinished;

    private String downloadingTemplate = "正在下载%s";
    private String savePath = StoragePaths.downloadDir;

    NotificationManager notificationManager;

    Notification notification;
    /**
     * Handler() binds to the looper of the thread running this initializer, the main thread where
     * the system builds services, so messages posted by the worker are handled there.
     */
    private Handler handler = new Service2Handler(this);



    public DownloadService2(){
        super("DownloadService2");
    }

    @Override
    public void onCreate(){
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

    }

    @Override
    public int onStartCommand(Intent intent,int flags ,int startId){
        progress = 0;
        downloadUrl = intent.getStringExtra(EXTRA_DOWNLOAD_URL);
        // Each start overwrites these shared fields, and onHandleIntent ignores its intent, so a
        // download uses the URL and path the latest onStartCommand stored.
        savePath = StoragePaths.downloadDir + getFileName(downloadUrl);
        showNotification();
        // The notification is posted before super queues the intent, so it exists before the
        // worker can post a progress message.
        return super.onStartCommand(intent, flags, startId);

    }


    @Override
    protected void onHandleIntent(Intent intent) {
        startDownload();

    }

    @Override
    public void onDestroy(){
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent){
        return super.onBind(intent);
    }


    private String getFileName(String downloadUrl) {
        if (downloadUrl != null && !UrlUtils.isEmpty(downloadUrl)) {
            // The result keeps the slash, so a URL ending in /files/app.apk gives /app.apk, which
            // is appended to downloadDir; with no slash, lastIndexOf returns -1 and substring
            // throws.
            return downloadUrl.substring(downloadUrl.lastIndexOf("/"));

        }
        return "";
    }

    private void showNotification() {

        long when = System.currentTimeMillis();
        notification = new Notification(R.drawable.push, "准备下载", when);
        notification.flags = Notification.FLAG_ONGOING_EVENT;

        RemoteViews contentView = new RemoteViews(getPackageName(), R.layout.notification_download);
        notification.contentView = contentView;

        Intent i = new Intent(this, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(
                this,
                NOTIFICATION_ID,
                i,
                PendingIntent.FLAG_UPDATE_CURRENT);
        // 将Intent传入
        notification.contentIntent = contentIntent;

        // 发出Notification的通知
        notificationManager.notify(NOTIFICATION_ID, notification);

    }

    private void startDownload() {
        isfinished = false;
        prepareAndDownload();


    }

    private void prepareAndDownload() {
        File dirfile = new File(StoragePaths.downloadDir);
        if (!dirfile.exists()) {
            dirfile.mkdirs();
        }

        File file = new File(savePath);
        try {
            downloadFile(downloadUrl, file);
        } catch (Exception e) {
            e.printStackTrace();
            // Every failure ends here, including the exception downloadFile throws for 404, and
            // what 1 makes Service2Handler cancel the notification.
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Streams the URL into file, overwriting it, and returns the byte count; the finally block
     * releases the connection and streams before any exception reaches the caller.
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
            // Only 404 is rejected here, and every other status goes on to getInputStream.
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
                // Service2Handler has no case for what 0, so this message leaves the notification
                // as the 100 message set it.
                handler.sendEmptyMessage(0);

                isfinished = true;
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
