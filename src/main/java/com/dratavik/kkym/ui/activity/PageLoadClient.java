/*
 * WebView client that feeds page-load events back into WebActivity. It records each URL the
 * WebView is about to navigate to and starts the activity's load timer when a page begins. When a
 * page finishes it copies the page title into the top bar and then calls onPageLoaded. Load errors
 * go to showLoadError.
 */
package com.dratavik.kkym.ui.activity;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

class PageLoadClient extends WebViewClient {

    final WebActivity activity;

    PageLoadClient(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // The URL is saved before the default handling runs, so activity.url holds the latest
        // navigation target even if the load later fails.
        activity.url = url;
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        activity.startLoadTimer();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The title is set before onPageLoaded runs, so that method already sees the finished
        // page's title on screen.
        activity.mTopTitle.setText(view.getTitle());
        activity.onPageLoaded();
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        // Super is not called here; the activity's error display is the only reaction to a failed
        // load.
        activity.showLoadError();
    }
}
