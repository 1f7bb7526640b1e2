// Stand-in: the Sigmob SDK's shared reward video loader; a load answers on the main thread with
// success or the error a test set up.
package com.sigmob.windad.rewardedVideo;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindRewardedVideoAd {
    private static final WindRewardedVideoAd instance = new WindRewardedVideoAd();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private WindRewardedVideoAdListener listener;

    public static WindRewardedVideoAd sharedInstance() {
        return instance;
    }

    public void setWindRewardedVideoAdListener(WindRewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(Activity activity, WindRewardAdRequest request) {
        handler.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (listener == null) {
                return;
            }
            if (error != null) {
                listener.onVideoAdLoadError(error, request.placementId);
            } else {
                listener.onVideoAdLoadSuccess(request.placementId);
            }
        });
    }
}
