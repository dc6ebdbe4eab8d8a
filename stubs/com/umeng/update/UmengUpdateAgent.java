// Stand-in for the update service: the latest version is a JSON object read from the file or URL that the system property kkym.update names.
package com.umeng.update;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class UmengUpdateAgent {
    /** System property naming the latest version's data: a file path or a URL. */
    public static final String PROPERTY = "kkym.update";

    private static final String TAG = "UmengUpdateAgent";

    private static UmengUpdateListener listener;

    /** The stand-in checks on any network. */
    public static void setUpdateOnlyWifi(boolean onlyWifi) {
    }

    /** The stand-in never shows a dialog of its own; the listener decides what the user sees. */
    public static void setUpdateAutoPopup(boolean autoPopup) {
    }

    public static void setUpdateListener(UmengUpdateListener updateListener) {
        listener = updateListener;
    }

    /**
     * Reads the latest version on a background thread and answers the listener on the main looper:
     * Yes with the response when its versionCode is above the app's, else No; Timeout when the data
     * can't be read.
     */
    public static void update(Context context) {
        final UmengUpdateListener target = listener;
        final String source = System.getProperty(PROPERTY);
        int installed = 0;
        try {
            installed = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(TAG, e);
        }
        final int current = installed;
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            int status;
            UpdateResponse response = null;
            try {
                JSONObject json = new JSONObject(new String(read(source), "UTF-8"));
                if (json.getInt("versionCode") > current) {
                    response = new UpdateResponse(json.getString("versionName"),
                            json.optString("updateLog"), json.getString("url"));
                    status = UpdateStatus.Yes;
                } else {
                    status = UpdateStatus.No;
                }
            } catch (Exception e) {
                Log.w(TAG, "update data not read from " + source, e);
                status = UpdateStatus.Timeout;
            }
            final int result = status;
            final UpdateResponse answer = response;
            main.post(() -> {
                if (target != null) {
                    target.onUpdateReturned(result, answer);
                }
            });
        }, "update-check").start();
    }

    /** The file of the response's version when it has been downloaded, else null. */
    public static File downloadedFile(Context context, UpdateResponse response) {
        File file = fileFor(context, response);
        return file.isFile() ? file : null;
    }

    /** Downloads the response's file on a background thread; downloadedFile finds it once complete. */
    public static void startDownload(Context context, UpdateResponse response) {
        final File file = fileFor(context, response);
        final String url = response.path;
        new Thread(() -> {
            File part = new File(file.getPath() + ".part");
            try {
                file.getParentFile().mkdirs();
                try (OutputStream out = new FileOutputStream(part)) {
                    out.write(read(url));
                }
                if (!part.renameTo(file)) {
                    throw new IOException("cannot rename " + part);
                }
            } catch (IOException e) {
                Log.w(TAG, "download of " + url + " failed", e);
                part.delete();
            }
        }, "update-download").start();
    }

    /** Asks the system to install the file. */
    public static void startInstall(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    private static File fileFor(Context context, UpdateResponse response) {
        File dir = context.getExternalFilesDir("update");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "update");
        }
        return new File(dir, "update-" + response.version + ".apk");
    }

    /** The bytes of a file path or URL; OnlineConfigAgent reads its parameters with it too. */
    public static byte[] read(String source) throws IOException {
        // Umeng's real agent has no such method; here it serves the sources that the system
        // properties name.
        if (source == null) {
            throw new IOException("no file or URL given");
        }
        InputStream in;
        if (source.contains("://")) {
            URLConnection conn = new URL(source).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            in = conn.getInputStream();
        } else {
            in = new FileInputStream(source);
        }
        try (InputStream is = in) {
            return is.readAllBytes();
        }
    }
}
