/*
 * Builds the ongoing, minimum-importance notification that a foreground service shows, with the
 * app name as its title and a running message as its text. On Android O and later it first
 * registers the channel that the builder needs; older releases build the notification without one.
 */
package com.example.xiala;

import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.applock.security.password.master.R;

/** The ongoing notification that keeps a service in the foreground. */
public class Notification {
    private static final String CHANNEL = "xiala";
    private final Application application;

    public Notification(Application application) {
        this.application = application;
    }

    public android.app.Notification build() {
        android.app.Notification.Builder builder;
        // Channels exist only from API 26. Creating a channel with an id that already exists
        // updates that channel rather than adding a second one, so repeated build calls keep a
        // single channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            ((NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE)).createNotificationChannel(
                    new NotificationChannel(CHANNEL, application.getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            builder = new android.app.Notification.Builder(application, CHANNEL);
        } else {
            builder = new android.app.Notification.Builder(application);
        }
        // setOngoing stops the user from swiping the notification away while the service runs.
        return builder.setSmallIcon(R.drawable.xiala_notification)
                .setContentTitle(application.getString(R.string.app_name))
                .setContentText(application.getString(R.string.xiala_running))
                .setOngoing(true)
                .build();
    }
}
