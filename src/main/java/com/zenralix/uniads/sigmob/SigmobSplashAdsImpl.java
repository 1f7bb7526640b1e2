/*
 * Wraps one Sigmob splash ad for a page. The constructor creates a full-size LinearLayout
 * container and starts a load-only request into it, and the listener reports the result to the
 * page through handler with seq. The ad is shown at most once, guarded by adShown: in view mode
 * when the container attaches to a window, in fragment mode when the ExpressFragment holding the
 * container resumes. onAttach must run before getAdsView or getAdsFragment, because the
 * useFragment flag it sets picks which of them returns the ad. Show, click and dismiss events go
 * to the listener set in registerCallback through an AdEventDispatcher.
 */
package com.zenralix.uniads.sigmob;

import android.os.SystemClock;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.Splash.WindSplashADListener;
import com.sigmob.windad.Splash.WindSplashAdRequest;
import com.sigmob.windad.Splash.WindSpreadAdError;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import app.ads.api.AdLifecycleListener;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Serves as both a view ad and a fragment ad; which form is used is decided per request in
 * onAttach.
 */
public class SigmobSplashAdsImpl extends BaseAd implements ViewAd, FragmentAd, View.OnAttachStateChangeListener {

    /**
     * Given to the SDK, which renders the splash into it; getAdsView returns it in view mode, and
     * the fragment wraps it in fragment mode.
     */
    public final LinearLayout container;
    public final WindSplashAD splashAd;


    public final AdEventDispatcher callbackHelper;
    public final int seq;
    public final PageLoader.MessageHandler handler;
    /**
     * Sigmob reports every load and display event for this splash here; load results go to the
     * page through `handler`, display events through `callbackHelper`.
     */
    public final WindSplashADListener splashListener = new WindSplashADListener() {
        @Override
        public void onSplashAdSuccessPresentScreen() {
            callbackHelper.fireShow();
        }

        @Override
        public void onSplashAdFailToPresent(WindSpreadAdError windSpreadAdError, String s) {
            // A failure to present is reported both as a load error and as a render failure.
            loadFailed(windSpreadAdError.getErrorCode(), windSpreadAdError.getMessage());
            rawEventLogger("render_failed").put("code", windSpreadAdError.getErrorCode()).put("message", windSpreadAdError.getMessage()).report();
        }

        @Override
        public void onSplashAdClicked() {
            callbackHelper.fireInteraction();
        }

        @Override
        public void onSplashAdDismiss() {
            callbackHelper.fireDismiss();
        }

        @Override
        public void onSplashAdLoadSuccess() {
            // loadEndTime is set only here, so after a failed load it keeps its default of zero.
            loadEndTime = System.currentTimeMillis();
            // The ad counts as expired 15 minutes after loading ends: 15 * 60 * 1000 = 900000 ms,
            // on the elapsedRealtime clock that isExpired compares with.
            expireTimeStamp = SystemClock.elapsedRealtime() + 15 * 60 * 1000;

            // `isExpired` also checks `splashAd.isReady()`, so a load that reports success while
            // the ad is not ready is answered with `AD_DATA_ERROR` instead of success.
            if(!isExpired()) {
                handler.sendBidResult(seq, SigmobSplashAdsImpl.this);
            } else {
                handler.sendSequenceEvent(seq, AdErrorCode.AD_DATA_ERROR, null);
            }
        }

        @Override
        public void onSplashAdLoadFail(WindSpreadAdError windSpreadAdError, String s) {
            loadFailed(windSpreadAdError.getErrorCode(), windSpreadAdError.getMessage());
        }

    };
    /**
     * loadStartTime and loadEndTime are wall-clock milliseconds, while expireTimeStamp is on the
     * elapsedRealtime clock.
     */
    public final long loadStartTime;
    public long loadEndTime;
    public long expireTimeStamp;
    /**
     * Shared by both show paths, so a later resume or a repeated attach does not call showAd
     * again.
     */
    public boolean adShown;
    public boolean useFragment;
    public Fragment adFragment;

    /**
     * Added to the fragment's lifecycle in getAdsFragment; the first ON_RESUME shows the ad.
     */
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if(!adShown) {
                adShown = true;
                splashAd.showAd();
            }
        }
    };

    /**
     * Loading starts right away with loadAdOnly; display is left to showAd in the attach or resume
     * path.
     */
    public SigmobSplashAdsImpl(@NonNull UniAdsManager uniAdsManager, @NonNull UUID uuid, @NonNull UniAdsProto$AdsPage page, @NonNull UniAdsProto$AdsPlacement placement, int seq, @NonNull PageLoader.MessageHandler handler) {
        super(uniAdsManager.getApp(), uuid, page, placement);
        loadStartTime = System.currentTimeMillis();
        callbackHelper = new AdEventDispatcher(this);
        this.seq = seq;
        this.handler = handler;
        // Built on the application context and sized to fill its parent in both directions.
        container = new LinearLayout(uniAdsManager.getApp());
        container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        WindSplashAdRequest request = new WindSplashAdRequest(placement.base.placementId, null, null);
        // The SDK receives the placeholder activity, the container to draw into and the listener
        // that reports back to this object.
        splashAd = new WindSplashAD(uniAdsManager.getPlaceholderActivity(), container, request, splashListener);
        splashAd.loadAdOnly();
    }

    /**
     * Tells the page that this placement failed, with the SDK's code and message.
     */
    public final void loadFailed(int code, String message) {
        Map<String, Object> extras = new HashMap<>();
        extras.put("code", code);
        extras.put("message", message);
        handler.sendSequenceEvent(seq, AdErrorCode.INTERNAL_ERROR, extras);
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public boolean isExpired() {
        // An ad that is not ready counts as expired whatever the time; otherwise the result comes
        // from BaseAd.isExpired.
        return !splashAd.isReady() || super.isExpired();
    }

    @NonNull
    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.SIGMOB;
    }

    @NonNull
    @Override
    public AdType getAdsType() {
        return AdType.SPLASH;
    }

    @Nullable
    @Override
    public View getAdsView() {
        // While live, returns the container only in view mode, because in fragment mode the
        // container sits inside the fragment; after recycling it returns null.
        if(!recycled) {
            return useFragment ? null : container;
        }
        new StringBuilder().append("Attempt to show ").append(getAdsType()).append(" from ").append(getAdsProvider())
                .append(" after it has been recycled, please fix this bug");
        return null;
    }

    @Override
    public void registerCallback(@NonNull AdLifecycleListener listener) {
        // A recycled ad ignores new listeners, so no callbacks are routed after recycling.
        if(!recycled) {
            callbackHelper.setListener(listener);
        }
    }

    @Override
    public void onAttach(@NonNull AdsRequestParams<? extends Ad> params) {
        // In fragment mode the ad is shown on resume, otherwise once the view is attached
        useFragment = params.isFragment();
        if(!useFragment) {
            container.addOnAttachStateChangeListener(this);
        }
    }

    @Nullable
    @Override
    public Fragment getAdsFragment() {
        if(!recycled) {
            if(useFragment) {
                // The fragment is created once and reused, so the lifecycle observer is added only
                // once.
                if(adFragment == null) {
                    adFragment = ExpressFragment.create(container);
                    adFragment.getLifecycle().addObserver(lifecycleObserver);
                }
                return adFragment;
            }
            return null;
        }
        new StringBuilder().append("Attempt to show ").append(getAdsType()).append(" from ").append(getAdsProvider())
                .append(" after it has been recycled, please fix this bug");
        return null;
    }

    @Override
    public void onRecycle() {
        // Both show triggers are detached, so neither a later attach nor a resume can call showAd
        // after recycling.
        container.removeOnAttachStateChangeListener(this);
        if(adFragment != null) {
            adFragment.getLifecycle().removeObserver(lifecycleObserver);
        }
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Attach can happen more than once; adShown limits showAd to the first time.
        if(!adShown) {
            adShown = true;
            splashAd.showAd();
        }
    }

    @Override
    public void onViewDetachedFromWindow(View v) {

    }

}
