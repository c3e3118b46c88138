// Stand-in for the Unity Ads SDK's listener interface (com.unity3d.ads.android), which is not served
// by a public registry: only the members the app calls.
package com.unity3d.ads.android;

public interface IUnityAdsListener {

    void onHide();

    void onShow();

    void onVideoStarted();

    void onVideoCompleted(String rewardItemKey, boolean skipped);

    void onFetchCompleted();

    void onFetchFailed();
}
