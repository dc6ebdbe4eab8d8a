// Stand-in for the online parameter service: the parameters are a JSON object read from the file or URL that the system property kkym.onlineconfig names.
package com.umeng.onlineconfig;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.umeng.update.UmengUpdateAgent;

import org.json.JSONObject;

import java.util.Iterator;

public class OnlineConfigAgent {
    /** System property naming the parameters: a file path or a URL. */
    public static final String PROPERTY = "kkym.onlineconfig";

    private static final String TAG = "OnlineConfigAgent";
    private static final String PREFS = "online_config";
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    private Thread pending;

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    /**
     * Reads the parameters on a background thread and keeps them in the app's preferences in place
     * of the earlier ones; unreachable or malformed data keeps the earlier ones.
     */
    public synchronized void updateOnlineConfig(Context context) {
        final SharedPreferences prefs = prefs(context);
        final String source = System.getProperty(PROPERTY);
        pending = new Thread(() -> {
            try {
                JSONObject json = new JSONObject(new String(UmengUpdateAgent.read(source), "UTF-8"));
                SharedPreferences.Editor editor = prefs.edit().clear();
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    editor.putString(key, json.optString(key));
                }
                editor.commit();
            } catch (Exception e) {
                Log.w(TAG, "online parameters not read from " + source, e);
            }
        }, "online-config");
        pending.start();
    }

    /** The kept value of key (an object or array value as its JSON text), "" when there is none. */
    public String getConfigParams(Context context, String key) {
        Thread load;
        synchronized (this) {
            load = pending;
        }
        if (load != null) {
            try {
                // Waits for a running read to finish, unlike Umeng's real getConfigParams, which
                // returns the kept value at once.
                load.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        return prefs(context).getString(key, "");
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
