/*
 * Applies messages for a DownloadService1 to notification 0: what 0 cancels it and calls
 * onDownloadComplete, what 1 shows the percent carried in arg1, and what 2 only cancels it.
 */
package com.dratavik.kkym.service;

import android.app.PendingIntent;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import com.dratavik.kkym.R;
import com.dratavik.kkym.ui.activity.MainActivity;

class DownloadProgressHandler extends Handler {
    final DownloadService1 service;

    DownloadProgressHandler(DownloadService1 service) {
        this.service = service;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 0:
                this.service.notificationManager.cancel(0);
                this.service.onDownloadComplete();
                break;
            case 1:
                int percent = message.arg1;
                if (percent < 100) {
                    // RemoteViews changes reach the notification shade only when the notify at the
                    // end of this case posts the same notification again.
                    this.service.notification.contentView.setProgressBar(R.id.notification_progress, 100, percent, false);
                } else {
                    // Assigning the whole flags field drops every flag the notification carried
                    // before.
                    this.service.notification.flags = 16;
                    this.service.notification.contentView = null;
                    Intent intent = new Intent(this.service.context, MainActivity.class);
                    intent.putExtra("completed", "yes");
                    PendingIntent.getActivity(this.service.context, 0, intent, 134217728);
                    // An arg1 of 100 or more also marks the service completed and stops it, and
                    // the notify below still posts the finished notification.
                    this.service.completed = true;
                    this.service.stopSelf();
                }

                this.service.notificationManager.notify(0, this.service.notification);
                break;
            case 2:
                this.service.notificationManager.cancel(0);
        }

    }
}
