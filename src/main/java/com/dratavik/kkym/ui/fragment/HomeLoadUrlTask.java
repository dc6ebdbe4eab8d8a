/*
 * Runnable that loads the fixed mobile start page into the home fragment's web view.
 */
package com.dratavik.kkym.ui.fragment;

class HomeLoadUrlTask implements Runnable {

    final HomeFragment fragment;

    HomeLoadUrlTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mWebView.loadUrl("http://app.example/mobile");
    }
}
