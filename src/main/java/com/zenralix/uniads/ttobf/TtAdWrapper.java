/*
 * Base for TT SDK ads. It holds one loaded SDK ad, subscribes itself to that ad's interaction
 * callbacks, and turns them into show, click, dismiss and reward events on the inherited
 * dispatcher. Closing dismisses and recycles the ad, and recycling unsubscribes from the SDK ad.
 * Subclasses fix the ad type and choose view or full-screen display.
 */
package com.zenralix.uniads.ttobf;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.VfAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import ads.page.AdsRequestParams;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

/**
 * An ad of the renamed TT SDK: it wraps one loaded SDK ad and reports its show, click, close and
 * reward to the caller.
 */
public abstract class TtAdWrapper extends ads.tt.BaseAd implements VfAd.InteractionListener {
    public final VfAd vfAd;
    public AdRegistry.RewardVerifyListener rewardListener;

    public TtAdWrapper(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                       long startTime, Ad.AdType adType, VfAd vfAd) {
        super(manager, uuid, page, placement, startTime, adType);
        this.vfAd = vfAd;
        // Subscribing here means callbacks can arrive as soon as the wrapper exists. onRecycle
        // undoes it.
        vfAd.setInteractionListener(this);
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
        // Stays null when the request carries no listener, and onRewardVerify checks for that.
        rewardListener = (AdRegistry.RewardVerifyListener) params.getExtra(AdRegistry.rewardVerifyKey);
    }

    @Override
    public void onAdShow() {
        eventHelper.fireShow();
    }

    @Override
    public void onAdClicked() {
        eventHelper.fireInteraction();
    }

    @Override
    public void onAdClose() {
        // Dismiss comes first, then recycle, so the caller hears the close before the SDK ad is
        // unsubscribed.
        eventHelper.fireDismiss();
        recycle();
    }

    /** Only a reward video rewards the caller. */
    @Override
    public void onRewardVerify(boolean verified) {
        if (getAdsType() != Ad.AdType.REWARD_VIDEO) return;
        if (rewardListener != null) {
            // The caller's listener hears both outcomes, with the SDK's verified flag passed
            // through as it came.
            rewardListener.onRewardVerify(verified, 1, null, 0, null);
        }
        // The dispatcher's reward fires only for a verified reward. A failed verification reaches
        // only the listener above.
        if (verified) {
            Map<String, Object> extra = new HashMap<>();
            extra.put("action", "reward_verify");
            eventHelper.onRewarded(extra);
        }
    }

    @Override
    public void onRecycle() {
        super.onRecycle();
        // Unsubscribing after the base cleanup means no late SDK callback reaches a recycled
        // wrapper.
        vfAd.setInteractionListener(null);
    }

    public static class TtSplash extends TtAdWrapper implements ViewAd {
        public TtSplash(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                        long startTime, VfAd ad) {
            // A splash is offered only as the SDK ad's own view, with no full-screen show.
            super(manager, uuid, page, placement, startTime, Ad.AdType.SPLASH, ad);
        }

        @Override
        public View getAdsView() {
            return vfAd.getAdView();
        }
    }

    /** A native ad shown full screen as the ext interstitial. */
    public static class TTExtInterstitialExpress extends TtAdWrapper implements FullScreenAd {
        public TTExtInterstitialExpress(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                                        long startTime, VfAd ad) {
            super(manager, uuid, page, placement, startTime, Ad.AdType.EXT_INTERSTITIAL_EXPRESS, ad);
        }

        @Override
        public void show(Activity activity) {
            vfAd.showAd(activity);
        }
    }
}
