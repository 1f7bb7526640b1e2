// Stand-in for the TT ad SDK's full-screen video (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

/**
 * The public interface also has showFullScreenVideoAd with a scene argument.
 */
public interface TTFullScreenVideoAd {
    interface FullScreenVideoAdInteractionListener {
        void onAdShow();
        void onAdVideoBarClick();
        void onAdClose();
        void onVideoComplete();
        void onSkippedVideo();
    }

    void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener);
    int getInteractionType();
    int getFullVideoAdType();
    void setDownloadListener(TTAppDownloadListener listener);
    void showFullScreenVideoAd(Activity activity);
}
