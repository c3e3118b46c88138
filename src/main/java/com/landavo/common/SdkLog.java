/*
 * Writes SDK events to the Android info log under one fixed tag.
 */
package com.landavo.common;

import android.util.Log;

/** The SDK's event log. */
public final class SdkLog {

    public static final String TAG = "landavo";

    public static void log(String message) {
        Log.i(TAG, message);
    }
}
