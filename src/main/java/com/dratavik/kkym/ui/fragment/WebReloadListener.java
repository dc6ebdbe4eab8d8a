/*
 * Tap handler for WebFragment's error layout that reloads the current page in the WebView.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

class WebReloadListener implements View.OnClickListener {

    final WebFragment mFragment;

    WebReloadListener(WebFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public void onClick(View view) {
        mFragment.mWebView.reload();
    }

}
