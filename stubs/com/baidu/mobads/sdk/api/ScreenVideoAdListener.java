// Stand-in for the Baidu ad SDK (no registry serves it): what a reward or full-screen video reports
// (see RewardVideoAd).
package com.baidu.mobads.sdk.api;

public interface ScreenVideoAdListener {
    void onAdLoaded();

    void onAdFailed(String message);

    void onAdShow();

    void onAdClick();

    void onAdClose();

    /** Reward videos only: the video was watched to its end. */
    default void onRewardVerify(boolean verified) {
    }
}
