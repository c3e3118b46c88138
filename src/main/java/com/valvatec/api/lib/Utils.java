package com.valvatec.api.lib;

import android.util.Log;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

public class Utils {
    /**
     * Tag of every line written by log and logError.
     */
    private static final String TAG = "Lock";

    /** Rebuilds the rows of a list or grid from its adapter. */
    public static void refreshList(AbsListView list) {
        ((BaseAdapter) list.getAdapter()).notifyDataSetChanged();
    }

    public static void log(String msg) {
        Log.d(TAG, msg);
    }

    public static void logError(String msg) {
        Log.e(TAG, msg);
    }
}
