package com.landavo.ads;

import android.app.Activity;

import com.landavo.RewardCallback;

/** A rewarded video provider, created by name from the config. */
public interface VideoAd {

    void initialize(Activity activity, String appKey, RewardCallback callback);

    boolean isReady();

    void show(int rewardId);

    /**
     * Hands the provider the activity now in front.
     */
    void onActivityResume(Activity activity);
}
