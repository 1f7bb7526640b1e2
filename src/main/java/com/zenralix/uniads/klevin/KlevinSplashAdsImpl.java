/*
 * Loads a Klevin splash ad on construction and shows it only once the host has put its full-screen
 * container on screen. The host receives the container either as a plain view or wrapped in an
 * ExpressFragment, and onAttach picks the mode from the request params. In view mode a
 * window-attach listener triggers the show, and in fragment mode a lifecycle observer does it on
 * ON_RESUME. The attached flag keeps the show attempt to at most one, and onRecycle removes both
 * hooks and the SDK listener.
 */
package com.zenralix.uniads.klevin;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.ExpressFragment;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$KlevinSplashParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;
import com.tencent.klevin.ads.ad.SplashAd;
import com.tencent.klevin.ads.ad.SplashAdRequest;

import java.util.Collections;
import java.util.UUID;

import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class KlevinSplashAdsImpl extends KlevinAdsImpl implements ViewAd, FragmentAd, SplashAd.SplashAdLoadListener, SplashAd.SplashAdListener {
    /**
     * Created only after the placement id parses; it stays null on that early return and again
     * after onRecycle.
     */
    public LinearLayout container;
    public boolean useFragment;
    public ExpressFragment adsFragment;
    public SplashAd splashAd;
    /**
     * Shared by both triggers and set before showSplashAd runs, so a second attach or resume does
     * nothing.
     */
    public boolean attached;
    public final View.OnAttachStateChangeListener attachStateListener = new View.OnAttachStateChangeListener() {
        @Override
        public void onViewAttachedToWindow(View v) {
            if (!attached) {
                attached = true;
                showSplashAd();
            }
        }

        @Override
        public void onViewDetachedFromWindow(View v) {

        }
    };
    public final LifecycleObserver lifecycleObserver = new LifecycleObserver() {
        // In fragment mode the fragment's resume, not a window attach, is the signal to show.
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        public void onResume() {
            if (!attached) {
                attached = true;
                showSplashAd();
            }
        }
    };

    public KlevinSplashAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage adsPageConfig, UniAdsProto$AdsPlacement adsPlacementConfig, int slotIndex, PageLoader.MessageHandler messageHandler, long expireInterval) {
        super(manager.getApp(), uuid, adsPageConfig, adsPlacementConfig, slotIndex, messageHandler, expireInterval);
        long posId;
        try {
            posId = Long.parseLong(adsPlacementConfig.base.placementId);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            reportFailure(14004, "Klevin splash Ad placementId format error!");
            return;
        }
        container = new LinearLayout(manager.getApp());
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        container.setLayoutParams(lp);
        UniAdsProto$SplashParams splashParams = adsPlacementConfig.getSplashParams();
        UniAdsProto$KlevinSplashParams klevinSplashParams = splashParams == null ? null : splashParams.klevinSplashParams;
        if (klevinSplashParams == null) {
            klevinSplashParams = new UniAdsProto$KlevinSplashParams();
        }
        SplashAdRequest.Builder builder = new SplashAdRequest.Builder();
        // timeoutMillis becomes the SDK wait time; when the params are absent, the
        // default-constructed message supplies it.
        builder.setWaitTime(klevinSplashParams.timeoutMillis).setPosId(posId);
        // This object is the load listener: onAdLoad stores the ad and reports success, and the
        // render and load failure callbacks report failure.
        SplashAd.load(builder.build(), this);
    }

    public final void showSplashAd() {
        if (splashAd != null) {
            splashAd.setListener(this);
            splashAd.show();
        }
    }

    @Override
    public AdType getAdsType() {
        return AdType.SPLASH;
    }

    @Override
    public View getAdsView() {
        // Only one of getAdsView and getAdsFragment returns non-null, chosen by the useFragment
        // value set in onAttach.
        return useFragment ? null : container;
    }

    @Override
    public Fragment getAdsFragment() {
        if (useFragment) {
            // The fragment is created once on first request and reused, so the observer is added
            // only once.
            if (adsFragment == null) {
                adsFragment = ExpressFragment.create(container);
                adsFragment.getLifecycle().addObserver(lifecycleObserver);
            }
            return adsFragment;
        }
        return null;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        // useFragment defaults to false, so calls made before onAttach see view mode; only view
        // mode registers the window-attach listener.
        useFragment = params.isFragment();
        if (!useFragment) {
            container.addOnAttachStateChangeListener(attachStateListener);
        }
    }

    @Override
    public void onAdLoad(SplashAd splashAd) {
        this.splashAd = splashAd;
        reportSuccess();
    }

    @Override
    public void onAdRenderFailed(int code, String msg) {
        reportFailure(code, msg);
    }

    @Override
    public void onAdLoadFailed(int code, String msg) {
        reportFailure(code, msg);
    }

    @Override
    public void onAdClick() {
        // These SDK callbacks carry no data, so events go out with an empty map.
        emitAdEvent(AdEvent.CLICK, Collections.emptyMap());
    }

    @Override
    public void onAdShow() {
        emitAdEvent(AdEvent.IMPRESSION, Collections.emptyMap());
    }

    @Override
    public void onAdSkip() {
        emitAdEvent(AdEvent.DISMISS, Collections.emptyMap());
    }

    @Override
    public void onAdTick(long l) {
    }

    @Override
    public void onRecycle() {
        // Each trigger is removed before its reference is dropped, so a later attach or resume no
        // longer reaches this object.
        if (container != null) {
            container.removeOnAttachStateChangeListener(attachStateListener);
            container = null;
        }
        if (adsFragment != null) {
            adsFragment.getLifecycle().removeObserver(lifecycleObserver);
            adsFragment = null;
        }
        if (splashAd != null) {
            splashAd.setListener(null);
            splashAd = null;
        }
    }
}
