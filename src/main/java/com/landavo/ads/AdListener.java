package com.landavo.ads;

/** Told when the user clicks an ad view. */
public interface AdListener {

    /**
     * Called after the ad's address has been opened.
     */
    void onAdClicked(AdItem item);
}
