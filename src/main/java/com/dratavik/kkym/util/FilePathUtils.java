/*
 * Prepares camera captures, resolves chosen images to file paths and writes bitmaps as JPEG files.
 * createCaptureIntent and getPath work as a pair: the caller must keep the intent from the first
 * and pass it back to the second. getPath reads the photo's target from that intent when the
 * result carries no Uri.
 */
package com.dratavik.kkym.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.dratavik.kkym.StoragePaths;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Files for the upload chooser and for saved images.
 */
public class FilePathUtils {

    /**
     * A camera capture intent that writes the photo into a new file under StoragePaths.tmpDir.
     */
    public static Intent createCaptureIntent(Activity activity) {
        File dir = new File(StoragePaths.tmpDir);
        dir.mkdirs();
        // The current time in milliseconds names the file, e.g. "12345.jpg" for 12345 ms.
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera writes to this file, so getPath can find it again from the same intent.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /**
     * The path of the picked file when data carries a Uri, else the file that captureIntent had
     * the camera write; null when neither is known.
     */
    public static String getPath(Activity activity, Intent captureIntent, Intent data) {
        // A null data intent counts as no Uri.
        Uri uri = data != null ? data.getData() : null;
        if (uri == null) {
            if (captureIntent == null) {
                return null;
            }
            Uri output = captureIntent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            return output != null ? output.getPath() : null;
        }
        // A file Uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Other Uris, such as content ones, are looked up through the media store's DATA column;
        // the result is null if the provider gives no cursor or no row.
        Cursor cursor = activity.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }

    /**
     * Writes bitmap as a JPEG of the given quality (0-100) at path, making its folders.
     */
    public static void saveBitmap(Context context, String path, Bitmap bitmap, int quality)
            throws IOException {
        File file = new File(path);
        file.getParentFile().mkdirs();
        FileOutputStream os = new FileOutputStream(file);
        try {
            // The stream is closed even if compress throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, os);
        } finally {
            os.close();
        }
    }
}
