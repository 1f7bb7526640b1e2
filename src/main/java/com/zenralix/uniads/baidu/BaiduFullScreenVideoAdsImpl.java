/*
 * Wraps a Baidu FullScreenVideoAd in the shared Baidu reporting base. SDK load results go to
 * notifyLoaded or reportError, and show, click and close become dispatcher events. A non-RTB ad
 * loads in the constructor, while an RTB ad waits for startBidding to hand over the won bid and
 * then loads. Closing the video recycles the ad, so each instance is shown at most once.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.ScreenVideoAdListener;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FullScreenAd;

/**
 * Baidu full-screen video; loads at once, or once its bid is won.
 */
public class BaiduFullScreenVideoAdsImpl extends AuctionReporter implements FullScreenAd {
    public final FullScreenVideoAd videoAd;

    public final ScreenVideoAdListener listener = new ScreenVideoAdListener() {
        @Override
        public void onAdLoaded() {
            // Passing 0 keeps the base expiry of load time plus expireDuration.
            notifyLoaded(0);
        }

        @Override
        public void onAdFailed(String message) {
            // This SDK callback carries no code, so 0 is mapped.
            reportError(0, message);
        }

        @Override
        public void onAdShow() {
            callback.fireShow();
        }

        @Override
        public void onAdClick() {
            callback.fireInteraction();
        }

        @Override
        public void onAdClose() {
            callback.fireDismiss();
            // Dismissal is reported before recycling, while the listener is still registered.
            recycle();
        }
    };

    public BaiduFullScreenVideoAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int sequence,
                                   PageLoader.MessageHandler handler, long expireDuration, String appSid, boolean isRtbAd) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, isRtbAd);
        videoAd = new FullScreenVideoAd(manager.getApp(), placement.base.placementId, listener);
        videoAd.setAppSid(appSid);
        // isRtbAd is also the base's biddingEnabled, so exactly one of the constructor and
        // startBidding starts the load.
        if (!isRtbAd) {
            videoAd.load();
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.FULLSCREEN_VIDEO;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void show(Activity activity) {
        videoAd.show(activity);
    }

    @Override
    public String getBiddingToken() {
        // The base returns null when bidding is off.
        return biddingEnabled ? videoAd.getBiddingToken() : super.getBiddingToken();
    }

    @Override
    public void startBidding(String bidResult, int sequence, PageLoader.MessageHandler callback) {
        // Calls super first, so the slot and handler are in place before the load can report.
        super.startBidding(bidResult, sequence, callback);
        if (biddingEnabled) {
            videoAd.setBiddingData(bidResult);
            videoAd.load();
        }
    }
}
