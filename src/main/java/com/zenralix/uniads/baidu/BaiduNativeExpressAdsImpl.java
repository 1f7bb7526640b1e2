/*
 * Wraps a Baidu native express ad in the shared Baidu reporting base. The SDK's ExpressResponse
 * list arrives in onNativeLoad. The first response gets an interaction listener for show and click
 * events, and its view goes into a FrameLayout that this ad hands out. The load starts in the
 * constructor for a non-RTB ad, or in startBidding once the bid data is set. Recycling empties the
 * container.
 */
package com.zenralix.uniads.baidu;

import android.view.View;
import android.widget.FrameLayout;

import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.ExpressResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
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
 * Baidu native express ad: the first ad of the load, shown in a container; loads at once, or
 * once its bid is won.
 */
public class BaiduNativeExpressAdsImpl extends AuctionReporter implements ViewAd {
    public final BaiduNativeManager nativeManager;
    public final FrameLayout container;

    public final BaiduNativeManager.ExpressAdListener listener = new BaiduNativeManager.ExpressAdListener() {
        @Override
        public void onNativeLoad(List<ExpressResponse> ads) {
            // A null or empty list counts as a failed load with code 0.
            if (ads == null || ads.isEmpty()) {
                reportError(0, "no ads");
                return;
            }
            // Only the first response is used, and any others are dropped.
            ExpressResponse ad = ads.get(0);
            ad.setInteractionListener(new ExpressResponse.ExpressInteractionListener() {
                @Override
                public void onAdExposed() {
                    callback.fireShow();
                }

                @Override
                public void onAdClick() {
                    callback.fireInteraction();
                }
            });
            // The view goes into the container before the load is reported, so the page already
            // receives a filled view.
            container.addView(ad.getExpressAdView());
            notifyLoaded(0);
        }

        @Override
        public void onNativeFail(int code, String message) {
            reportError(code, message);
        }
    };

    public BaiduNativeExpressAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int sequence,
                                     PageLoader.MessageHandler handler, long expireDuration, String appSid, boolean isRtbAd) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, isRtbAd);
        container = new FrameLayout(manager.getApp());
        nativeManager = new BaiduNativeManager(manager.getApp(), placement.base.placementId);
        nativeManager.setAppSid(appSid);
        if (!isRtbAd) {
            // Uses default request parameters. The same listener serves both load paths.
            nativeManager.loadExpressAd(new RequestParameters.Builder().build(), listener);
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.NATIVE_EXPRESS;
    }

    @Override
    public View getAdsView() {
        // After recycling no view is handed out, even though the container still exists.
        return recycled ? null : container;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
    }

    @Override
    public void onRecycle() {
        // Drops the SDK view so the container shows nothing further.
        container.removeAllViews();
    }

    @Override
    public String getBiddingToken() {
        // Without bidding this is the base's null token.
        return biddingEnabled ? nativeManager.getBiddingToken() : super.getBiddingToken();
    }

    @Override
    public void startBidding(String bidResult, int sequence, PageLoader.MessageHandler callback) {
        // Calls super first, so the result has somewhere to go before loadExpressAd can call back.
        super.startBidding(bidResult, sequence, callback);
        if (biddingEnabled) {
            nativeManager.setBiddingData(bidResult);
            nativeManager.loadExpressAd(new RequestParameters.Builder().build(), listener);
        }
    }
}
