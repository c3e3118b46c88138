package com.landavo.common;

import android.os.Handler;
import android.os.Looper;

/** Runs the SDK's work on the main thread. */
public final class SdkEnv {

    /**
     * Bound to the main looper, so a post from any thread runs on the UI thread.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static void post(Runnable task) {
        handler.post(task);
    }
}
