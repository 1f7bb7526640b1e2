/*
 * Wraps a GDT RewardVideoAD in the GDT base ad. The constructor starts the load, and onADLoad or
 * onError report the result. Exposure and click become callback events. onAttach fetches the
 * caller's reward listener from the request, and onReward forwards a verified reward to it.
 * isExpired also asks the SDK, and closing the video recycles the ad.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;

import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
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
 * GDT reward video; the reward goes to the caller's RewardVerifyListener when one was given.
 */
public class GDTRewardVideoAdsImpl extends GdtBaseAd implements FullScreenAd {
    public final RewardVideoAD rewardAd;
    public AdRegistry.RewardVerifyListener rewardListener;

    public GDTRewardVideoAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                                 int sequence, PageLoader.MessageHandler handler, long expireDuration, boolean biddingEnabled, GdtRtbAd bidding) {
        super(manager.getApp(), uuid, page, placement, sequence, handler, expireDuration, biddingEnabled, bidding);
        // The listener field below is initialized before this constructor body runs, so it is not
        // null here.
        rewardAd = new RewardVideoAD(manager.getApp(), placement.base.placementId, listener);
        rewardAd.loadAD();
    }

    public final RewardVideoADListener listener = new RewardVideoADListener() {
        @Override
        public void onADLoad() {
            // Passes 0 because this callback gives no expiry time.
            notifyLoadSuccess(0);
        }

        @Override
        public void onError(AdError error) {
            notifyError(error);
        }

        @Override
        public void onADShow() {
        }

        @Override
        public void onADExpose() {
            callbackRegistry.fireShow();
        }

        @Override
        public void onADClick() {
            callbackRegistry.fireInteraction();
        }

        @Override
        public void onReward() {
            if (rewardListener != null) {
                // GDT reports only that a reward happened, so the flag is always true and the
                // remaining arguments are 0 and null.
                rewardListener.onRewardVerify(true, 0, null, 0, null);
            }
        }

        @Override
        public void onADClose() {
            callbackRegistry.fireDismiss();
            // Dismissal is fired before recycling, while the listener still exists.
            recycle();
        }
    };

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.REWARD_VIDEO;
    }

    @Override
    public boolean isExpired() {
        // The ad is expired when the SDK says it is no longer valid, even if its own expiry time
        // is still ahead.
        return !rewardAd.isValid() || super.isExpired();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        // A value of another type would make this cast throw ClassCastException. While the
        // listener is null, rewards are dropped.
        rewardListener = (AdRegistry.RewardVerifyListener) request.getExtra(AdRegistry.rewardVerifyKey);
    }

    @Override
    public void onRecycle() {
    }

    @Override
    public void show(Activity activity) {
        rewardAd.showAD(activity);
    }
}
