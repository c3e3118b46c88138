package com.selsatec.vungle;

import com.landavo.RewardCallback;
import com.landavo.common.SdkLog;
import com.vungle.publisher.EventListener;

/**
 * Converts Vungle events into reward callbacks for the owning Video's current rewardId.
 */
final class VungleRewardListener implements EventListener {

    final Video video;
    final RewardCallback callback;

    VungleRewardListener(Video video, RewardCallback callback) {
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final void onAdEnd(boolean b) {

    }

    @Override
    public final void onAdStart() {

    }

    @Override
    public final void onAdUnavailable(String s) {
        SdkLog.log("Video#vungle error: " + s);
        if (callback != null) {
            callback.onReceiveReward(false, video.rewardId);
        }
    }

    @Override
    public final void onAdPlayableChanged(boolean b) {
        SdkLog.log("Video#vungle playable? " + b);
    }

    @Override
    public final void onVideoView(boolean b, int i, int i1) {
        SdkLog.log("Video#vungle finished");
        if (callback != null) {
            callback.onReceiveReward(true, video.rewardId);
        }
    }

}
