/*
 * WebViewClient for TestFragment that keeps every link inside the same WebView.
 */
package com.dratavik.kkym.ui.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class TestWebViewClient extends WebViewClient {
    final TestFragment mFragment;

    TestWebViewClient(TestFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning false lets the WebView load the new URL itself, instead of handing it to
        // another app.
        return false;
    }

}
