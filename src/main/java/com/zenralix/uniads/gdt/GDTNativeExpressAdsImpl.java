/*
 * Wraps one GDT NativeExpressAD view in the GDT base ad. The constructor requests a single ad,
 * onADLoaded takes the first view and renders it, and only onRenderSuccess reports success. A
 * render failure, an empty result or no ad is reported as an error. Exposure, click and close go
 * to the callback registry, and recycling destroys the view.
 */
package com.zenralix.uniads.gdt;

import android.view.View;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.List;
import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.ViewAd;

/**
 * GDT native express ad: one view, rendered after loading; the load succeeds once it renders.
 */
public class GDTNativeExpressAdsImpl extends GdtBaseAd implements ViewAd {
    public final NativeExpressAD expressAd;
    public NativeExpressADView adView;

    public GDTNativeExpressAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                                   int sequence, PageLoader.MessageHandler handler, long expireDuration, ADSize size,
                                   boolean biddingEnabled, GdtRtbAd bidding) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, biddingEnabled, bidding);
        // Field initializers run before this constructor body, so the listener declared below is
        // already assigned here.
        expressAd = new NativeExpressAD(manager.getApp(), size, placement.base.placementId, listener);
        // Requests exactly one ad.
        expressAd.loadAD(1);
    }

    public final NativeExpressAD.NativeExpressADListener listener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADLoaded(List<NativeExpressADView> views) {
            if (views == null || views.isEmpty()) {
                // An empty result is treated as an error with no SDK error object.
                notifyError(null);
                return;
            }
            adView = views.get(0);
            // Rendering is asynchronous, and its outcome arrives in onRenderSuccess or
            // onRenderFail.
            adView.render();
        }

        @Override
        public void onNoAD(AdError error) {
            notifyError(error);
        }

        @Override
        public void onRenderSuccess(NativeExpressADView view) {
            // Passes 0 because this callback carries no expiry time.
            notifyLoadSuccess(0);
        }

        @Override
        public void onRenderFail(NativeExpressADView view) {
            notifyError(null);
        }

        @Override
        public void onADExposure(NativeExpressADView view) {
            callbackRegistry.fireShow();
        }

        @Override
        public void onADClicked(NativeExpressADView view) {
            callbackRegistry.fireInteraction();
        }

        @Override
        public void onADClosed(NativeExpressADView view) {
            callbackRegistry.fireDismiss();
        }
    };

    @Override
    public View getAdsView() {
        // Null before a view has loaded and after recycling.
        return recycled ? null : adView;
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.NATIVE_EXPRESS;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
    }

    @Override
    public void onRecycle() {
        // Guards against recycling before any view was loaded.
        if (adView != null) {
            adView.destroy();
        }
    }
}
