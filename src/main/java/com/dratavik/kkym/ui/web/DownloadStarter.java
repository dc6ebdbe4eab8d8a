/*
 * WebView download hook that hands each requested URL to a new ApkDownloadTask when external
 * storage is mounted. Otherwise it shows only a centered toast asking for an SD card, and nothing
 * is downloaded.
 */
package com.dratavik.kkym.ui.web;

import android.content.Context;
import android.os.Environment;
import android.view.Gravity;
import android.webkit.DownloadListener;
import android.widget.Toast;

/**
 *
 * 系统下载类
 *
 */
public class DownloadStarter implements DownloadListener {

    /**
     * Also read by ApkDownloadTask to show its result toasts.
     */
    Context context;


    public DownloadStarter(Context context){
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        if (!Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            Toast toast = Toast.makeText(context, "需要SD卡。",Toast.LENGTH_LONG );
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();
        } else {
            new ApkDownloadTask(this).execute( url);
        }
    }
}
