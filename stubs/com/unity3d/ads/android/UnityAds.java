// Stand-in for the Unity Ads SDK (com.unity3d.ads.android.UnityAds), which is not served by a public
// registry: no ad network is reached. A video is fetched at init, by fetch() and after each show (as
// the SDK readies the next one), and plays to its end when shown; the listener hears each step on
// the main thread.
package com.unity3d.ads.android;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class UnityAds {

    static final Handler main = new Handler(Looper.getMainLooper());
    static IUnityAdsListener listener;
    static Activity activity;
    static String gameId;
    static volatile boolean fetched;

    public static boolean isSupported() {
        return true;
    }

    public static void init(Activity activity, String gameId, IUnityAdsListener listener) {
        UnityAds.activity = activity;
        UnityAds.gameId = gameId;
        UnityAds.listener = listener;
        fetch();
    }

    public static void changeActivity(Activity activity) {
        UnityAds.activity = activity;
    }

    public static boolean canShow() {
        return fetched && activity != null;
    }

    public static void fetch() {
        main.post(new Runnable() {
            @Override
            public void run() {
                fetched = true;
                listener.onFetchCompleted();
            }
        });
    }

    /** Plays the fetched video to its end, then fetches the next one. */
    public static boolean show() {
        if (!canShow()) {
            return false;
        }
        fetched = false;
        listener.onShow();
        listener.onVideoStarted();
        listener.onVideoCompleted(gameId, false);
        listener.onHide();
        fetch();
        return true;
    }
}
