/*
 * Handles DownloadService3's messages on the main thread: what 0 and what 1 cancel ongoing
 * notification 0, and what 2 updates the bar or, at 100, posts a separate completion notification.
 */
package com.dratavik.kkym.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.NotificationCompat;
import android.widget.RemoteViews;

import com.dratavik.kkym.R;
import com.dratavik.kkym.ui.activity.MainActivity;

class Service3Callback implements Handler.Callback {
    final DownloadService3 service;

    Service3Callback(DownloadService3 service1) {
        this.service = service1;
    }

    @Override
    public boolean handleMessage(Message message) {
        switch (message.what) {
            case 0:
                this.service.notificationManager.cancel(0);
                break;
            case 1:
                this.service.notificationManager.cancel(0);
                break;
            case 2:
                int percent = message.arg1;
                if (percent < 100) {
                    this.service.notification.contentView.setProgressBar(R.id.notification_progress, 100, percent, false);
                    // The bar change shows only after notify reposts the same notification.
                    this.service.notificationManager.notify(0, this.service.notification);
                } else {
                    // Reuses the layout with a full bar in a new notification that is neither
                    // ongoing nor auto-cancel. It is posted under id 1, so the later cancel of id
                    // 0 on what 0 leaves it visible, and service.notification now refers to it.
                    RemoteViews contentView = this.service.notification.contentView;
                    contentView.setProgressBar(R.id.notification_progress, 100, 100, false);
                    Intent intent = new Intent(this.service.context, MainActivity.class);
                    PendingIntent contentIntent = PendingIntent.getActivity(this.service.context, 0, intent, 134217728);
                    this.service.notification = new NotificationCompat.Builder(this.service.getBaseContext()).setTicker("下载完成, 点击安装").setSmallIcon(R.drawable.push).setContentIntent(contentIntent).setContent(contentView).setWhen(System.currentTimeMillis()).build();
                    this.service.notificationManager.notify(1, this.service.notification);
                }
        }

        // Returning true marks the message handled, so Handler.handleMessage is not called.
        return true;
    }
}
