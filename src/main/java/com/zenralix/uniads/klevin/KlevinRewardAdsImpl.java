/*
 * Loads one Klevin reward video ad on construction and passes its display and reward callbacks on
 * as UniAds events and host reward verification. Request options come from the placement's Klevin
 * reward params, with a default message used when they are absent. onAttach reads the host
 * callbacks from request extras under the keys the provider registered. show installs this object
 * as the SDK listener, and onRecycle removes it.
 */
package com.zenralix.uniads.klevin;

import android.app.Activity;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$KlevinRewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.tencent.klevin.ads.ad.RewardAd;
import com.tencent.klevin.ads.ad.RewardAdRequest;

import java.util.Map;
import java.util.UUID;

import app.ads.api.FullScreenAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class KlevinRewardAdsImpl extends KlevinAdsImpl implements FullScreenAd, RewardAd.RewardAdListener {
    /**
     * Stays null when the constructor returns early on a bad placement id.
     */
    public UniAdsProto$RewardParams rewardParams;
    public AdRegistry.AdCallback interactionListener;
    public AdRegistry.RewardVerifyListener hostCallback;
    public RewardAd rewardAd;

    public KlevinRewardAdsImpl(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page,
                               UniAdsProto$AdsPlacement placement, int slotIndex,
                               PageLoader.MessageHandler messageHandler, long expireInterval) {
        super(manager.getApp(), uuid, page, placement, slotIndex, messageHandler, expireInterval);
        long posId;
        try {
            posId = Long.parseLong(placement.base.placementId);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            reportFailure(14004, "Klevin RewardVideo Ad placementId format error!");
            return;
        }
        rewardParams = placement.getRewardParams();
        // Either the reward params or their Klevin part may be missing, and both cases fall back
        // to a default-constructed message.
        UniAdsProto$KlevinRewardParams klevinRewardParams = rewardParams == null ? null : rewardParams.klevinRewardParams;
        if (klevinRewardParams == null) {
            klevinRewardParams = new UniAdsProto$KlevinRewardParams();
        }

        RewardAdRequest.Builder builder = new RewardAdRequest.Builder();
        builder.autoMute(klevinRewardParams.rewardEnabled).setRewardTrigger(klevinRewardParams.style).setPosId(posId);
        // A rewardAmount of 0 leaves the SDK's default reward time in place; any non-zero value,
        // for example 15, is passed to setRewardTime.
        if (klevinRewardParams.rewardAmount != 0) {
            builder.setRewardTime(klevinRewardParams.rewardAmount);
        }
        RewardAd.load(builder.build(), new RewardAd.RewardAdLoadListener() {
            @Override
            public void onAdLoaded(RewardAd ad) {
                // Only onAdLoaded stores the ad; onAdCached reports success without one.
                rewardAd = ad;
                reportSuccess();
            }

            @Override
            public void onAdCached() {
                reportSuccess();
            }

            @Override
            public void onAdFail(int code, String msg) {
                reportFailure(code, msg);
            }
        });
    }

    @Override
    public AdType getAdsType() {
        return AdType.REWARD_VIDEO;
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        // Both fields may end up null; onReward checks hostCallback before using it, and
        // interactionListener is not read elsewhere in this class.
        interactionListener = (AdRegistry.AdCallback) params.getExtra(AdRegistry.callbackKey);
        hostCallback = (AdRegistry.RewardVerifyListener) params.getExtra(AdRegistry.rewardVerifyKey);
    }

    @Override
    public void onRecycle() {
        if (rewardAd != null) {
            rewardAd.setListener(null);
            rewardAd = null;
        }
    }

    @Override
    public void show(Activity activity) {
        // Nothing happens before an ad has been stored or after onRecycle.
        if (rewardAd == null) {
            return;
        }
        rewardAd.setListener(this);
        rewardAd.show();
    }

    @Override
    public void onAdShow(Map<String, Object> map) {
        emitAdEvent(AdEvent.IMPRESSION, map);
    }

    @Override
    public void onAdClick(Map<String, Object> map) {
        emitAdEvent(AdEvent.CLICK, map);
    }

    @Override
    public void onAdFinish(Map<String, Object> map) {
        emitAdEvent(AdEvent.COMPLETE, map);
    }

    @Override
    public void onAdDismiss(Map<String, Object> map) {
        emitAdEvent(AdEvent.DISMISS, map);
    }

    @Override
    public void onAdSkip(Map<String, Object> map) {
        // For this reward video, skipping is reported as COMPLETE, while the interstitial reports
        // a skip as DISMISS.
        emitAdEvent(AdEvent.COMPLETE, map);
    }

    @Override
    public void onAdShowFail(int code, String msg) {
        reportFailure(code, msg);
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward is always reported as verified with zero and null details; nothing from the
        // SDK's map is passed on.
        if (hostCallback != null) {
            hostCallback.onRewardVerify(true, 0, null, 0, null);
        }
    }
}
