package com.valvatec.api.lib.io;

import com.valvatec.lock.App;

/** Reads the app's settings, which live in the one preferences store of App. */
public class SafeDB {
    private static final SafeDB instance = new SafeDB();

    public static SafeDB getInstance() {
        return instance;
    }

    /**
     * Every key is read from App.getPrefs(); this class keeps no store of its own.
     */
    public String getString(String key, String defValue) {
        return App.getPrefs().getString(key, defValue);
    }
}
