// Stand-in for part of the Android support library (obfuscated names): the notification builder.
package android.support.v4.app;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;

public class ac {
    private final Notification.Builder builder;

    public ac(Context context) {
        builder = new Notification.Builder(context);
    }

    public ac b() {
        builder.setSmallIcon(android.R.drawable.stat_notify_more);
        return this;
    }

    public ac b(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public ac a(CharSequence text) {
        builder.setContentText(text);
        return this;
    }

    public ac a(PendingIntent intent) {
        builder.setContentIntent(intent);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
