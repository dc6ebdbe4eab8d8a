/*
 * Chrome client that hides WebActivity's progress bar once the reported load progress passes 86.
 */
package com.dratavik.kkym.ui.activity;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final WebActivity activity;

    ProgressChromeClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // The test is strictly greater: progress 87 hides the bar and 86 leaves it visible;
        // nothing in this class shows it again.
        if (newProgress > 86) {
            activity.mProgressBar.setVisibility(View.GONE);
        }
    }
}
