// Stand-in: the Kuaishou ad SDK's splash (no registry serves the SDK). Its view is a placeholder
// with a "Skip" button: shown when attached to a window, a tap on the ad is a click, "Skip" skips.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class KsSplashScreenAd {
    private boolean shown;

    public interface SplashScreenAdInteractionListener {
        void onAdClicked();

        void onAdShowEnd();

        void onAdShowError(int code, String msg);

        void onAdShowStart();

        void onDownloadTipsDialogCancel();

        void onDownloadTipsDialogDismiss();

        void onDownloadTipsDialogShow();

        void onSkippedAd();
    }

    /** Usable until it has been shown once. */
    public boolean isAdEnable() {
        return !shown;
    }

    /**
     * No countdown runs here, so onAdShowEnd never fires and the ad stays until skipped; the SDK's
     * splash ends itself and reports onAdShowEnd.
     */
    public View getView(Context context, final SplashScreenAdInteractionListener listener) {
        LinearLayout view = new LinearLayout(context);
        view.setOrientation(LinearLayout.VERTICAL);
        View ad = KsAdSDK.placeholder(context, "Ad");
        ad.setOnClickListener(v -> listener.onAdClicked());
        View skip = KsAdSDK.placeholder(context, "Skip");
        skip.setOnClickListener(v -> listener.onSkippedAd());
        view.addView(ad, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        view.addView(skip);
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!shown) {
                    shown = true;
                    listener.onAdShowStart();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return view;
    }
}
