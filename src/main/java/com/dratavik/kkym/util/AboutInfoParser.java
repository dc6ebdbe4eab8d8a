/*
 * Turns JSON text into the app's beans and saves one image. parseResult and parseUpdateInfo throw
 * on bad input so that callers decide what to do, while parse swallows errors and returns what it
 * read. The version check chains parseResult into parseUpdateInfo over the result text. saveImage
 * starts an ImageDownloader whose callback scans and toasts on the main thread.
 */
package com.dratavik.kkym.util;

import android.content.Context;

import com.dratavik.kkym.AppContext;
import com.dratavik.kkym.StoragePaths;
import com.dratavik.kkym.bean.AboutInfo;
import com.dratavik.kkym.bean.BaseResult;
import com.dratavik.kkym.bean.UpdateInfo;
import com.dratavik.kkym.utils.DownloadCallback;
import com.dratavik.kkym.utils.ImageDownloader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the app's JSON: the API's answers, the update info and the about data. Also saves an
 * image of a page.
 * <pre>
 * API answer:  {"code":10000,"result":...}  (10000 means success)
 * update info: {"versionCode":2,"versionName":"1.1","updateLog":"..."}
 * about data:  [{"name":"..."},{"name":"..."}]
 * </pre>
 */
public class AboutInfoParser {

    private static final String TAG = AboutInfoParser.class.getSimpleName();

    /**
     * The API's answer. The result is kept as text: a string as it is, an object or array as
     * its JSON. A missing code or malformed JSON throws.
     */
    public static BaseResult parseResult(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        // getInt also accepts a numeric string such as "10000"; optString gives "" for a missing
        // result.
        return new BaseResult(object.getInt("code"), object.optString("result"));
    }

    /**
     * A missing versionCode or malformed JSON throws; a missing name or log is "".
     */
    public static UpdateInfo parseUpdateInfo(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        UpdateInfo info = new UpdateInfo();
        // Required: a missing or non-numeric value throws, which is why the version check wraps
        // this call.
        info.versionCode = object.getInt("versionCode");
        info.versionName = object.optString("versionName");
        info.updateLog = object.optString("updateLog");
        return info;
    }

    /**
     * The about entries in their order. Malformed data is logged and gives the entries read
     * before it.
     */
    public static List<AboutInfo> parse(String json) {
        List<AboutInfo> infos = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(json);
            // Each element must be an object. The first one that is not throws and leaves the
            // entries added before it, e.g. [{"name":"a"},1] gives one entry.
            for (int i = 0; i < array.length(); i++) {
                AboutInfo info = new AboutInfo();
                // optString gives "" for a missing name, so every object yields an entry.
                info.name = array.getJSONObject(i).optString("name");
                infos.add(info);
            }
        } catch (JSONException e) {
            // The whole text is logged to show what failed to parse.
            Logger.error(TAG, "about data: " + json, e);
        }
        return infos;
    }

    /**
     * Downloads the image at url into StoragePaths.imageDir off the main thread, hands it to the
     * media scanner and toasts the outcome.
     */
    public static void saveImage(final Context context, String url) {
        // ImageDownloader takes a list, so the single url is wrapped in one.
        List<String> urls = new ArrayList<>();
        urls.add(url);
        new ImageDownloader(StoragePaths.imageDir, urls, new DownloadCallback() {
            @Override
            public void onSuccess(List<File> files) {
                // One url went in, so the only file is at index 0; scanning makes it show in the
                // gallery.
                CacheCleaner.scanFile(context, files.get(0));
                AppContext.showToast("图片保存成功");
            }

            @Override
            public void onFailure() {
                AppContext.showToast("图片保存失败");
            }
        }).start();
    }
}
