package com.valvatec.lock.view;

import android.content.Context;
import android.content.SharedPreferences;

/** What the hidden files' daily dialog remembers: the day it was last offered, and its off switch. */
public class sharedpreferences {
    private final SharedPreferences prefs;

    public sharedpreferences(Context context) {
        // A preferences file of its own, private to the app.
        prefs = context.getSharedPreferences("file_dialog", Context.MODE_PRIVATE);
    }

    public String getLastDate() {
        // Null until setLastDate is first called.
        return prefs.getString("last_date", null);
    }

    public void setLastDate(String date) {
        // apply() updates memory at once and writes to disk in the background.
        prefs.edit().putString("last_date", date).apply();
    }

    public boolean isDialogDisabled() {
        return prefs.getBoolean("dialog_disabled", false);
    }

    public void setDialogDisabled(boolean disabled) {
        prefs.edit().putBoolean("dialog_disabled", disabled).apply();
    }
}
