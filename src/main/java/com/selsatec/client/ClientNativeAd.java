package com.selsatec.client;

import com.landavo.ads.AdItem;

/** A native ad the app shows, with the placement it was taken for. */
public final class ClientNativeAd {

    public final String placement;
    public final AdItem item;

    ClientNativeAd(String placement, AdItem item) {
        this.placement = placement;
        this.item = item;
    }

    public interface NativeAdClickListener {

        void onNativeAdClicked(ClientNativeAd nativeAd);
    }
}
