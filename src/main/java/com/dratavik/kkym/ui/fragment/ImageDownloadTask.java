/*
 * Downloads one image URL in the background into StoragePaths.imageDir and then reports the
 * outcome. doInBackground creates the folder if needed, names the file after the last path segment
 * of the URL and copies the response body; onPostExecute shows a toast and, on success, asks
 * CacheCleaner to scan the new file.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.AsyncTask;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.util.CacheCleaner;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

class ImageDownloadTask extends AsyncTask<String, Integer, Boolean> {

    private File savedFile;
    final HomeFragment fragment;
    private String url;

    public ImageDownloadTask(HomeFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            String fileBase = StoragePaths.imageDir;
            File parent = new File(StoragePaths.imageDir);
            if (!parent.exists()) {
                parent.mkdirs();
            }
            // The file is named after the text following the last '/', e.g. "b.jpg" for a URL
            // ending in "/a/b.jpg".
            String fileName = url.substring(url.lastIndexOf('/') + 1);
            // The directory path is concatenated directly with the name, so it must end with a
            // separator.
            savedFile = new File(StoragePaths.imageDir + fileName);
            URL urlObj = new URL(url);
            HttpURLConnection conn = (HttpURLConnection) urlObj.openConnection();
            conn.setRequestMethod("GET");
            conn.setConnectTimeout(10 * 1000);
            InputStream is = null;
            // For any status other than 200 the file is left as it was and the result is false.
            if (conn.getResponseCode() == 200) {
                is = conn.getInputStream();

            } else {
                conn.disconnect();
                return false;
            }
            // The body is copied in 4 KB chunks until read returns -1.
            byte[] buf = new byte[1024 * 4];
            int len;
            FileOutputStream os = new FileOutputStream(savedFile);
            while ((len = is.read(buf)) != -1) {
                os.write(buf, 0, len);
            }
            os.close();
            is.close();
            conn.disconnect();
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    @Override
    protected void onPostExecute(Boolean result) {
        showSaveResult(result);
    }

    protected void showSaveResult(Boolean result) {
        String message = result ? "图片保存成功" : "图片保存失败";
        if (result) {
            CacheCleaner.scanFile(fragment.getActivity(), savedFile);
        }
        AppContext.showToast(message);
    }
}
