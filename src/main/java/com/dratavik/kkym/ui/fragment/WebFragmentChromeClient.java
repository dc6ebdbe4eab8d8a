/*
 * Chrome client for WebFragment that hides its progress bar once loading progress passes 86, and
 * keeps WebChromeClient's default behaviour otherwise.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebFragmentChromeClient extends WebChromeClient {

    final WebFragment fragment;

    WebFragmentChromeClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        if (newProgress > 86) {
            fragment.mProgressBar.setVisibility(View.GONE);
        }
    }
}
