package com.landavo;

/** Told when a rewarded video is fetched (earned false) or watched to its end (earned true). */
public interface RewardCallback {

    /**
     * A false value means no reward is due yet.
     */
    void onReceiveReward(boolean earned, int rewardId);
}
