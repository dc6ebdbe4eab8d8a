/*
 * Web view client for WebFragment that stores each overridden URL in mUrl, sets mTopTitle to the
 * page title when a page finishes, and forwards start, finish and error events to the fragment's
 * loading methods.
 */
package com.dratavik.kkym.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class WebFragmentViewClient extends WebViewClient {

    final WebFragment fragment;

    WebFragmentViewClient(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.mUrl = url;
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        fragment.startLoading();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        fragment.mTopTitle.setText(view.getTitle());
        fragment.onPageLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The base class is not called, so errors reach only onPageLoadFailed.
        fragment.onPageLoadFailed();
    }
}
