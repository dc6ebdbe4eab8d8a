/*
 * Posts one delayed finish of the activity on the main looper and removes it on demand. onActivity
 * removes any pending finish before posting, so there is at most one, and each call restarts the
 * full 300000 ms countdown. The finish always runs on the main thread, whichever thread calls
 * these methods.
 */
package com.dratavik.kkym.zxing.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Finishes the activity after five minutes with no scan. resume and onActivity start the count
 * again; pause and shutdown stop it.
 */
public final class InactivityTimer {

    private static final long INACTIVITY_DELAY_MS = 5 * 60 * 1000L;

    private final Activity activity;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable finishTask = new Runnable() {
        @Override
        public void run() {
            activity.finish();
        }
    };

    public InactivityTimer(Activity activity) {
        this.activity = activity;
    }

    public void onActivity() {
        handler.removeCallbacks(finishTask);
        handler.postDelayed(finishTask, INACTIVITY_DELAY_MS);
    }

    public void resume() {
        onActivity();
    }

    public void pause() {
        handler.removeCallbacks(finishTask);
    }

    public void shutdown() {
        pause();
    }
}
