/*
 * Loads one MTG reward video as soon as it is built and passes the SDK's callbacks on to the ad
 * layer's listener. A bidding source picks the bid handler, which loads from the bid token and
 * later shows from the bid. Otherwise the plain handler loads and shows. prepare() attaches the
 * shared listener before either load starts. The caller's reward-verify listener arrives later
 * through onAttach.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;

import com.mbridge.msdk.out.MBBidRewardVideoHandler;
import com.mbridge.msdk.out.MBRewardVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;
import com.mbridge.msdk.out.RewardVideoListener;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MTGRewardParams;

import java.util.HashMap;
import java.util.UUID;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FullScreenAd;

/**
 * Reward video over the bidding or the plain handler, as the full-screen video; a completed view
 * earns the reward, reported before the close.
 */
public class MtgRewardVideoAd extends MtgAdsImpl implements FullScreenAd {
    public final UniAdsProto$MTGRewardParams rewardParams;
    public final MBRewardVideoHandler rewardHandler;
    /**
     * Set by onAttach from the request's extras. It stays null until then, and the close callback
     * checks for that.
     */
    public AdRegistry.RewardVerifyListener rewardListener;

    public final RewardVideoListener videoListener = new RewardVideoListener() {
        @Override
        public void onVideoLoadSuccess(MBridgeIds ids) {
            notifyLoaded(0);
        }

        @Override
        public void onVideoLoadFail(MBridgeIds ids, String message) {
            notifyLoadError(message);
        }

        @Override
        public void onAdShow(MBridgeIds ids) {
            listener.fireShow();
        }

        @Override
        public void onShowFail(MBridgeIds ids, String message) {
            // A failed show is reported as a dismiss with no show event before it, so the caller
            // still sees the ad end.
            listener.fireDismiss();
        }

        @Override
        public void onVideoAdClicked(MBridgeIds ids) {
            listener.fireInteraction();
        }

        @Override
        public void onAdClose(MBridgeIds ids, RewardInfo info) {
            // Only a view that the SDK marks complete earns the reward. A null info or an early
            // close just dismisses.
            if (info != null && info.isCompleteView()) {
                // The reward goes out before the dismiss below, so a caller that reacts to the
                // close already knows the outcome.
                listener.onRewarded(new HashMap<String, Object>());
                if (rewardListener != null) {
                    rewardListener.onRewardVerify(true, 0, null, 0, null);
                }
            }
            listener.fireDismiss();
        }
    };

    public MtgRewardVideoAd(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                            int index, PageLoader.MessageHandler messageHandler, long timeout, MtgBiddingAd bidAd) {
        super(manager.getApp(), uuid, page, placement, index, messageHandler, timeout, bidAd);
        rewardParams = placement.getRewardParams().mtgRewardParams;
        if (bidAd != null) {
            // The bid handler is stored in the plain-handler field, so show() tells the two apart
            // with instanceof.
            MBBidRewardVideoHandler bidHandler = new MBBidRewardVideoHandler(getContext(), placement.base.placementId, rewardParams.unitId);
            rewardHandler = bidHandler;
            // The field must be set before prepare() uses it. prepare() must run before the load
            // so that mute and the listener already apply when the load's callbacks come.
            prepare();
            bidHandler.loadFromBid(bidAd.getBidToken());
        } else {
            rewardHandler = new MBRewardVideoHandler(getContext(), placement.base.placementId, rewardParams.unitId);
            prepare();
            rewardHandler.load();
        }
    }

    /** Mute and listener go on before the load. */
    public final void prepare() {
        if (rewardParams.muted) {
            // Mute is applied only when the placement's reward params ask for it. Otherwise the
            // handler keeps the SDK's default.
            rewardHandler.playVideoMute(1);
        }
        rewardHandler.setRewardVideoListener(videoListener);
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        rewardListener = (AdRegistry.RewardVerifyListener) request.getExtra(AdRegistry.rewardVerifyKey);
    }

    @Override
    public void show(Activity activity) {
        // A bid-loaded video has to be shown from the bid, so the stored handler's real class
        // picks the call.
        if (rewardHandler instanceof MBBidRewardVideoHandler) {
            ((MBBidRewardVideoHandler) rewardHandler).showFromBid();
        } else {
            rewardHandler.show();
        }
    }
}
