/*
 * Timer task that sends empty message 10001 to the web fragment's handler from the timer thread.
 */
package com.dratavik.kkym.ui.fragment;

import java.util.TimerTask;

class WebFragmentTimeoutTask extends TimerTask {

    final WebFragment fragment;

    WebFragmentTimeoutTask(WebFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mHandler.sendEmptyMessage(10001);
    }
}
