/*
 * Chrome client for the home web view that keeps the file chooser behaviour of its parent and,
 * once progress passes 90, hides the fragment's progress bar and ends the pull-to-refresh.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import com.dratavik.kkym.ui.web.FileChooserCallback;
import com.dratavik.kkym.ui.web.FileChooserChromeClient;

class HomeChromeClient extends FileChooserChromeClient {

    final HomeFragment fragment;

    HomeChromeClient(HomeFragment fragment, FileChooserCallback callback) {
        super(callback);
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress > 90) {
            fragment.mProgressBar.setVisibility(View.GONE);
            fragment.mPtrFrame.refreshComplete();
        }
    }
}
