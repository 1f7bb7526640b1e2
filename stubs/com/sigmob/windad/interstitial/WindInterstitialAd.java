// Stand-in: the Sigmob SDK's shared interstitial loader; a load answers on the main thread with
// success or the error a test set up.
package com.sigmob.windad.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindInterstitialAd {
    private static final WindInterstitialAd instance = new WindInterstitialAd();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindInterstitialAdListener listener;

    public static WindInterstitialAd sharedInstance() {
        return instance;
    }

    public void setWindInterstitialAdListener(WindInterstitialAdListener listener) {
        this.listener = listener;
    }

    /**
     * This stub only loads and cannot play an ad, so the play callbacks, which the real SDK fires,
     * never fire here.
     */
    public void loadAd(Activity activity, WindInterstitialAdRequest request) {
        handler.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onInterstitialAdLoadError(error, request.placementId);
            } else {
                listener.onInterstitialAdLoadSuccess(request.placementId);
            }
        });
    }
}
