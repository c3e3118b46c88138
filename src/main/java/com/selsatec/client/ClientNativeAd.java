package com.selsatec.client;

/** A native ad the app shows, with the placement it was taken for. */
public final class ClientNativeAd {

    public final String placement;

    /**
     * Package-private, so only this package creates these ads.
     */
    ClientNativeAd(String placement) {
        this.placement = placement;
    }

    public interface NativeAdClickListener {

        void onNativeAdClicked(ClientNativeAd nativeAd);
    }
}
