// Stand-in for the TT ad SDK's splash ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.view.View;

public interface TTSplashAd {
    interface AdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onAdSkip();
        void onAdTimeOver();
    }

    void setSplashInteractionListener(AdInteractionListener listener);
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);
    View getSplashView();
}
