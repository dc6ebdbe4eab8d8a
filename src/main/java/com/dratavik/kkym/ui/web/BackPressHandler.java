/*
 * Implements press-back-twice-to-exit for an Activity: the first back press shows a toast and sets
 * exitPending, and a second press within 2000 ms finishes the activity. ExitResetRunnable, posted
 * on a main-looper Handler, ends the window by clearing the flag and cancelling the toast. It
 * reads and writes the package-private fields exitPending and exitToast, which is why they are not
 * private.
 */
package com.dratavik.kkym.ui.web;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.dratavik.kkym.R;

/**
 * 用于处理两次返回退出等。
 */
public class BackPressHandler {
    boolean exitPending;
    Toast exitToast;
    private final Activity activity;
    private Handler handler;
    private Runnable exitResetTask = new ExitResetRunnable(this);

    public BackPressHandler(Activity activity) {
        this.activity = activity;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Returns true only for KEYCODE_BACK, so callers can let other keys fall through to default
     * handling.
     */
    public boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 点返回键的时候，退出程序。
            if (exitPending) {
                // 把计划执行的exitResetTask取消。
                handler.removeCallbacks(exitResetTask);
                if (exitToast != null) {
                    exitToast.cancel();
                }
                activity.finish();
                handled = true;
            } else {
                exitPending = true;
                if (exitToast == null) {
                    int duration = Toast.LENGTH_SHORT;
                    exitToast = Toast.makeText(activity, R.string.exit_toast, duration);
                }
                exitToast.show();

                // 在2000毫秒内, 未收到再次确认退出,则重置。
                handler.postDelayed(exitResetTask, 2000);
                handled = true;
            }
        }
        return handled;
    }
}
