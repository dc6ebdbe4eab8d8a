/*
 * Turns DownloadService2's messages into changes to notification 0 on the main thread: what 1
 * cancels it, what 2 redraws the bar from arg1, and every other code, what 0 included, is ignored.
 */
package com.dratavik.kkym.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dratavik.kkym.R;
import com.dratavik.kkym.ui.activity.MainActivity;

class Service2Handler extends Handler {
    final DownloadService2 service;

    Service2Handler(DownloadService2 service2) {
        this.service = service2;
    }

    @Override
    public void handleMessage(Message message) {
        switch (message.what) {
            case 1:
                this.service.notificationManager.cancel(0);
                break;
            case 2:
                int percent = message.arg1;
                if (percent < 100) {
                    this.service.notification.contentView.setProgressBar(R.id.notification_progress, 100, percent, false);
                } else {
                    // At 100 or more the flags field is replaced and the custom layout dropped,
                    // and a tap now opens MainActivity with completed set to true; notify below
                    // reposts the notification in both branches.
                    this.service.notification.flags = 16;
                    this.service.notification.contentView = null;
                    Intent intent = new Intent(this.service, MainActivity.class);
                    intent.putExtra("completed", true);
                    this.service.notification.contentIntent = PendingIntent.getActivity(this.service, 0, intent, 134217728);
                }
                this.service.notificationManager.notify(0, this.service.notification);
        }

    }
}
