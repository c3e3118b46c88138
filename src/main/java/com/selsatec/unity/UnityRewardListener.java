/*
 * Turns Unity Ads listener events into RewardCallback calls, tagging each call with the rewardId
 * that the owning Video stored in its last show. Only video completion reports true; fetch success
 * and fetch failure both report false. Every event is skipped when the callback is null.
 */
package com.selsatec.unity;

import com.landavo.RewardCallback;
import com.landavo.common.SdkLog;
import com.unity3d.ads.android.IUnityAdsListener;

final class UnityRewardListener implements IUnityAdsListener {

    final Video video;
    final RewardCallback callback;

    UnityRewardListener(Video video, RewardCallback callback) {
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void onVideoStarted() {
    }

    @Override
    public final void onVideoCompleted(String rewardItemKey, boolean skipped) {
        // The skipped flag is not consulted, so a completion event always reports a reward.
        if (callback != null) {
            callback.onReceiveReward(true, video.rewardId);
        }
    }

    @Override
    public final void onFetchCompleted() {
        SdkLog.log("Video#unity ok");
        if (callback != null) {
            // The id is read when the event fires, so it is 0 until show has been called.
            callback.onReceiveReward(false, video.rewardId);
        }
    }

    @Override
    public final void onFetchFailed() {
        SdkLog.log("Video#unity error");
        if (callback != null) {
            callback.onReceiveReward(false, video.rewardId);
        }
    }

}
