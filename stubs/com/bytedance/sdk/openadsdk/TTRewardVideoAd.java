// Stand-in for the TT ad SDK's reward video (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The public interface also has showRewardVideoAd with a scene argument.
 */
public interface TTRewardVideoAd {
    interface RewardAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onVideoError();
        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);
        void onSkippedVideo();
    }

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);
    void showRewardVideoAd(Activity activity);
}
