package com.valvatec.data;

import android.content.SharedPreferences;

import com.valvatec.lock.App;

/** Lock screen and intruder settings, kept in App's preferences store. */
public class Preference {

    public static SharedPreferences getPreferences() {
        return App.getPrefs();
    }

    /**
     * Whether the lock screen asks for the PIN or pattern; off, swiping to its first page unlocks.
     * ("lock_screen" is whether the lock screen shows at all.)
     */
    public static boolean isLockEnabled() {
        // Off by default, so a fresh install unlocks by swiping.
        return getPreferences().getBoolean("lock_enabled", false);
    }

    public static void setScreenShowing(boolean showing) {
        // apply writes in the background, but reads through the same SharedPreferences object see
        // the new value at once.
        getPreferences().edit().putBoolean("screen_showing", showing).apply();
    }

    public static void setSettingsStarted(boolean started) {
        getPreferences().edit().putBoolean("settings_started", started).apply();
    }

    /** Index into R.array.intruder_slot. */
    public static int getIntruderSlot() {
        // Defaults to 0, the array's first entry.
        return getPreferences().getInt("intruder_slot", 0);
    }

    public static void setIntruderSlot(int slot) {
        getPreferences().edit().putInt("intruder_slot", slot).apply();
    }

    public static boolean isShutterEnabled() {
        // On unless turned off.
        return getPreferences().getBoolean("shutter", true);
    }

    public static void setShutterEnabled(boolean enabled) {
        getPreferences().edit().putBoolean("shutter", enabled).apply();
    }
}
