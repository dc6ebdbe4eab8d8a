/*
 * Pull-to-refresh handler for the home page: a pull is allowed only when the web view can be
 * pulled down, and starting a refresh marks mSkipProgress, cancels the load timeout and reloads
 * the page.
 */
package com.dratavik.kkym.ui.fragment;

import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

class HomePtrHandler implements PtrHandler {

    final HomeFragment fragment;

    HomePtrHandler(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
        return PtrDefaultHandler.checkContentCanBePulledDown(frame, fragment.mWebView, header);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        fragment.mSkipProgress = true;
        fragment.cancelTimeout();
        fragment.mWebView.reload();
    }
}
