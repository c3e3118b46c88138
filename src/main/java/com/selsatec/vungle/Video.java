/*
 * Connects the VunglePub singleton to the VideoAd interface and registers a VungleRewardListener
 * for its events. Below API level 11, initialize leaves vunglePub null, so isReady returns false
 * and the lifecycle hooks do nothing. show stores the reward id that the listener reports.
 */
package com.selsatec.vungle;

import android.app.Activity;
import android.os.Build;

import com.landavo.RewardCallback;
import com.landavo.ads.VideoAd;
import com.landavo.common.SdkLog;
import com.vungle.publisher.VunglePub;

public class Video implements VideoAd {

	VunglePub vunglePub;
    int rewardId;
	
	@Override
	public void initialize(Activity activity, String appId, RewardCallback callback) {
        // The Honeycomb check leaves vunglePub null on older devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            vunglePub = VunglePub.getInstance();
            vunglePub.init(activity, appId);
            vunglePub.setEventListeners(new VungleRewardListener(this, callback));
            SdkLog.log("Video#vungle start");
        }
	}

	@Override
	public void show(int rewardId) {
        this.rewardId = rewardId;
		// No null check here, so callers must first see isReady return true.
		vunglePub.playAd();
	}
	
	@Override
	public boolean isReady() {
		return vunglePub != null && vunglePub.isAdPlayable();
	}

    public void onPause() {
        if (vunglePub != null) {
            vunglePub.onPause();
        }
    }

	public void onDestroy() {
        SdkLog.log("Video#vungle destroy");
        if (vunglePub != null) {
            // Only the event listeners are removed; vunglePub itself is kept.
            vunglePub.clearEventListeners();
        }
	}

	@Override
	public void onActivityResume(Activity activity) {
		if (vunglePub != null) {
            vunglePub.onResume();
        }
	}
	
}
