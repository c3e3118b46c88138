/*
 * Runs a background service that shows a full-screen battery overlay and keeps it refreshed. The
 * static starters send a command extra: "_c_" shows the overlay only when the top app is a
 * launcher, while "_s_" sets visibility directly. The latest battery broadcast is stored in
 * batteryEntry and passed to the view when it is built or refreshed. The overlay, its view and the
 * tick receiver live in static fields, so either the static stopWidget or the unlock callback can
 * tear them down.
 */
package com.valvatec.battery;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.BatteryManager;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.ViewGroup;

import com.example.xiala.Notification;
import com.valvatec.lib.view.WidgetContainer;

import java.util.HashMap;
import java.util.List;

/**
 * Acts as the view's unlock listener, so an unlock gesture dismisses the overlay through onUnlock.
 */
public class BatteryService extends Service implements BatteryView.UnlockListener {
    /**
     * 判断当前topapp是否桌面，决定是否启动充电窗口。
     */
    public static void startCheck(Context context, boolean visible) {
        Intent intent = new Intent(context, BatteryService.class);
        intent.putExtra("_c_", visible);
        context.startService(intent);
    }

    public static void startSwitch(Context context, boolean visible) {
        // The "_s_" extra sets widgetVisible as given, with no launcher check.
        Intent intent = new Intent(context, BatteryService.class);
        intent.putExtra("_s_", visible);
        context.startService(intent);
    }

    BatteryEntry batteryEntry;
    GetTopApp topApp;
    /**
     * Used as a set of launcher package names; every value stored is true.
     */
    HashMap homePackages = new HashMap();


    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Notification notification = new Notification(getApplication());
        prefs = getApplication().getSharedPreferences("cf", Context.MODE_PRIVATE);
        // Runs in the foreground with notification id 101 only when the saved "notification"
        // preference equals 1; any other value, including a missing key, skips it.
        if (prefs.getInt("notification", 0) == 1)
            startForeground(101, notification.build());
        registerReceiver(batteryReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                // Each broadcast replaces the entry, so onStartCommand always reads the most
                // recent level and state.
                batteryEntry = new BatteryEntry();
                batteryEntry.setLevel(level);
                batteryEntry.update(intent);
            }
        }, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));


        registerReceiver(screenReceiver = new BatteryReceiver(), new IntentFilter(Intent.ACTION_SCREEN_ON));


        topApp = new GetTopApp(this);
        // The launcher list is read once here, so launchers installed later are not recognised
        // until the service is created again.
        loadHomePackages();

    }

    // Collects the packages of all installed launchers
    private void loadHomePackages() {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        List<ResolveInfo> resolveInfo = getPackageManager().queryIntentActivities(intent, 0);
        if (resolveInfo != null) {
            for (ResolveInfo i : resolveInfo) {
                homePackages.put(i.activityInfo.packageName, true);
            }
        }
    }


    boolean widgetVisible;
    SharedPreferences prefs;
    BroadcastReceiver batteryReceiver;
    BroadcastReceiver screenReceiver;

    @Override
    public void onDestroy() {
        unregisterReceiver(batteryReceiver);
        unregisterReceiver(screenReceiver);
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        // A null intent comes from the system restarting the sticky service; visibility stays as
        // it was.
        if (intent == null)
            return START_STICKY;
        if (intent.hasExtra("_c_")) {
            widgetVisible = intent.getBooleanExtra("_c_", false);
            if (widgetVisible) {
                String top = topApp.getTopPackage();
                //判断是否桌面
                if (!homePackages.containsKey(top)) {
                    widgetVisible = false;
                }
            }

        } else if (!intent.hasExtra("_s_")) {
            return START_STICKY;
        } else {
            widgetVisible = intent.getBooleanExtra("_s_", false);
        }


        // The overlay is built only when none exists, so repeated visible commands just refresh
        // the clock.
        if (widgetVisible) {
            if (container == null) {
                // Width and height fill the screen.
                container = new WidgetContainer.Builder().setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
                        .setHeight(ViewGroup.LayoutParams.MATCH_PARENT).setType(1).build(this);
                container.show();
                // The level falls back to 50 when no battery broadcast has arrived yet, for
                // example when batteryEntry is still null.
                batteryView = new BatteryView(this, R.layout.battery_view, batteryEntry == null ? 50 : batteryEntry.getLevel());
                batteryView.updateBattery(batteryEntry);
                batteryView.setUnlockListener(this);
                container.addView(batteryView.getRootView(), container.createLayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
                // The tick receiver is registered only here, once per overlay. onUnlock and
                // stopWidget unregister it.
                registerReceiver(timeTickReceiver, new IntentFilter(Intent.ACTION_TIME_TICK));
            } else {
                batteryView.updateTime();
            }

        } else {

            // Hiding does not dismiss an existing overlay here; it only pushes the latest battery
            // entry to the view. Dismissal happens in stopWidget or onUnlock.
            if (batteryView != null)
                batteryView.updateBattery(batteryEntry);
        }
        return START_STICKY;
    }

    /**
     * Static so the static stopWidget and the static tick receiver can reach them without a
     * service instance.
     */
    static WidgetContainer container;
    static BatteryView batteryView;
    static BroadcastReceiver timeTickReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (batteryView != null) {
                batteryView.updateTime();
            }
        }
    };

    public static void stopWidget() {
        if (container != null) {
            // Unregistering happens before container is cleared, because the container's context
            // is the only context this static method can use.
            container.getContext().unregisterReceiver(timeTickReceiver);
            container.dismiss();
            if (batteryView != null)
                batteryView.release();
            container = null;
            batteryView = null;
        }
    }

    @Override
    public void onUnlock() {
        if (container != null) {
            container.dismiss();
            if (batteryView != null)
                batteryView.release();
            container = null;
            batteryView = null;
        }
        // Runs even when the overlay was already gone. In that case the tick receiver may not be
        // registered, and the exception unregisterReceiver then throws is ignored.
        try {
            unregisterReceiver(timeTickReceiver);
        } catch (Exception ignore) {

        } catch (Error ignore) {
        }

    }
}
