/*
 * Connects the Unity Ads static API to the VideoAd interface, and does nothing when Unity reports
 * the device as unsupported. isReady doubles as a loader: when no ad can be shown, it starts a
 * FetchTask on a new thread. show records the reward id that UnityRewardListener later reports.
 */
package com.selsatec.unity;

import android.app.Activity;

import com.landavo.RewardCallback;
import com.landavo.ads.VideoAd;
import com.landavo.common.SdkLog;
import com.unity3d.ads.android.UnityAds;

/**
 * Unity video provider. It is loaded by reflection as com.selsatec.unity.Video, so the class name
 * and the no-argument constructor must stay.
 */
public class Video implements VideoAd {

	/**
	 * While true, further isReady calls do not start another fetch thread.
	 */
	boolean fetchRequested;
    int rewardId;
	
	@Override
	public void initialize(Activity activity, String appKey, RewardCallback callback) {
        if (UnityAds.isSupported()) {
		    UnityAds.init(activity, appKey, new UnityRewardListener(this, callback));
            SdkLog.log("Video#unity start");
        }
	}

	@Override
	public void show(int rewardId) {
        // Stored before showing so listener events fired during playback report this id.
        this.rewardId = rewardId;
		UnityAds.show();
	}
	
	@Override
	public boolean isReady() {
		if (UnityAds.isSupported()) {
			if (UnityAds.canShow()) {
				return true;
			} else {
				if (!fetchRequested) {
					fetchRequested = true;
					// Runs FetchTask off the caller's thread, so isReady returns false at once
					// instead of waiting.
					new Thread(new FetchTask(this)).start();
				}
				return false;
			}
		} else {
			return false;
		}
	}

    public void onPause() {
    }

	public void onDestroy() {
	}

	@Override
	public void onActivityResume(Activity activity) {
		if (UnityAds.isSupported()) {
			// Unity is given the new activity on each resume.
			UnityAds.changeActivity(activity);
		}
	}
	
}
