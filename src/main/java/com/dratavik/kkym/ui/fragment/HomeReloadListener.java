package com.dratavik.kkym.ui.fragment;

import android.view.View;

class HomeReloadListener implements View.OnClickListener {

    final HomeFragment fragment;

    HomeReloadListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Retries mLastUrl: the first URL, or the last one HomeWebViewClient saw.
        fragment.mWebView.loadUrl(fragment.mLastUrl);
    }
}
