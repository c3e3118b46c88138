package com.landavo.ads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.landavo.ads.view.AdViewBuilder;
import com.landavo.ads.view.AdViewFactory;
import com.selsatec.client.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

/** A placement: its slots, one a source, asked in the configured order. */
public final class AdGroup {

    /**
     * One group per placement for the life of the process; entries are never removed.
     */
    private static final HashMap<String, AdGroup> groups = new HashMap<String, AdGroup>();

    public final LinkedHashMap<String, AdSlot> slots = new LinkedHashMap<String, AdSlot>();
    /** Null until configured. */
    public String[] order;
    public int cursor;
    public int adCount;
    public Context context;
    public String placementId;

    /**
     * Synchronized so two threads asking for a new placement get the same group.
     */
    public static synchronized AdGroup of(String placement) {
        AdGroup group = groups.get(placement);
        if (group == null) {
            group = new AdGroup();
            groups.put(placement, group);
        }
        return group;
    }

    /** The config gives the sources in "order" and the ads a view holds in "count". */
    public void configure(Context context, String placementId, JSONObject config) {
        this.context = context;
        this.placementId = placementId;
        // A missing count gives 1.
        adCount = config.optInt("count", 1);
        // The config must have an "order" array, or sources is null.
        JSONArray sources = config.optJSONArray("order");
        String[] names = new String[sources.length()];
        slots.clear();
        for (int i = 0; i < names.length; i++) {
            names[i] = sources.optString(i);
            AdSlot slot = new AdSlot(names[i]);
            slot.load();
            slots.put(names[i], slot);
            // Each slot registers with the shared banner list so it refills when an activity
            // starts; a later AdList.init clears these registrations.
            AdManager.getInstance().banners.listeners.add(slot);
        }
        cursor = 0;
        // Set last, after slots holds every name, so bindView finds a slot for each entry.
        order = names;
    }

    /** A view of the next ad of one slot, or null when that slot has none ready. */
    public View fetchFrom(String slotName, int width, AdListener listener) {
        AdSlot slot = slots.get(slotName);
        if (slot == null || !slot.isReady()) {
            return null;
        }
        ArrayList<AdItem> ads = new ArrayList<AdItem>();
        ads.add(slot.take());
        // Always one ad, so the builder returns the single view, not the scroller.
        View view = AdViewBuilder.build(context, this, placementId, 1, ViewGroup.LayoutParams.WRAP_CONTENT,
                ads, listener, new AdViewFactory(R.layout.native_ad_common));
        view.setLayoutParams(new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return view;
    }

    /** Shows the next ready ad, in slot order, in a view built earlier. */
    public void bindView(View view) {
        // Needs configure to have run; order is null before. With no slot ready the view keeps its
        // current ad.
        for (String slotName : order) {
            AdSlot slot = slots.get(slotName);
            if (slot.isReady()) {
                AdViewBuilder.bind(view, slot.take(), null);
                return;
            }
        }
    }
}
