/*
 * Posts and removes the flashlight status notification. Both methods use the fixed notification id
 * 318, so hiding cancels exactly what showing posted. Tapping the notification sends a broadcast
 * with action "action_led_off" rather than opening an activity. The notification uses the
 * "flashlight" channel, which showNotification creates at low importance on Android 8 and later
 * before posting.
 */
package com.soltavik.tools.modules.flashlight.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

import com.soltavik.converter.R;

public class FlashNotification {

    public static void showNotification(Context context) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context, "flashlight")
                .setSmallIcon(R.drawable.ic_notification)
                .setContentTitle(context.getString(R.string.flashlight_app_name))
                .setContentText(context.getString(R.string.flashlight_notification_text));
        PendingIntent intent = PendingIntent
                .getBroadcast(context, 0, new Intent("action_led_off"), 0);
        mBuilder.setContentIntent(intent);
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Android 8 and later drop a notification without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel whose id already exists does not add a second one, so repeating
            // this on every show leaves a single channel.
            mNotificationManager.createNotificationChannel(new NotificationChannel("flashlight",
                    context.getString(R.string.flashlight_app_name), NotificationManager.IMPORTANCE_LOW));
        }
        mNotificationManager.notify(318, mBuilder.build());
    }

    public static void hideNotification(Context context) {
        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        mNotificationManager.cancel(318);
    }
}
