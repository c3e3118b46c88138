package com.valvatec.lock;

import android.util.Log;

public class Tools {

    /** The error with its stack trace, as text. */
    public static String getStackTraceString(Throwable e) {
        // A null error gives empty text, as Android's Log does.
        return Log.getStackTraceString(e);
    }
}
