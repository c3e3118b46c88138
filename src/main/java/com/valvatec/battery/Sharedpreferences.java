package com.valvatec.battery;

import android.content.Context;
import android.content.SharedPreferences;

/** The charging screen's settings, in the "cf" store that BatteryService reads. */
public class Sharedpreferences {
    private final SharedPreferences prefs;

    public Sharedpreferences(Context context) {
        prefs = context.getSharedPreferences("cf", Context.MODE_PRIVATE);
    }

    /** Whether the battery page is shown; on unless turned off. */
    public boolean isBatteryViewEnabled() {
        // A missing key counts as on.
        return prefs.getBoolean("battery_view", true);
    }
}
