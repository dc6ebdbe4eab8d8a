/*
 * Timer task that, each time it runs on the Timer's thread, sends an empty message with what 10001
 * to activity.handler, so the handling runs on that handler's thread.
 */
package com.dratavik.kkym.ui.activity;

import java.util.TimerTask;

class ProgressTimerTask extends  TimerTask{

    final WebActivity activity;

    ProgressTimerTask(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.handler.sendEmptyMessage(10001);
    }
}
