/*
 * Loads one Klevin interstitial ad as soon as it is constructed and exposes it as a full-screen
 * ad. The constructor parses the placement id, starts an SDK load and stores the loaded ad. show
 * later installs this object as the ad's listener, so SDK display callbacks become UniAds events.
 * onRecycle detaches the listener and drops the ad, after which show does nothing.
 */
package com.zenralix.uniads.klevin;

import android.app.Activity;
import android.content.Context;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.tencent.klevin.ads.ad.InterstitialAd;
import com.tencent.klevin.ads.ad.InterstitialAdRequest;

import java.util.Map;
import java.util.UUID;

import app.ads.api.FullScreenAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class KlevinInterstitialAdsImpl extends KlevinAdsImpl implements FullScreenAd, InterstitialAd.InterstitialAdListener {
    /**
     * The constructor overwrites this with the type the provider passed, INTERSTITIAL_EXPRESS or
     * EXT_INTERSTITIAL_EXPRESS.
     */
    public AdType adsType = AdType.EXT_INTERSTITIAL_EXPRESS;
    public InterstitialAd interstitialAd;

    public KlevinInterstitialAdsImpl(Context context, UUID uuid, UniAdsProto$AdsPage adsPageConfig,
                                     UniAdsProto$AdsPlacement adsPlacementConfig, int slotIndex,
                                     PageLoader.MessageHandler messageHandler, long expireInterval,
                                     AdType adType) {
        super(context, uuid, adsPageConfig, adsPlacementConfig, slotIndex, messageHandler, expireInterval);
        this.adsType = adType;
        long posId;
        try {
            // The placement id must parse as a long. For example, "abc" throws, is reported with
            // code 14004 (which KlevinUtils maps to INVALID_ARGUMENTS), and no load is started.
            posId = Long.parseLong(adsPlacementConfig.base.placementId);
        } catch (NumberFormatException nfe) {
            nfe.printStackTrace();
            reportFailure(14004, "Klevin Interstitial Ad placementId format error!");
            return;
        }
        InterstitialAdRequest.Builder builder = new InterstitialAdRequest.Builder();
        builder.setPosId(posId);
        InterstitialAd.load(builder.build(), new InterstitialAd.InterstitialAdLoadListener() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                // Either onAdLoaded or onAdCached reports success, but only onAdLoaded supplies
                // the instance that show needs.
                KlevinInterstitialAdsImpl.this.interstitialAd = interstitialAd;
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
    public void onRecycle() {
        if (interstitialAd != null) {
            interstitialAd.setListener(null);
            interstitialAd = null;
        }
    }

    @Override
    public AdType getAdsType() {
        return adsType;
    }

    @Override
    public void show(Activity activity) {
        // Nothing happens before an ad has been stored or after onRecycle.
        if (interstitialAd == null) {
            return;
        }
        // The listener is attached only at show time, so display callbacks reach this object only
        // for ads that were shown.
        interstitialAd.setListener(this);
        interstitialAd.show();
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> params) {
    }

    @Override
    public void onAdShow(Map<String, Object> map) {
        emitAdEvent(AdEvent.IMPRESSION, map);
    }

    @Override
    public void onAdClick(Map<String, Object> map) {
        emitAdEvent(AdEvent.CLICK, map);
    }

    /**
     * Skipping and dismissing both emit DISMISS.
     */
    @Override
    public void onAdSkip(Map<String, Object> map) {
        emitAdEvent(AdEvent.DISMISS, map);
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
    public void onAdShowFail(int code, String msg) {
        // A display failure goes through the same failure path as a load failure.
        reportFailure(code, msg);
    }
}
