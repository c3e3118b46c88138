package com.norvomex.test.themecatch;

import com.valvatec.lock.App;

/**
 * Small values kept between runs, such as the last battery level the lock screen saw.
 */
public class StorageUtil {

    public static int getInt(String key, int defaultValue) {
        // Gives defaultValue when the key was never stored.
        return App.getPrefs().getInt(key, defaultValue);
    }
}
