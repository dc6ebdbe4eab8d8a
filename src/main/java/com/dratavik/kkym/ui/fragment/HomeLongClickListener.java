/*
 * Long-press handler for the home web view that offers a save dialog when the pressed element is
 * an image whose URL passes UrlUtils.isImageUrl.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;
import android.webkit.WebView;

import com.dratavik.kkym.util.UrlUtils;

class HomeLongClickListener implements View.OnLongClickListener {

    final HomeFragment fragment;

    HomeLongClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View view) {
        WebView webView = (WebView) view;
        WebView.HitTestResult result = webView.getHitTestResult();
        String extra = result.getExtra();
        boolean isPhoto = result != null && UrlUtils.isImageUrl(extra);

        if (isPhoto) {
            int type = result.getType();
            // Only plain images and images inside links qualify; the press is consumed either way
            // by returning true.
            if (type == WebView.HitTestResult.IMAGE_TYPE || type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                fragment.showSaveImageDialog(extra);
            }
        }
        return true;
    }
}
