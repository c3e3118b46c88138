package com.landavo.ads;

import com.landavo.common.SdkLog;

/** Shows the full-screen ad of a placement when it is ready. */
final class ShowTask implements Runnable {

    final AdManager manager;
    final String placement;

    ShowTask(AdManager manager, String placement) {
        this.manager = manager;
        this.placement = placement;
    }

    @Override
    public void run() {
        // Looked up on each run, so a registry re-init is seen; an unknown placement does nothing.
        InterstitialAd ad = manager.interstitials.ads.get(placement);
        if (ad != null && ad.isReady()) {
            SdkLog.log("FullAd#show " + placement);
            ad.show();
        }
    }
}
