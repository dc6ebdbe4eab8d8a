/*
 * Test screen that loads one fixed URL with JavaScript and DOM storage on, using its own chrome
 * and view clients.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.Bind;

import com.dratavik.kkym.R;
import com.dratavik.kkym.base.BaseFragment;

public class TestFragment extends BaseFragment {

    @Bind(R.id.webview) WebView mWebView;

    private String mUrl;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_test;
    }

    @Override
    protected void loadData(Bundle savedInstanceState) {
        mUrl = "http://www.developer.example";
    }

    @Override
    protected void afterViewCreated() {
    }

    @Override
    protected void setupViews(View contentView) {
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new TestWebChromeClient(this));
        mWebView.setWebViewClient(new TestWebViewClient(this));
        mWebView.getSettings().setCacheMode(android.webkit.WebSettings.LOAD_DEFAULT);
        mWebView.getSettings().setDomStorageEnabled(true);
        // The load starts as soon as the views are set up.
        mWebView.loadUrl(mUrl);
    }
}
