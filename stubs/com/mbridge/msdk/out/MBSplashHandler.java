// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): a splash. A preload answers
// on the main thread (an error for a no-fill unit, see MBridgeSDK); show puts a placeholder into
// the container: a tap is a click, its "Skip" (dismiss type 1) or the end of its 5 s countdown
// (type 2, paused while the host is paused) dismisses it.
package com.mbridge.msdk.out;

import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mbridge.msdk.MBridgeSDK;

public class MBSplashHandler {
    private static final long COUNTDOWN_MS = 5000;
    private final MBridgeIds ids;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private MBSplashLoadListener loadListener;
    private MBSplashShowListener showListener;
    private boolean loaded;
    private boolean showing;
    private boolean destroyed;

    private final Runnable countdownEnd = new Runnable() {
        @Override
        public void run() {
            dismiss(2);
        }
    };

    public MBSplashHandler(String placementId, String unitId) {
        ids = new MBridgeIds(placementId, unitId);
    }

    public void setSplashLoadListener(MBSplashLoadListener listener) {
        loadListener = listener;
    }

    public void setSplashShowListener(MBSplashShowListener listener) {
        showListener = listener;
    }

    public void preLoad() {
        answer(MBridgeSDK.loadError(ids.getUnitId()));
    }

    public void preLoadByToken(String token) {
        answer(MBridgeSDK.tokenError(ids.getUnitId(), token));
    }

    private void answer(final String error) {
        MBridgeSDK.post(new Runnable() {
            @Override
            public void run() {
                if (destroyed || loadListener == null) {
                    return;
                }
                if (error != null) {
                    loadListener.onLoadFailed(ids, error, 1);
                } else {
                    loaded = true;
                    loadListener.onLoadSuccessed(ids, 1);
                }
            }
        });
    }

    /**
     * The token is ignored and the plainly preloaded ad is shown, while Mintegral's token variant
     * shows the ad that was bid for with that token.
     */
    public void show(ViewGroup container, String token) {
        show(container);
    }

    public void show(ViewGroup container) {
        if (!loaded || destroyed) {
            if (showListener != null) {
                showListener.onShowFailed(ids, "no ad ready");
            }
            return;
        }
        loaded = false;
        showing = true;
        FrameLayout frame = new FrameLayout(container.getContext());
        TextView ad = MBridgeSDK.placeholder(container.getContext(), "Ad");
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showListener != null) {
                    showListener.onAdClicked(ids);
                }
            }
        });
        frame.addView(ad, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView skip = new TextView(container.getContext());
        skip.setText("Skip");
        skip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(1);
            }
        });
        frame.addView(skip, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.END | Gravity.TOP));
        container.addView(frame, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (showListener != null) {
            showListener.onShowSuccessed(ids);
        }
        // This countdown never calls onAdTick, whereas Mintegral's splash reports the time left
        // through onAdTick while it counts down.
        handler.postDelayed(countdownEnd, COUNTDOWN_MS);
    }

    private void dismiss(int type) {
        if (!showing) {
            return;
        }
        showing = false;
        handler.removeCallbacks(countdownEnd);
        if (showListener != null) {
            showListener.onDismiss(ids, type);
        }
    }

    public void onPause() {
        handler.removeCallbacks(countdownEnd);
    }

    public void onResume() {
        if (showing) {
            handler.removeCallbacks(countdownEnd);
            handler.postDelayed(countdownEnd, COUNTDOWN_MS);
        }
    }

    public void onDestroy() {
        destroyed = true;
        showing = false;
        handler.removeCallbacks(countdownEnd);
    }
}
