/*
 * Click handler that reloads whatever page WebActivity's WebView currently shows.
 */
package com.dratavik.kkym.ui.activity;

import android.view.View;

class ReloadClickListener implements View.OnClickListener{
    final WebActivity activity;

    ReloadClickListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mWebView.reload();
    }
}
