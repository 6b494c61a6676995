/*
 * TimerTask that posts a fixed notification on behalf of PushService. It sets the text and icon
 * and attaches a PendingIntent that opens MainActivity in a new task. The notification is then
 * shown through the service's NotificationManager.
 */
package com.quaterix.raiden;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

import java.util.TimerTask;

final class NotificationTask extends TimerTask {
    final PushService service;
    final Service context;
    final Intent intent;
    /**
     * context feeds the notification builder and the PendingIntent, while service supplies the
     * package manager and the NotificationManager.
     */
    NotificationTask(PushService service, Service context, Intent intent) {
        this.service = service;
        this.context = context;
        this.intent = intent;
    }

    public void run() {
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context).setSmallIcon(android.R.drawable.stat_notify_more)
                        .setContentTitle("My Notification Title")
                        .setContentText("Something interesting happened");
        // The package is this class's name without its last segment:
        // com.quaterix.raiden.NotificationTask gives com.quaterix.raiden.
        String pkgname = this.getClass().getName();
        pkgname = pkgname.substring(0, pkgname.lastIndexOf('.'));
        Intent mIntent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(pkgname, pkgname+".MainActivity")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(4);
        Intent intent = new Intent(context, MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .addFlags(4);
        System.out.println("!!! pkgname: " + pkgname);
        Intent resultIntent = service.getPackageManager().getLaunchIntentForPackage(pkgname);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses any matching existing PendingIntent and
        // updates its extras, so repeated runs do not create separate intents.
        PendingIntent resultPendingIntent = PendingIntent.getActivity(
                context,
                0,
                intent,
                PendingIntent.FLAG_UPDATE_CURRENT
        );
        mBuilder.setContentIntent(resultPendingIntent);

        NotificationManager mNotificationManager =
                (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id means each run replaces the earlier notification instead of adding another
        // one.
        mNotificationManager.notify(12345, mBuilder.build());
    }
}
