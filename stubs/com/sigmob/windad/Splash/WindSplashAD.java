// Stand-in: a Sigmob splash ad. loadAdOnly answers on the main thread (load success, or the
// error a test set up); showAd puts a plain placeholder into the container: a tap on it is a
// click, "Skip" or the end of the countdown closes it.
package com.sigmob.windad.Splash;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindAds;

public class WindSplashAD {
    public static final long SHOW_MILLIS = 5000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Activity activity;
    private final ViewGroup container;
    private final WindSplashAdRequest request;
    private final WindSplashADListener listener;
    private boolean loaded;
    private boolean shown;
    private boolean dismissed;

    public WindSplashAD(Activity activity, ViewGroup container, WindSplashAdRequest request, WindSplashADListener listener) {
        this.activity = activity;
        this.container = container;
        this.request = request;
        this.listener = listener;
    }

    /**
     * The answer comes from WindAds.loadError, a local check of the start state and the placements
     * a test set up, where the real Sigmob SDK requests an ad over the network.
     */
    public void loadAdOnly() {
        handler.post(() -> {
            WindAdError error = WindAds.loadError(request.placementId);
            if (error != null) {
                listener.onSplashAdLoadFail(new WindSpreadAdError(error.getErrorCode(), error.getMessage()), request.placementId);
            } else {
                loaded = true;
                listener.onSplashAdLoadSuccess();
            }
        });
    }

    public boolean isReady() {
        return loaded && !shown;
    }

    public void showAd() {
        if (!isReady()) {
            listener.onSplashAdFailToPresent(new WindSpreadAdError(WindAdError.ERROR_NOT_READY, "ad not ready"), request.placementId);
            return;
        }
        shown = true;
        // A plain blue frame with the placement id and a Skip label stands in for the real SDK's
        // ad creative; it closes itself after SHOW_MILLIS.
        FrameLayout frame = new FrameLayout(container.getContext());
        frame.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        TextView ad = new TextView(container.getContext());
        ad.setText("Sigmob ad " + request.placementId);
        ad.setTextColor(Color.WHITE);
        ad.setGravity(Gravity.CENTER);
        ad.setOnClickListener(v -> listener.onSplashAdClicked());
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setTextColor(Color.WHITE);
        skip.setPadding(24, 24, 24, 24);
        skip.setOnClickListener(v -> dismiss());
        frame.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onSplashAdSuccessPresentScreen();
        handler.postDelayed(this::dismiss, SHOW_MILLIS);
    }

    private void dismiss() {
        if (!dismissed) {
            dismissed = true;
            container.removeAllViews();
            listener.onSplashAdDismiss();
        }
    }
}
