/*
 * Maps Vungle event callbacks to RewardCallback, reporting the rewardId of the owning Video.
 * Unavailable ads report false and finished views report true. Ad start, ad end and playability
 * changes are only logged or ignored.
 */
package com.selsatec.vungle;

import com.landavo.RewardCallback;
import com.landavo.common.SdkLog;
import com.vungle.publisher.EventListener;

final class VungleRewardListener implements EventListener {

    final Video video;
    final RewardCallback callback;

    VungleRewardListener(Video video, RewardCallback callback) {
        this.video = video;
        this.callback = callback;
    }

    @Override
    public final void onAdEnd(boolean wasCallToActionClicked) {

    }

    @Override
    public final void onAdStart() {

    }

    /**
     * Reports false so the caller learns no reward will come for the current id.
     */
    @Override
    public final void onAdUnavailable(String reason) {
        SdkLog.log("Video#vungle error: " + reason);
        if (callback != null) {
            callback.onReceiveReward(false, video.rewardId);
        }
    }

    @Override
    public final void onAdPlayableChanged(boolean isAdPlayable) {
        SdkLog.log("Video#vungle playable? " + isAdPlayable);
    }

    @Override
    public final void onVideoView(boolean isCompletedView, int watchedMillis, int videoDurationMillis) {
        SdkLog.log("Video#vungle finished");
        if (callback != null) {
            callback.onReceiveReward(true, video.rewardId);
        }
    }

}
