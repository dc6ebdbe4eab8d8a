/*
 * Handles messages on the home fragment's handler; message 10001 stops the load timer and reports
 * a failed load when the web view's progress is still below 80.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Handler;
import android.os.Message;

class HomeFragmentHandlerCallback implements Handler.Callback {

    final HomeFragment fragment;

    HomeFragmentHandlerCallback(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {

        switch (msg.what) {
            case 10001:
                if (fragment.mTimer != null) {
                    fragment.mTimer.cancel();
                    fragment.mTimer.purge();
                }
                int progress = fragment.mWebView.getProgress();
                if (progress < 80) {
                    fragment.onPageLoadFailed();
                }
                break;
            default:
                break;
        }

        // Every message is reported as handled, including unknown ones.
        return true;
    }
}
