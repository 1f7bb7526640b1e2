/*
 * Wraps a Baidu RewardVideoAd in the shared Baidu reporting base. Load results go to notifyLoaded
 * or reportError, and show, click and close become dispatcher events. onAttach picks up the
 * caller's reward listener from the request extras, and onRewardVerify forwards the SDK's verdict
 * to it. As with the other Baidu ads, a non-RTB ad loads in the constructor and an RTB ad loads in
 * startBidding. Closing recycles the ad.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;

import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.ScreenVideoAdListener;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FullScreenAd;

/**
 * Baidu reward video; loads at once, or once its bid is won; the reward goes to the caller's
 * RewardVerifyListener when one was given.
 */
public class BaiduRewardVideoAdsImpl extends AuctionReporter implements FullScreenAd {
    public final RewardVideoAd rewardAd;
    /**
     * Set in onAttach. While it is null, reward verdicts are dropped.
     */
    public AdRegistry.RewardVerifyListener rewardListener;

    public final ScreenVideoAdListener listener = new ScreenVideoAdListener() {
        @Override
        public void onAdLoaded() {
            // Passing 0 keeps the expiry at load time plus expireDuration.
            notifyLoaded(0);
        }

        @Override
        public void onAdFailed(String message) {
            // This callback has no code, so 0 is mapped.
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
        public void onRewardVerify(boolean verified) {
            if (rewardListener != null) {
                // Only the verified flag comes from the SDK, and the remaining arguments are
                // passed as 0 and null.
                rewardListener.onRewardVerify(verified, 0, null, 0, null);
            }
        }

        @Override
        public void onAdClose() {
            callback.fireDismiss();
            // Dismissal is reported before recycling ends the ad.
            recycle();
        }
    };

    public BaiduRewardVideoAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int sequence,
                                   PageLoader.MessageHandler handler, long expireDuration, String appSid, boolean isRtbAd) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, isRtbAd);
        rewardAd = new RewardVideoAd(manager.getApp(), placement.base.placementId, listener);
        rewardAd.setAppSid(appSid);
        // isRtbAd doubles as biddingEnabled, so either this call or startBidding loads, never
        // both.
        if (!isRtbAd) {
            rewardAd.load();
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        // Reads the listener from the request extra. A value of another type would make the cast
        // throw ClassCastException.
        rewardListener = (AdRegistry.RewardVerifyListener) request.getExtra(AdRegistry.rewardVerifyKey);
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void show(Activity activity) {
        rewardAd.show(activity);
    }

    @Override
    public String getBiddingToken() {
        return biddingEnabled ? rewardAd.getBiddingToken() : super.getBiddingToken();
    }

    @Override
    public void startBidding(String bidResult, int sequence, PageLoader.MessageHandler callback) {
        // Calls super first, so the slot and handler are set before the load reports.
        super.startBidding(bidResult, sequence, callback);
        if (biddingEnabled) {
            rewardAd.setBiddingData(bidResult);
            rewardAd.load();
        }
    }
}
