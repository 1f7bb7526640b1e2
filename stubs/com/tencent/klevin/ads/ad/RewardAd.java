// Stand-in: the Klevin ad SDK's reward video (no registry serves the SDK). A load answers on the
// main thread (loaded, then cached; or the no-fill error); show puts the placeholder over the
// resumed activity: a tap is a click, dismissing it earns the reward, finishes and closes the ad.
package com.tencent.klevin.ads.ad;

import com.tencent.klevin.KlevinManager;

import java.util.HashMap;
import java.util.Map;

public class RewardAd {
    private final Map<String, Object> info = new HashMap<>();
    private RewardAdListener listener;
    private boolean shown;

    public interface RewardAdLoadListener {
        void onAdLoaded(RewardAd ad);

        void onAdCached();

        void onAdFail(int code, String msg);
    }

    public interface RewardAdListener {
        void onAdShow(Map<String, Object> map);

        void onAdClick(Map<String, Object> map);

        void onAdFinish(Map<String, Object> map);

        void onAdDismiss(Map<String, Object> map);

        void onAdSkip(Map<String, Object> map);

        void onAdShowFail(int code, String msg);

        void onReward(Map<String, Object> map);
    }

    RewardAd(long posId) {
        info.put("posId", posId);
    }

    public static void load(final RewardAdRequest request, final RewardAdLoadListener listener) {
        KlevinManager.answer(request.posId, code -> {
            if (code != 0) {
                listener.onAdFail(code, "no ad");
            } else {
                listener.onAdLoaded(new RewardAd(request.posId));
                listener.onAdCached();
            }
        });
    }

    public void setListener(RewardAdListener listener) {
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
            if (listener != null) {
                listener.onReward(info);
                listener.onAdFinish(info);
                listener.onAdDismiss(info);
            }
        });
        if (showing) {
            listener.onAdShow(info);
        } else {
            listener.onAdShowFail(15009, "no activity to show over");
        }
    }
}
