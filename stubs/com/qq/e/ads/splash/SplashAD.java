// Stand-in for the GDT ad SDK (no registry serves it): a splash. fetchAdOnly answers on the main
// thread with onADLoaded, or onNoAD for a no-fill placement (GDTAdSdk.noFillPlacements); showAd
// puts a placeholder into the container (a tap is a click) that dismisses itself after 5 s.
package com.qq.e.ads.splash;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class SplashAD {
    private final Context context;
    private final String posId;
    private final SplashADListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean loaded;

    /**
     * The fetchTimeout argument is ignored here, so a load never times out; in the GDT SDK it is
     * the fetch timeout, after which the listener gets onNoAD.
     */
    public SplashAD(Context context, String posId, SplashADListener listener, int fetchTimeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (GDTAdSdk.isNoFill(posId)) {
                    listener.onNoAD(new AdError(5004, "no fill"));
                } else {
                    loaded = true;
                    listener.onADLoaded(SystemClock.elapsedRealtime() + 30 * 60 * 1000);
                }
            }
        });
    }

    public boolean isValid() {
        return loaded;
    }

    public void showAd(final ViewGroup container) {
        if (!loaded) {
            return;
        }
        loaded = false;
        View view = GDTAdSdk.placeholder(context, "Ad");
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onADClicked();
            }
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        listener.onADPresent();
        listener.onADExposure();
        // onADTick is never called in this stub, although the GDT SDK reports the splash countdown
        // through it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                listener.onADDismissed();
            }
        }, 5000);
    }
}
