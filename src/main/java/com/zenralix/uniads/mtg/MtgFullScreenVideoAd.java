/*
 * Loads and shows a full-screen interstitial video through MBridge, in bidding or plain mode
 * depending on whether a bid ad is passed in. The constructor builds exactly one of the two SDK
 * handlers, applies the mute setting, attaches the shared listener and starts loading at once.
 * show then plays from whichever handler exists. The listener turns SDK callbacks into the base
 * class's load result and into show, click and dismiss events on listener.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams;
import com.mbridge.msdk.interstitialvideo.out.InterstitialVideoListener;
import com.mbridge.msdk.interstitialvideo.out.MBBidInterstitialVideoHandler;
import com.mbridge.msdk.interstitialvideo.out.MBInterstitialVideoHandler;
import com.mbridge.msdk.out.MBridgeIds;
import com.mbridge.msdk.out.RewardInfo;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.FullScreenAd;

import java.util.UUID;

public class MtgFullScreenVideoAd extends MtgAdsImpl implements FullScreenAd {
    public final UniAdsProto$FullScreenVideoParams videoParams;
    public final MBInterstitialVideoHandler interstitialHandler;
    public final MBBidInterstitialVideoHandler bidInterstitialHandler;
    /**
     * Loading counts as finished only on onVideoLoadSuccess, when the video itself is ready, not
     * on the earlier onLoadSuccess. A close that carries a reward is ignored here, and only the
     * plain onAdClose fires a dismiss.
     */
    public final InterstitialVideoListener videoListener =
            new InterstitialVideoListener() {
                @Override
                public void onLoadSuccess(MBridgeIds mBridgeIds) {
                }

                @Override
                public void onVideoLoadSuccess(MBridgeIds mBridgeIds) {
                    notifyLoaded(0);
                }

                @Override
                public void onVideoLoadFail(MBridgeIds mBridgeIds, String s) {
                    notifyLoadError(s);
                }

                @Override
                public void onAdShow(MBridgeIds mBridgeIds) {
                    listener.fireShow();
                }

                // A show failure is reported as a close, so the caller's flow goes on.
                @Override
                public void onShowFail(MBridgeIds mBridgeIds, String s) {
                    listener.fireDismiss();
                }

                @Override
                public void onVideoAdClicked(MBridgeIds mBridgeIds) {
                    listener.fireInteraction();
                }

                @Override
                public void onVideoComplete(MBridgeIds mBridgeIds) {
                }

                @Override
                public void onEndcardShow(MBridgeIds mBridgeIds) {
                }

                @Override
                public void onAdClose(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                    listener.fireDismiss();
                }

                @Override
                public void onAdCloseWithIVReward(MBridgeIds mBridgeIds, RewardInfo rewardInfo) {
                }
            };

    public MtgFullScreenVideoAd(
            UniAdsManager manager,
            UUID uuid,
            UniAdsProto$AdsPage page,
            UniAdsProto$AdsPlacement placement,
            int index,
            PageLoader.MessageHandler messageHandler,
            long timeout,
            MtgBiddingAd bidAd) {
        super(manager.getApp(), uuid, page, placement, index, messageHandler, timeout, bidAd);
        this.videoParams = placement.getFullScreenVideoParams();
        // After either branch exactly one handler is non-null, and show relies on this to choose
        // the playback call.
        if (bidAd != null) {
            interstitialHandler = null;
            bidInterstitialHandler =
                    new MBBidInterstitialVideoHandler(
                            getContext(), placement.base.placementId, videoParams.mtgInterstitialVideoParams.unitId);
            // Mute is applied on the same handler that loads and later plays, before its load
            // starts.
            if (videoParams.mtgInterstitialVideoParams.muted) {
                bidInterstitialHandler.playVideoMute(1);
            }
            // The listener is attached before the load call, so the load result is routed to this
            // object.
            bidInterstitialHandler.setRewardVideoListener(videoListener);
            // The token comes from the winning bid response and selects the creative to load. A
            // null token is passed through unchanged.
            bidInterstitialHandler.loadFromBid(bidAd.getBidToken());
        } else {
            bidInterstitialHandler = null;
            interstitialHandler = new MBInterstitialVideoHandler(
                    getContext(), placement.base.placementId, videoParams.mtgInterstitialVideoParams.unitId);
            if (videoParams.mtgInterstitialVideoParams.muted) {
                interstitialHandler.playVideoMute(1);
            }
            // In plain mode no token is involved; the unit id from the placement alone drives the
            // load.
            interstitialHandler.setRewardVideoListener(videoListener);
            interstitialHandler.load();
        }
    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.FULLSCREEN_VIDEO;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> requestParams) {
    }

    @Override
    public void show(Activity activity) {
        if (bidInterstitialHandler != null) {
            bidInterstitialHandler.showFromBid();
        } else if (interstitialHandler != null) {
            interstitialHandler.show();
        }
    }
}
