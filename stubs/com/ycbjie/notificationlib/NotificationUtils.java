// Stand-in for com.ycbjie:notificationlib (not served here): builds a real Notification on a "default" channel and hands it to
// Android's NotificationManager.
package com.ycbjie.notificationlib;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.widget.RemoteViews;

public class NotificationUtils extends ContextWrapper {

    public static final String CHANNEL_ID = "default";
    private static final String CHANNEL_NAME = "Default_Channel";

    private NotificationManager mManager;
    private RemoteViews remoteViews;
    private PendingIntent intent;
    private Notification notification;

    public NotificationUtils(Context base) {
        super(base);
        NotificationChannel channel = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME,
                NotificationManager.IMPORTANCE_DEFAULT);
        getManager().createNotificationChannel(channel);
    }

    public NotificationManager getManager() {
        if (mManager == null) {
            mManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        }
        return mManager;
    }

    public NotificationUtils setContent(RemoteViews remoteViews) {
        this.remoteViews = remoteViews;
        return this;
    }

    /** The intent that a tap on the notification sends. The app sets it after getNotification(), so it is also put on
     *  the notification already built; the next notify() carries it. */
    public NotificationUtils setContentIntent(PendingIntent intent) {
        this.intent = intent;
        if (notification != null) {
            notification.contentIntent = intent;
        }
        return this;
    }

    public Notification getNotification(String title, String content, int icon) {
        Notification.Builder builder = new Notification.Builder(getApplicationContext(), CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setSmallIcon(icon)
                .setAutoCancel(true);
        if (remoteViews != null) {
            builder.setContent(remoteViews);
        }
        if (intent != null) {
            builder.setContentIntent(intent);
        }
        notification = builder.build();
        return notification;
    }
}
