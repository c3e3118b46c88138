package com.valvatec.lock.keyguard;

import com.selsatec.client.ClientNativeAd;

/**
 * A tap on the lock screen's ad goes to the lock page first: with the lock off that unlocks,
 * otherwise the PIN or pattern is asked for.
 */
class NativeAdListener implements ClientNativeAd.NativeAdClickListener {
    final ScreenView screenView;

    NativeAdListener(ScreenView screenView) {
        this.screenView = screenView;
    }

    @Override
    public void onNativeAdClicked(ClientNativeAd nativeAd) {
        // Page 0 is the lock page. The pager is static, so this moves the last one a ScreenView
        // set.
        ScreenView.viewPager.setCurrentItem(0);
    }
}
