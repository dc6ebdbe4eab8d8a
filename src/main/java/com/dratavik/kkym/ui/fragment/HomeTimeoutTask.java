/*
 * Timer task that sends empty message 10001 to the home fragment's handler from the timer thread.
 */
package com.dratavik.kkym.ui.fragment;

import java.util.TimerTask;

class HomeTimeoutTask extends TimerTask {

    final HomeFragment fragment;

    HomeTimeoutTask(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.mHandler.sendEmptyMessage(10001);
    }
}
