package com.selsatec.client;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.landavo.RewardCallback;
import com.landavo.SdkConfig;
import com.landavo.ads.AdItem;
import com.landavo.ads.AdListener;
import com.landavo.ads.AdManager;
import com.landavo.ads.view.AdViewFactory;
import com.landavo.common.SdkLog;

/** The app's entry to the ads: it hands each call on to AdManager. */
public final class SelsaTec {

    /**
     * Given to AdManager.init on every onResume. It only logs the reward, so earning one changes
     * no state here.
     */
    static final RewardCallback rewardLog = new RewardCallback() {
        @Override
        public void onReceiveReward(boolean earned, int rewardId) {
            SdkLog.log("reward " + rewardId + ": " + earned);
        }
    };

    /**
     * mode is passed to AdManager.hasReadyAd unchanged.
     */
    public static boolean hasNativeAd(String placement, int mode) {
        return AdManager.hasReadyAd(placement, mode);
    }

    /** One ad of the placement in the given layout, or null when none is ready. */
    public static View peekNativeAdViewWithLayout(final String placement, int mode, int layoutRes,
                                                  final ClientNativeAd.NativeAdClickListener listener) {
        // A click calls listener without a null check, so a listener is required. Each click
        // reports a new ClientNativeAd for the placement.
        return AdManager.buildAdView(placement, mode, 1, ViewGroup.LayoutParams.WRAP_CONTENT, new AdListener() {
            @Override
            public void onAdClicked(AdItem item) {
                listener.onNativeAdClicked(new ClientNativeAd(placement));
            }
        }, new AdViewFactory(layoutRes));
    }

    /** Takes the view out of the screen that holds it. */
    public static void destroyNativeAdView(String placement, View view) {
        SdkLog.log("AdView#destroy " + placement);
        // A view without a parent, or whose parent is not a ViewGroup, is left as it is.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
    }

    public static void showFullAd(String placement) {
        AdManager.getInstance().showFullAd(placement);
    }

    /** The first call sets the ads up; each call tells them an activity came to the front. */
    public static void onResume(Activity activity) {
        // init always runs before onActivityStart, on every call.
        AdManager.getInstance().init(activity, rewardLog);
        AdManager.getInstance().onActivityStart(activity);
    }

    public static String getExtraData() {
        return SdkConfig.load().extraData;
    }

    public static void track(String category, String action, String label, long value) {
        SdkLog.log("track " + category + "/" + action + "/" + label + ": " + value);
    }
}
