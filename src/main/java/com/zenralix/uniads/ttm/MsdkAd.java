/*
 * Wraps one ad already loaded by the mediation SDK so the ad layer can show, time and expire it.
 * MsdkRequestListener sends the SDK's callbacks to this object, which passes them on through its
 * own event dispatcher. The caller's reward listener is picked up in onAttach. After recycling,
 * the dispatcher's listener is cleared and new registrations are refused.
 */
package com.zenralix.uniads.ttm;

import android.app.Activity;
import android.os.SystemClock;
import android.view.View;

import com.bytedance.msdk.api.BaseAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.HashMap;
import java.util.Map;

import ads.page.AdsRequestParams;
import app.ads.api.AdLifecycleListener;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

/**
 * An ad loaded through the mediation SDK: splash, banner and native show as a view, reward,
 * full-screen video and interstitials over the caller's activity.
 */
public class MsdkAd extends com.zenralix.uniads.internal.BaseAd implements ViewAd, FullScreenAd {
    public final BaseAd sdkAd;
    public final Ad.AdType adsType;
    public final AdEventDispatcher eventHelper;
    public final long loadStartTime;
    public final long loadEndTime;
    public final long expireTimeStamp;
    public AdRegistry.RewardVerifyListener rewardListener;

    public MsdkAd(UniAdsManager manager, AdsRequestParams<?> request, UniAdsProto$AdsPlacement placement, Ad.AdType adsType, BaseAd sdkAd) {
        super(manager.getApp(), request.getUuid(), request.getPage(), placement);
        this.sdkAd = sdkAd;
        this.adsType = adsType;
        this.eventHelper = new AdEventDispatcher(this);
        // Both load times are taken in wall-clock milliseconds when the wrapper is built, which is
        // after the SDK load, so start and end are equal.
        this.loadStartTime = System.currentTimeMillis();
        this.loadEndTime = loadStartTime;
        // Expiry uses the boot-relative clock, so changes to the device clock don't move it. For
        // example, built at 1,000,000 ms since boot with a 1,800,000 ms cache interval for this
        // provider and type, the ad expires at 2,800,000.
        this.expireTimeStamp = SystemClock.elapsedRealtime() + manager.getCacheIntervalMs(Ad.AdProvider.MOBRAIN, adsType);
    }

    @Override
    public View getAdsView() {
        return sdkAd.getAdView();
    }

    @Override
    public void show(Activity activity) {
        sdkAd.showAd(activity);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> request) {
        rewardListener = (AdRegistry.RewardVerifyListener) request.getExtra(AdRegistry.rewardVerifyKey);
    }

    /** The video was watched to its end: the caller gets its reward. */
    public void onRewardVerify() {
        // Other ad types ignore the callback, so neither listener hears of a reward.
        if (adsType != Ad.AdType.REWARD_VIDEO) return;
        if (rewardListener != null) {
            // The caller's listener, if onAttach found one, hears first. The dispatcher then
            // reports the reward with an action extra of reward_verify.
            rewardListener.onRewardVerify(true, 1, null, 0, null);
        }
        Map<String, Object> extra = new HashMap<>();
        extra.put("action", "reward_verify");
        eventHelper.onRewarded(extra);
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // A recycled ad takes no new listener, so a late registration cannot start event delivery
        // again.
        if (!recycled) eventHelper.setListener(listener);
    }

    @Override
    public void onRecycle() {
        // Dropping the listener keeps any later SDK callback from reaching the caller.
        eventHelper.setListener(null);
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.MOBRAIN;
    }

    @Override
    public Ad.AdType getAdsType() {
        return adsType;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTimeStamp;
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }
}
