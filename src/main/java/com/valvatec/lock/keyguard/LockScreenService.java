/*
 * Shows a lock screen each time the screen goes off while the "lock_screen" preference is on. One
 * receiver, registered for the service's lifetime, handles three broadcasts: screen-off builds and
 * shows the view, battery changes are stored and forwarded, and time ticks refresh the clock.
 * container and screenView are set together in show() and cleared together in onUnlock(). A null
 * container means no lock screen is up, which lets the next screen-off show one again.
 * START_STICKY has the system recreate the service, and onCreate then registers the receiver
 * again.
 */
package com.valvatec.lock.keyguard;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;
import android.os.IBinder;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import com.valvatec.data.Preference;
import com.valvatec.lib.view.WidgetContainer;
import com.valvatec.lock.App;

/**
 * On screen-off, while "lock_screen" is on, shows a ScreenView full-screen in a WidgetContainer;
 * passes it battery broadcasts and time ticks; on unlock dismisses and releases it.
 */
public class LockScreenService extends Service implements IWidgetListener {
    WidgetContainer container;
    ScreenView screenView;
    Intent batteryIntent;

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_OFF.equals(action)) {
                // The null check stops a second screen-off from stacking another lock screen over
                // one that is still showing.
                if (container == null && Preference.getPreferences().getBoolean("lock_screen", true))
                    show();
            } else if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Kept so that a lock screen built later shows the current battery level at once.
                // Battery broadcasts are sticky, so registering the receiver delivers the latest
                // one right away.
                batteryIntent = intent;
                // read back by StorageUtil.getInt("battery", ...)
                App.getPrefs().edit().putInt("battery", intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 20)).apply();
                if (screenView != null)
                    screenView.updateBattery(intent);
            } else if (screenView != null) {
                // Given the filter, only time ticks reach this branch. They are ignored while no
                // lock screen is up.
                screenView.updateClock();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        IntentFilter filter = new IntentFilter(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_BATTERY_CHANGED);
        filter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(receiver, filter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    void show() {
        screenView = new ScreenView(this);
        screenView.setListener(this);
        // Null only if no battery broadcast has arrived yet. The view then waits for the next one.
        if (batteryIntent != null)
            screenView.updateBattery(batteryIntent);
        container = new WidgetContainer.Builder().setWidth(-1).setHeight(-1).setType(1).build(this);
        container.addView(screenView.getPageContainer(), container.createLayoutParams(-1, -1, Gravity.CENTER));
        container.keyListener = new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Back is consumed only on key-up, and only when the news view handles it.
                // Otherwise it is left to the container.
                return keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP
                        && ScreenView.getNewsBuilder().onBackPressed();
            }
        };
        container.show();
    }

    @Override
    public void onUnlock() {
        if (container != null) {
            // All four steps go together; clearing the fields is what allows show() to run again.
            container.dismiss();
            screenView.release();
            container = null;
            screenView = null;
        }
    }

    @Override
    public void onDestroy() {
        unregisterReceiver(receiver);
        // Removes a lock screen still showing, so its window does not outlive the service.
        onUnlock();
        super.onDestroy();
    }
}
