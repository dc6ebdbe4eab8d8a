/*
 * Handles the guide's experience button. When the activity's guideType equals "start" it first
 * opens MainActivity, and in every case it then finishes the guide activity.
 */
package com.dratavik.kkym.backup;

import android.content.Intent;
import android.view.View;

import com.dratavik.kkym.ui.activity.MainActivity;

class GuideClickListener implements View.OnClickListener {
    final GuideActivity2 activity;

    GuideClickListener(GuideActivity2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.guideType.equals("start")) {
            Intent intent = new Intent(activity, MainActivity.class);
            activity.startActivity(intent);
        }
        activity.finish();
    }
}
