package com.valvatec.lock.meta;

import com.valvatec.lock.App;

/** Protection and unlock settings, kept in App's preferences store. */
public class Pref {

    public static boolean isProtectPaused() {
        // Defaults to false, so protection runs until it is paused.
        return App.getPrefs().getBoolean("protect_paused", false);
    }

    public static void setProtectPaused(boolean paused) {
        // apply writes in the background; reads in this process see the value at once.
        App.getPrefs().edit().putBoolean("protect_paused", paused).apply();
    }

    /** True when the lock page asks for the PIN, false for the pattern. */
    public static boolean isPasswordMode() {
        return App.getPrefs().getBoolean("password_mode", false);
    }

    public static String getPassword() {
        // Empty when never set; getPattern likewise.
        return App.getPrefs().getString("password", "");
    }

    public static String getPattern() {
        return App.getPrefs().getString("pattern", "");
    }

    public static boolean isIntruderEnabled() {
        return App.getPrefs().getBoolean("intruder", false);
    }

    public static void setIntruderEnabled(boolean enabled) {
        App.getPrefs().edit().putBoolean("intruder", enabled).apply();
    }
}
