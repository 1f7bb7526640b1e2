// Stand-in: the Kuaishou ad SDK's loader (no registry serves the SDK): splash and draw ads, each
// answered on the main thread with one ad or the no-fill error 40003.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public class KsLoadManager {
    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    public interface DrawAdListener {
        void onError(int code, String msg);

        void onDrawAdLoad(List<KsDrawAd> ads);
    }

    private static boolean noFill(KsScene scene) {
        return KsAdSDK.appId == null || KsAdSDK.noFillPosIds.contains(scene.posId);
    }

    public void loadSplashScreenAd(final KsScene scene, final SplashScreenAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill(scene)) {
                listener.onError(40003, "no ad");
            } else {
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad(new KsSplashScreenAd());
            }
        });
    }

    public void loadDrawAd(final KsScene scene, final DrawAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (noFill(scene)) {
                listener.onError(40003, "no ad");
            } else {
                // Always one ad, whatever scene.adNum asks, where the SDK may answer with up to
                // that many.
                listener.onDrawAdLoad(Collections.singletonList(new KsDrawAd()));
            }
        });
    }
}
