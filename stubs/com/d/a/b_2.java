// Stand-in for the status-bar tint manager: colours the activity's status bar.
package com.d.a;

import android.app.Activity;
import android.view.WindowManager;

public class b_2 {
    private final Activity activity;
    private boolean enabled;

    public b_2(Activity activity) {
        this.activity = activity;
    }

    /** Enables the status bar tint. */
    public void a(boolean enabled) {
        this.enabled = enabled;
    }

    /** Tints the status bar with a colour resource, when the tint is enabled. */
    public void d(int colorRes) {
        if (enabled) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            activity.getWindow().setStatusBarColor(activity.getResources().getColor(colorRes, activity.getTheme()));
        }
    }
}
