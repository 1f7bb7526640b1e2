// Stand-in for the Baidu ad SDK (no registry serves it): a splash. load answers on the main thread
// with onADLoaded and onAdCacheSuccess, or onAdFailed for a no-fill placement
// (BDAdConfig.noFillPlacements); show puts a placeholder into the container (a tap is a click)
// that dismisses itself after 5 s. A bidding splash loads once its bid data is set; its token
// names the app, placement and request. The stand-in prices every splash at eCPM level 100.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    private final Context context;
    private final String placeId;
    private final SplashAdListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ViewGroup container;
    private View shownView;
    private boolean loaded;
    private String biddingToken;
    public String biddingData;
    public String biddingResult;

    public SplashAd(Context context, String placeId, RequestParameters parameters, SplashAdListener listener) {
        this.context = context;
        this.placeId = placeId;
        this.listener = listener;
    }

    public SplashAd(Context context, ViewGroup container, SplashAdListener listener, String appSid, String placeId,
                    boolean canClick, RequestParameters parameters, int timeout, boolean displayDownloadInfo, boolean popDialog) {
        this(context, placeId, parameters, listener);
        this.container = container;
    }

    private SplashInteractionListener events() {
        return listener instanceof SplashInteractionListener ? (SplashInteractionListener) listener : null;
    }

    /**
     * The app sid is ignored in this stub; the Baidu SDK takes it as the app's id for the request.
     */
    public void setAppSid(String appSid) {
    }

    public void load() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                SplashInteractionListener events = events();
                if (BDAdConfig.isNoFill(placeId)) {
                    if (events != null) {
                        events.onAdFailed("no fill");
                    }
                    return;
                }
                loaded = true;
                if (events != null) {
                    events.onADLoaded();
                    events.onAdCacheSuccess();
                }
            }
        });
    }

    public void show() {
        show(container);
    }

    public void show(ViewGroup container) {
        if (!loaded || container == null) {
            return;
        }
        loaded = false;
        final SplashInteractionListener events = events();
        shownView = BDAdConfig.placeholder(context, "Ad");
        shownView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (events != null) {
                    events.onAdClick();
                }
            }
        });
        container.addView(shownView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (events != null) {
            events.onAdPresent();
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (events != null) {
                    events.onAdDismissed();
                }
            }
        }, 5000);
    }

    /**
     * Always "100" in this stub, whatever was loaded; the Baidu SDK returns the loaded splash's
     * own eCPM level.
     */
    public String getECPMLevel() {
        return "100";
    }

    public String getBiddingToken() {
        if (biddingToken == null) {
            biddingToken = BDAdConfig.newToken(placeId);
        }
        return biddingToken;
    }

    public void setBiddingData(String data) {
        biddingData = data;
    }

    public void biddingSuccess(String price) {
        biddingResult = "win:" + price;
    }

    public void biddingFail(String reason) {
        biddingResult = "lose:" + reason;
    }

    public void destroy() {
        loaded = false;
        handler.removeCallbacksAndMessages(null);
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
    }
}
