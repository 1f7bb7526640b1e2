// Stand-in: the Klevin ad SDK's splash (no registry serves the SDK). A load answers on the main
// thread with the ad or the no-fill error; show puts the placeholder over the resumed activity:
// a tap is a click, dismissing it skips the splash.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

public class SplashAd {
    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdLoadListener {
        void onAdLoad(SplashAd ad);

        void onAdLoadFailed(int code, String msg);
    }

    public interface SplashAdListener {
        void onAdShow();

        void onAdClick();

        void onAdSkip();

        void onAdTick(long millisLeft);

        void onAdRenderFailed(int code, String msg);
    }

    public static void load(SplashAdRequest request, final SplashAdLoadListener listener) {
        KlevinManager.answer(request.posId, code -> {
            if (code != 0) {
                listener.onAdLoadFailed(code, "no ad");
            } else {
                listener.onAdLoad(new SplashAd());
            }
        });
    }

    public void setListener(SplashAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        boolean showing = KlevinManager.showPlaceholder("Ad", v -> {
            if (listener != null) listener.onAdClick();
        }, d -> {
            if (listener != null) listener.onAdSkip();
        });
        if (showing) {
            listener.onAdShow();
        } else {
            listener.onAdRenderFailed(15009, "no activity to show over");
        }
    }
}
