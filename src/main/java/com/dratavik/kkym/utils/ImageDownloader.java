/*
 * Fetches a list of images one after another on its own thread and reports once, on the main
 * thread. run makes the folder and calls download for each url in order. It stops at the first
 * IOException and posts onFailure; otherwise it posts onSuccess with all files. The callback is
 * never called on the downloader's thread.
 */
package com.dratavik.kkym.utils;

import android.os.Handler;
import android.os.Looper;

import com.dratavik.kkym.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

/**
 * Downloads every url into dir, each under the name after its last '/', then answers the callback
 * on the main thread: onSuccess with the files, or onFailure when any download fails.
 */
public class ImageDownloader extends Thread {

    private static final String TAG = ImageDownloader.class.getSimpleName();

    private final String dir;
    private final List<String> urls;
    private final DownloadCallback callback;
    /**
     * Bound to the main looper, so callbacks run on the main thread whichever thread built the
     * downloader.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public ImageDownloader(String dir, List<String> urls, DownloadCallback callback) {
        this.dir = dir;
        this.urls = urls;
        this.callback = callback;
    }

    @Override
    public void run() {
        // An ArrayList, so the list can travel inside a serialized ShareInfo.
        final ArrayList<File> files = new ArrayList<>();
        try {
            File parent = new File(dir);
            parent.mkdirs();
            // A failure part-way leaves the files already saved on disk.
            for (String url : urls) {
                files.add(download(url, parent));
            }
        } catch (IOException e) {
            Logger.error(TAG, "image download failed", e);
            handler.post(new Runnable() {
                @Override
                public void run() {
                    callback.onFailure();
                }
            });
            // Returning here keeps onSuccess from also being posted.
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(files);
            }
        });
    }

    private File download(String url, File parent) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(10 * 1000);
        try {
            // Only 200 passes; e.g. 404 or 500 throws and fails the whole run.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            File file = new File(parent, url.substring(url.lastIndexOf('/') + 1));
            InputStream is = conn.getInputStream();
            OutputStream os = new FileOutputStream(file);
            try {
                byte[] buf = new byte[1024 * 4];
                int len;
                while ((len = is.read(buf)) != -1) {
                    os.write(buf, 0, len);
                }
            } finally {
                os.close();
                is.close();
            }
            return file;
        } finally {
            // Runs after the streams close or after the status check throws.
            conn.disconnect();
        }
    }
}
