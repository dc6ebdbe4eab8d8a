/*
 * Handler callback that decides, when a load times out, whether WebFragment should show its error
 * state.
 */
package com.dratavik.kkym.ui.fragment;

import android.os.Handler;
import android.os.Message;

class WebFragmentHandlerCallback implements Handler.Callback {

    final WebFragment mFragment;

    WebFragmentHandlerCallback(WebFragment fragment){
        this.mFragment = fragment;
    }

    @Override
    public boolean handleMessage(Message msg) {
        // Only what 10001, the same value as WebFragment.MSG_TIMEOUT, is acted on; every message
        // is still reported as handled.
        switch (msg.what) {
            case 10001:
                if (mFragment.mTimer != null) {
                    mFragment.mTimer.cancel();
                    mFragment.mTimer.purge();
                }

                // A page that reached 80% counts as loaded. For example, progress 65 shows the
                // error layout, while progress 90 leaves the page as it is.
                if (mFragment.mWebView.getProgress() < 80) {
                    mFragment.onPageLoadFailed();
                }

                break;
        }
        return true;
    }

}
