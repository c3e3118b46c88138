/*
 * Holds one full-screen ad and the last time it was shown, measured on the elapsed-realtime clock
 * so wall-clock changes do not affect the interval. show starts FullAdActivity from the latest
 * context handed in by onActivityStart.
 */
package com.landavo.ads;

import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

/** A full-screen ad, shown by FullAdActivity at most once an interval. */
public final class InterstitialAd {

    final AdItem item;
    final long interval;
    Context context;
    long shownAt = -1;

    InterstitialAd(Context context, AdItem item, long interval) {
        this.context = context;
        this.item = item;
        this.interval = interval;
    }

    public boolean isReady() {
        // A shownAt of -1 means the ad has never been shown. Example: with interval 30000 ms and
        // shownAt 100000, the ad is ready again at 130000.
        return shownAt < 0 || SystemClock.elapsedRealtime() - shownAt >= interval;
    }

    public void show() {
        shownAt = SystemClock.elapsedRealtime();
        // NEW_TASK lets a non-activity context start the screen.
        context.startActivity(new Intent(context, FullAdActivity.class)
                .putExtra("title", item.title).putExtra("text", item.text).putExtra("url", item.url)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void onActivityStart(Context context) {
        this.context = context;
    }
}
