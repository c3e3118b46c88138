package com.landavo.ads;

import android.content.Context;

/** Told each time an activity of the app starts. */
public interface BannerListener {

    /**
     * AdSlot refills its queue here.
     */
    void onActivityStart(Context context);
}
