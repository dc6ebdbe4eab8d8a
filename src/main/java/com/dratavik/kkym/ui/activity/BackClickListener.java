/*
 * Click handler that calls finish() on the WebActivity it was built with, closing that screen when
 * its view is tapped.
 */
package com.dratavik.kkym.ui.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final WebActivity activity;

    BackClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
