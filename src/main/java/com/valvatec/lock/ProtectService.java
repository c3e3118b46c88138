package com.valvatec.lock;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import com.applock.security.password.master.R;
import com.valvatec.api.lib.io.SafeDB;
import com.valvatec.battery.GetTopApp;
import com.valvatec.lib.view.WidgetContainer;
import com.valvatec.lock.aidl.IWorker;
import com.valvatec.lock.meta.MProfiles;
import com.valvatec.lock.meta.Pref;

/**
 * The app's protection, started by App: while protection is not paused it checks the app in front
 * every half second and shows the pattern lock when an app of the active profile comes in front.
 * Started with the extra "widget" it shows the widget panel.
 */
public class ProtectService extends Service implements IWorker, Runnable {
    static final long CHECK_INTERVAL = 500L;
    private static final int NOTIFICATION_ID = 102;

    GetTopApp topApp;
    String lastTop;
    WidgetContainer panel;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Made before startProtect, since every check uses it.
        topApp = new GetTopApp(this);
        if (!Pref.isProtectPaused()) {
            startProtect();
        }
        // The "sn" preference decides at creation whether the notification shows.
        if (App.getPrefs().getBoolean("sn", false)) {
            showNotification(true);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent is null when the system restarts the service under START_STICKY.
        if (intent != null && intent.getBooleanExtra("widget", false)) {
            // One panel at a time: an open one is dismissed before a new one is built.
            if (panel != null) {
                panel.dismiss();
            }
            panel = new WidgetContainer.Builder().setHeight(-2).build(this);
            panel.addView(DesktopWidgetView.createView(this, panel, this));
            panel.show();
        }
        // The system restarts the service after killing it, with a null intent.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Removes the pending check so the loop stops with the service.
        App.getHandler().removeCallbacks(this);
        super.onDestroy();
    }

    @Override
    public void startProtect() {
        // Removing before posting keeps a single check loop however often this is called.
        App.getHandler().removeCallbacks(this);
        App.getHandler().post(this);
    }

    /** One check of the app in front; stops once protection is paused. */
    @Override
    public void run() {
        // Returns without reposting, so a pause stops the loop until startProtect runs again.
        if (Pref.isProtectPaused()) {
            return;
        }
        String top = topApp.getTopPackage();
        // The lock itself is one of this app's screens: the app behind it stays the last one, so
        // it is not locked again once unlocked.
        if (top != null && !top.equals(getPackageName()) && !top.equals(lastTop)) {
            lastTop = top;
            // The active profile is read from SafeDB, "Default" when unset; the lock opens only on
            // a change of app in front.
            if (MProfiles.getApps(SafeDB.getInstance().getString("active_profile", "Default")).contains(top)) {
                // A service has no task of its own, so the activity needs FLAG_ACTIVITY_NEW_TASK.
                startActivity(new Intent(this, PatternActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            }
        }
        // Reposted after every check, also when nothing changed.
        App.getHandler().postDelayed(this, CHECK_INTERVAL);
    }

    /** Shows the ongoing notification (a tap opens the widget panel) or removes it. */
    @Override
    public void showNotification(boolean show) {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (!show) {
            manager.cancel(NOTIFICATION_ID);
            return;
        }
        Notification.Builder builder;
        // From API 26 a notification needs a channel; IMPORTANCE_MIN keeps this one low in the
        // shade.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel("protect", getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN));
            builder = new Notification.Builder(this, "protect");
        } else {
            builder = new Notification.Builder(this);
        }
        // Request code 0 with FLAG_UPDATE_CURRENT reuses the same PendingIntent and updates its
        // extras each time.
        PendingIntent widget = PendingIntent.getService(this, 0, new Intent(this, ProtectService.class).putExtra("widget", true), PendingIntent.FLAG_UPDATE_CURRENT);
        manager.notify(NOTIFICATION_ID, builder.setSmallIcon(R.drawable.protect_switch)
                .setContentTitle(getString(R.string.app_name)).setContentText(getString(R.string.protecting))
                .setOngoing(true).setContentIntent(widget).build());
    }
}
