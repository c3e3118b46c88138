package com.selsatec.unity;

import com.landavo.common.SdkLog;
import com.unity3d.ads.android.UnityAds;

/** Asks Unity, off the main thread, for the next video; the listener hears the result. */
final class FetchTask implements Runnable {

    /**
     * The video is not kept; run only starts a Unity fetch.
     */
    FetchTask(Video video) {
    }

    @Override
    public void run() {
        SdkLog.log("Video#unity fetch");
        UnityAds.fetch();
    }
}
