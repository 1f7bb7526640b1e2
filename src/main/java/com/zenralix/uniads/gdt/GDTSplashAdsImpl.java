/*
 * Wraps a GDT SplashAD in the GDT base ad. The constructor creates a FrameLayout, listens for it
 * being attached, and fetches the ad without showing it. Load success carries the SDK's expiry
 * timestamp to the base. When the container reaches a window, onViewAttachedToWindow shows the
 * splash into it. Exposure, click and dismissal become callback events, and recycling stops
 * listening for attachment.
 */
package com.zenralix.uniads.gdt;

import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.ViewAd;

/**
 * GDT splash: fetched on construction, shown into its container once the container is attached.
 */
public class GDTSplashAdsImpl extends GdtBaseAd implements ViewAd, View.OnAttachStateChangeListener {
    public final FrameLayout container;
    public final SplashAD splashAd;

    public GDTSplashAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                            int sequence, PageLoader.MessageHandler handler, long expireDuration, boolean biddingEnabled, GdtRtbAd bidding) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, biddingEnabled, bidding);
        container = new FrameLayout(manager.getApp());
        // Registered before the fetch, so an attach that happens at any point after construction
        // triggers the show.
        container.addOnAttachStateChangeListener(this);
        // The timeout is narrowed from long to int for the SDK. The listener field is already set
        // because initializers run before this body.
        splashAd = new SplashAD(manager.getApp(), placement.base.placementId, listener, (int) placement.base.timeoutMillis);
        // Loads only. Display waits for the container to be attached.
        splashAd.fetchAdOnly();
    }

    public final SplashADListener listener = new SplashADListener() {
        @Override
        public void onADLoaded(long expireTimestamp) {
            // Forwards the SDK's own expiry time instead of 0, unlike the other GDT ads.
            notifyLoadSuccess(expireTimestamp);
        }

        @Override
        public void onNoAD(AdError error) {
            notifyError(error);
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADExposure() {
            callbackRegistry.fireShow();
        }

        @Override
        public void onADClicked() {
            callbackRegistry.fireInteraction();
        }

        @Override
        public void onADTick(long millisUntilFinished) {
        }

        @Override
        public void onADDismissed() {
            // Fires the dismissal only, without recycling here.
            callbackRegistry.fireDismiss();
        }
    };

    @Override
    public View getAdsView() {
        // Null once recycled, even though the container still exists.
        return recycled ? null : container;
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.SPLASH;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
    }

    @Override
    public void onRecycle() {
        // After recycling, attaching the container no longer shows the splash.
        container.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(View v) {
        // Every attach of the container calls showAd with it.
        splashAd.showAd(container);
    }

    @Override
    public void onViewDetachedFromWindow(View v) {
    }
}
