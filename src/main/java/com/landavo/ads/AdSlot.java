package com.landavo.ads;

import android.content.Context;

import java.util.LinkedList;

/** The ads of one source waiting to be shown in one placement. */
public final class AdSlot implements BannerListener {

    final String source;
    /**
     * The slot's own list; taking from it leaves the source's list intact.
     */
    final LinkedList<AdItem> queue = new LinkedList<AdItem>();

    public AdSlot(String source) {
        this.source = source;
    }

    /** Refills an emptied slot first, so the next ready check finds its ads again. */
    public int count() {
        load();
        return queue.size();
    }

    public boolean isReady() {
        return !queue.isEmpty();
    }

    public AdItem take() {
        // Null when the slot is empty.
        return queue.poll();
    }

    /** Refills an empty slot with every ad its source offers. */
    public void load() {
        // Only an empty slot refills, so no ad is queued twice and the order starts over each
        // cycle.
        if (queue.isEmpty()) {
            queue.addAll(AdManager.getInstance().banners.itemsOf(source));
        }
    }

    @Override
    public void onActivityStart(Context context) {
        load();
    }
}
