// Stand-in for the TT ad SDK's native (self-rendered) ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * The public interface also declares getButtonText and getImageMode, left out here.
 */
public interface TTNativeAd {
    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);
        void onAdCreativeClick(View view, TTNativeAd ad);
        void onAdShow(TTNativeAd ad);
    }

    Bitmap getAdLogo();
    String getTitle();
    String getDescription();
    TTAdDislike getDislikeDialog(Activity activity);
    int getInteractionType();
    TTImage getIcon();
    List<TTImage> getImageList();
    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews, List<View> directDownloadViews, View dislikeView, AdInteractionListener listener);
    void setDownloadListener(TTAppDownloadListener listener);
}
