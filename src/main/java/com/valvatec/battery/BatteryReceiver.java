package com.valvatec.battery;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Registered by BatteryService for screen-on: when the device is charging, it asks the service for
 * the charging overlay, which checks that a launcher is in front.
 */
public class BatteryReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // The received intent is the screen-on one, so the battery state is read from the sticky
        // ACTION_BATTERY_CHANGED broadcast.
        Intent battery = context.getApplicationContext().registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (new BatteryEntry(context, battery).isCharging()) {
            // The service is asked only while charging.
            BatteryService.startCheck(context, true);
        }
    }
}
