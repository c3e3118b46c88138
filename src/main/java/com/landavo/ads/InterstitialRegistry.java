package com.landavo.ads;

import android.content.Context;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

/** The full-screen ads, keyed by placement. */
public final class InterstitialRegistry {

    public final HashMap<String, InterstitialAd> ads = new HashMap<String, InterstitialAd>();

    /** The config maps each placement to its ad; the options give "interval", the seconds between two shows. */
    public void init(Context context, JSONObject config, JSONObject options) {
        // Seconds to milliseconds: "interval": 30 gives 30000. A missing interval gives 0, so
        // every check is ready.
        long interval = options.optLong("interval") * 1000;
        ads.clear();
        for (Iterator<String> it = config.keys(); it.hasNext(); ) {
            String placement = it.next();
            // Each placement's object gives one ad, marked as source "our".
            ads.put(placement, new InterstitialAd(context, AdItem.of("our", config.optJSONObject(placement)), interval));
        }
    }
}
