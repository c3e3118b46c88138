package com.valvatec.lock;

import com.selsatec.client.SelsaTec;

/** Records the app's usage events through the ad layer's tracker. */
public class MyTracker {

    public static void sendEvent(String category, String action, String label, long value) {
        // All four values are passed on unchanged.
        SelsaTec.track(category, action, label, value);
    }
}
