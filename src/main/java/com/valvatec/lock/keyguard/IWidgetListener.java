package com.valvatec.lock.keyguard;

/**
 * Told when the lock screen is unlocked, so whoever shows it can take it down.
 */
public interface IWidgetListener {
    /**
     * SettingClickListener calls this too, before it starts the settings screen.
     */
    void onUnlock();
}
