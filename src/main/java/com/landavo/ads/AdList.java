package com.landavo.ads;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/** The ads each source offers, and the slots that take from them. */
public final class AdList {

    public final ArrayList<BannerListener> listeners = new ArrayList<BannerListener>();
    final HashMap<String, ArrayList<AdItem>> sources = new HashMap<String, ArrayList<AdItem>>();

    /** The config maps each source name to its array of ads. */
    public void init(Context context, JSONObject config) {
        // Clearing listeners drops slots registered by earlier AdGroup.configure calls; they no
        // longer refill on activity start.
        listeners.clear();
        sources.clear();
        for (Iterator<String> it = config.keys(); it.hasNext(); ) {
            String source = it.next();
            // Each value must be an array of ad objects.
            JSONArray array = config.optJSONArray(source);
            ArrayList<AdItem> items = new ArrayList<AdItem>();
            for (int i = 0; i < array.length(); i++) {
                items.add(AdItem.of(source, array.optJSONObject(i)));
            }
            sources.put(source, items);
        }
    }

    public ArrayList<AdItem> itemsOf(String source) {
        ArrayList<AdItem> items = sources.get(source);
        // An unknown source gives a new empty list, so a slot for it stays empty.
        return items != null ? items : new ArrayList<AdItem>();
    }
}
