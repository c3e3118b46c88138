// Stand-in for the Vungle publisher SDK (com.vungle.publisher.VunglePub), which is not served by a
// public registry: no ad network is reached. An ad becomes playable after init and plays to its end
// when played, unless the app is paused.
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;

public final class VunglePub {

    static final int VIDEO_MILLIS = 15000;
    private static final VunglePub instance = new VunglePub();

    final ArrayList<EventListener> listeners = new ArrayList<EventListener>();
    String appId;
    boolean paused;

    public static VunglePub getInstance() {
        return instance;
    }

    public void init(Context context, String appId) {
        this.appId = appId;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                for (EventListener listener : listeners) {
                    listener.onAdPlayableChanged(true);
                }
            }
        });
    }

    public void setEventListeners(EventListener... eventListeners) {
        listeners.clear();
        listeners.addAll(Arrays.asList(eventListeners));
    }

    public void clearEventListeners() {
        listeners.clear();
    }

    public boolean isAdPlayable() {
        return appId != null && !paused;
    }

    public void playAd() {
        for (EventListener listener : listeners) {
            if (!isAdPlayable()) {
                listener.onAdUnavailable(appId == null ? "not initialized" : "paused");
                continue;
            }
            listener.onAdStart();
            listener.onVideoView(true, VIDEO_MILLIS, VIDEO_MILLIS);
            listener.onAdEnd(false);
        }
    }

    public void onPause() {
        paused = true;
    }

    public void onResume() {
        paused = false;
    }
}
