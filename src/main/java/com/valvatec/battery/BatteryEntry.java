package com.valvatec.battery;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

/**
 * The battery state of an ACTION_BATTERY_CHANGED broadcast: the level and whether the device is
 * charging.
 */
public class BatteryEntry {
    private Context context;
    private int level;
    private boolean charging;

    /**
     * Without a context, refresh does nothing; the state comes only from setLevel or update.
     */
    public BatteryEntry() {
    }

    public BatteryEntry(Context context, Intent intent) {
        this.context = context;
        update(intent);
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    /** True while charging, and while plugged in at full charge. */
    public boolean isCharging() {
        return charging;
    }

    /** Takes the level and the charging state from the broadcast; a null one changes nothing. */
    public void update(Intent intent) {
        if (intent == null) {
            return;
        }
        // The level keeps its last value when the broadcast carries none. It is the raw level, not
        // scaled by EXTRA_SCALE.
        level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, level);
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_UNKNOWN);
        // BATTERY_STATUS_FULL counts as charging too.
        charging = status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
    }

    /** Reads the latest (sticky) battery broadcast again; an entry made without a context keeps its state. */
    public void refresh() {
        if (context != null) {
            // A null receiver returns the sticky broadcast without registering. It is null when
            // there is none, which update ignores.
            update(context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED)));
        }
    }
}
