// Stand-in for the TT ad SDK's express (template) ad (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;

/**
 * The public interface also has setDislikeCallback, left out here.
 */
public interface TTNativeExpressAd {
    interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);
        void onAdShow(View view, int type);
        void onRenderFail(View view, String msg, int code);
        void onRenderSuccess(View view, float width, float height);
    }

    void setExpressInteractionListener(ExpressAdInteractionListener listener);
    void render();
    View getExpressAdView();
    int getInteractionType();
    void setDownloadListener(TTAppDownloadListener listener);
    void showInteractionExpressAd(Activity activity);
    void destroy();
}
