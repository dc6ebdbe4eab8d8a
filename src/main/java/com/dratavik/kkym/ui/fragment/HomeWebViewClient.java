/*
 * Web view client for the home page that records each overridden URL in mLastUrl for later retries
 * and forwards page start, finish and error events to the fragment's loading methods. Image saving
 * goes through a HomeImageSaveHandler given to the base client.
 */
package com.dratavik.kkym.ui.fragment;

import android.graphics.Bitmap;
import android.webkit.WebView;

import com.dratavik.kkym.ui.web.BaseWebViewClient;

class HomeWebViewClient extends BaseWebViewClient {

    final HomeFragment fragment;

    public HomeWebViewClient(HomeFragment fragment, WebView webView) {
        super(webView, new HomeImageSaveHandler(fragment));
        this.fragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        fragment.mLastUrl = url;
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
        fragment.onPageLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // The base handling is skipped here, so errors reach only onPageLoadFailed.
        fragment.onPageLoadFailed();
    }
}
