// Stand-in: the Klevin ad SDK's interstitial (no registry serves the SDK). A load answers on the
// main thread (loaded, then cached; or the no-fill error); show puts the placeholder over the
// resumed activity: a tap is a click, dismissing it closes the ad.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

import java.util.HashMap;
import java.util.Map;

public class InterstitialAd {
    private final Map<String, Object> info = new HashMap<>();
    private InterstitialAdListener listener;
    private boolean shown;

    public interface InterstitialAdLoadListener {
        void onAdLoaded(InterstitialAd ad);

        void onAdCached();

        void onAdFail(int code, String msg);
    }

    public interface InterstitialAdListener {
        void onAdShow(Map<String, Object> map);

        void onAdClick(Map<String, Object> map);

        void onAdSkip(Map<String, Object> map);

        void onAdFinish(Map<String, Object> map);

        void onAdDismiss(Map<String, Object> map);

        void onAdShowFail(int code, String msg);
    }

    InterstitialAd(long posId) {
        info.put("posId", posId);
    }

    public static void load(final InterstitialAdRequest request, final InterstitialAdLoadListener listener) {
        KlevinManager.answer(request.posId, code -> {
            if (code != 0) {
                listener.onAdFail(code, "no ad");
            } else {
                listener.onAdLoaded(new InterstitialAd(request.posId));
                listener.onAdCached();
            }
        });
    }

    public void setListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void show() {
        if (shown || listener == null) {
            return;
        }
        shown = true;
        boolean showing = KlevinManager.showPlaceholder("Ad", v -> {
            if (listener != null) listener.onAdClick(info);
        }, d -> {
            if (listener != null) listener.onAdDismiss(info);
        });
        if (showing) {
            listener.onAdShow(info);
        } else {
            listener.onAdShowFail(15009, "no activity to show over");
        }
    }
}
