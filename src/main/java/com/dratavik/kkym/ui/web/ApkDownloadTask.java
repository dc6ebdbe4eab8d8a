/*
 * Downloads a URL on a background thread into the root of external storage and reports the outcome
 * with a centered toast. doInBackground delegates to downloadFile. Its result, the decoded file
 * name or null on any failure, reaches onDownloadResult through onPostExecute. The file name comes
 * from the last URL path segment and must pass isWithin, so the resolved file stays inside the
 * storage root. A file that already exists under that name counts as success and no request is
 * sent.
 */
package com.dratavik.kkym.ui.web;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;

class ApkDownloadTask extends AsyncTask<String, Void, String> {
    /**
     * Supplies the Context used for the result toasts.
     */
    final DownloadStarter starter;

    public ApkDownloadTask(DownloadStarter starter){
        this.starter = starter;
    }
    protected String downloadFile(String... sUrl) {
        HttpClient client = null;
        HttpGet get = null;
        HttpResponse response = null;
        String apkUrl = sUrl[0];
        String apkName = URLDecoder.decode(apkUrl.substring(apkUrl
                .lastIndexOf("/") + 1));
        Log.i("tag", "fileName=" + apkName);
        File SDCardRoot = Environment.getExternalStorageDirectory();
        File file = new File(SDCardRoot, apkName);
        // A name such as ..%2Fx.apk decodes to ../x.apk, whose canonical path leaves the root, so
        // the task ends with a null result.
        if (!isWithin(SDCardRoot, file)) {
            return null;
        }
        // The existing file is neither replaced nor checked for content.
        if (file.exists()) {
            Log.i("tag", "The file has already exists.");

        } else {

            try {
                client = new DefaultHttpClient();
                get = new HttpGet(apkUrl);
                response = client.execute(get);
                // Any status other than 200 yields null and writes nothing.
                if (HttpStatus.SC_OK == response.getStatusLine()
                        .getStatusCode()) {
                    // 把响应写入文件
                    HttpEntity entity = response.getEntity();
                    InputStream is = entity.getContent();
                    FileOutputStream os = new FileOutputStream(file);
                    entity.writeTo(os);
                    os.close();
                    is.close();
                } else {
                    apkName = null;
                }
                client.getConnectionManager().shutdown();
            } catch (Exception e) {
                // Any exception while requesting or writing becomes a null result.
                e.printStackTrace();
                return null;
            }
        }
        return apkName;
    }

    /**
     * True when file's canonical path equals base or lies beneath it. Adding the separator to the
     * prefix stops a sibling such as /sdcard2 from matching base /sdcard. A canonicalization
     * failure counts as outside.
     */
    private static boolean isWithin(File base, File file) {
        try {
            String basePath = base.getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
            return path.equals(basePath) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
    }

    protected void onDownloadProgress(Void... progress) {
        super.onProgressUpdate(progress);
    }

    /**
     * A null path shows the connection error toast. Otherwise a saved toast is shown and the
     * absolute path of the file under the storage root is logged.
     */
    protected void onDownloadResult(String apkPath) {
        super.onPostExecute(apkPath);

        if (apkPath == null) {

            Toast toast = Toast.makeText(starter.context, "连接错误！请稍后再试！",Toast.LENGTH_LONG );
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

        } else {
            Toast toast = Toast.makeText(starter.context, "已保存到SD卡。",Toast.LENGTH_LONG );
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            File SDCardRoot = Environment.getExternalStorageDirectory();
            File file = new File(SDCardRoot, apkPath);
            String openPath = file.getAbsolutePath();

            Log.i("tag", "Path=" + openPath);

        }

    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    protected String doInBackground(String... arg0) {
        return downloadFile(arg0);
    }

    @Override
    protected void onPostExecute(String result) {
        onDownloadResult(result);
    }


    @Override
    protected void onProgressUpdate(Void... progress) {
        onDownloadProgress(progress);
    }

}
