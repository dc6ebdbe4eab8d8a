// Stands in for the support library's notification builder: wraps android.app.Notification.Builder.
package android.support.v7.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.widget.RemoteViews;

public class bc {
    private final Notification.Builder builder;

    public bc(Context context) {
        builder = new Notification.Builder(context);
    }

    /** Ticker text. */
    public bc e(CharSequence ticker) {
        builder.setTicker(ticker);
        return this;
    }

    /** Small icon. */
    public bc a(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    /** Custom content view. */
    public bc a(RemoteViews content) {
        builder.setContent(content);
        return this;
    }

    public bc a(PendingIntent contentIntent) {
        builder.setContentIntent(contentIntent);
        return this;
    }

    /** Ongoing. */
    public bc e(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    /** Time shown. */
    public bc a(long when) {
        builder.setWhen(when);
        return this;
    }

    /** Cancelled when clicked. */
    public bc c(boolean autoCancel) {
        builder.setAutoCancel(autoCancel);
        return this;
    }

    public Notification c() {
        return builder.build();
    }
}
