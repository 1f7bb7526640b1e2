/*
 * Loads and shows an interstitial express ad through the GDT unified interstitial SDK object,
 * configured from the placement's interstitial params and loaded from the constructor. The ad
 * listener reports success on receipt or, with caching on and pattern type 2, when the video is
 * cached, and passes every no-ad error on. Unlike the full-screen video variant, it keeps no ready
 * or completed flags, no media listener and no placeholder activity. Bidding outcomes, logging,
 * expiry and recycling follow the same steps as GdtFullScreenVideoAd.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import app.ads.api.FullScreenAd;
import app.rtb.BiddingAd;

public class GdtInterstitialExpressAd extends GdtBaseAd implements FullScreenAd {
    public UnifiedInterstitialAD unifiedAd;
    public UniAdsProto$InterstitialExpressParams expressParams;

    public GdtInterstitialExpressAd(
            Activity context,
            UUID placementId,
            UniAdsProto$AdsPage adsPage,
            UniAdsProto$AdsPlacement adsPlacement,
            int maxContent,
            PageLoader.MessageHandler messageHandler, long timeToLive, boolean supportBidding,
            GdtRtbAd placementLoadedAd) {
        // The base class receives the activity itself here, not its application.
        super(context, placementId, adsPage, adsPlacement, maxContent, messageHandler, timeToLive,
                supportBidding, placementLoadedAd);
        expressParams = adsPlacement.getInterstitialExpressParams();
        // A missing params message is replaced by a default instance before its options are read.
        if (expressParams == null) {
            expressParams = new UniAdsProto$InterstitialExpressParams();
        }
        String bidToken = getBidToken();
        // Without a bid token the plain SDK constructor is used; with one, the token is passed as
        // the final argument.
        if (bidToken == null) {
            unifiedAd = new UnifiedInterstitialAD(context, adsPlacement.base.placementId, adListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(context, adsPlacement.base.placementId, adListener, null, bidToken);
        }
        unifiedAd.setVideoOption(GdtAdsHelper.toVideoOption(expressParams.gdtVideoOption));
        int minDuration = expressParams.gdtVideoOption.minVideoDuration;
        // Here zero is also passed on, so a minimum of 0 is set explicitly; only negative values
        // are skipped.
        if (minDuration >= 0) {
            unifiedAd.setMinVideoDuration(minDuration);
        }
        int maxDuration = expressParams.gdtVideoOption.maxVideoDuration;
        if (maxDuration > 0) {
            // The maximum is clamped to 5..60, e.g. 120 becomes 60 and 1 becomes 5; zero or
            // negative sets nothing.
            unifiedAd.setMaxVideoDuration(Math.max(5, Math.min(60, maxDuration)));
        }
        // With RTB on, sendRtbTimeout goes to the message handler before loading starts.
        if (expressParams.gdtVideoOption.rtbEnabled) {
            messageHandler.sendRtbTimeout();
        }
        // loadAD starts the request; the listener was attached through the constructor, and
        // options were set above.
        unifiedAd.loadAD();
    }

    public final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // Reads the ad JSON, then bids with the SDK's eCPM and fixed arguments when RTB is on.
            // When bidding is enabled, it routes downloads through the shared auto-confirm
            // listener.
            loadExtraConfig();
            if (expressParams.gdtVideoOption.rtbEnabled){
                startBidding(unifiedAd.getECPM(), 2, 1.1f, 0.95f);
            }
            if (biddingEnabled){
                unifiedAd.setDownloadConfirmListener(GdtDownloadConfirmListener.instance);
            }
            // Success is reported now unless caching is on and the pattern type is 2; in that case
            // onVideoCached reports it once the video is cached.
            if (!expressParams.mediaCacheParams.enabled ||
                    unifiedAd.getAdPatternType() != 2) {
                notifyLoadSuccess(0);
            }
        }

        @Override
        public void onVideoCached() {
            if (expressParams.mediaCacheParams.enabled &&
                    unifiedAd.getAdPatternType() == 2) {
                // GDT 视频广告缓存成功，可以显示了
                notifyLoadSuccess(0);
            }
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADExposure() {
            callbackRegistry.fireShow();
        }

        @Override
        public void onADClicked() {
            callbackRegistry.fireInteraction();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADClosed() {
            // Dismissal is reported before recycle, which ends in onRecycle closing and destroying
            // the SDK object.
            callbackRegistry.fireDismiss();
            recycle();
        }

        @Override
        public void onRenderSuccess() {

        }

        @Override
        public void onRenderFail() {

        }

        @Override
        public void onNoAD(AdError adError) {
            // The error is passed on without any state change; nothing here blocks a later success
            // report.
            notifyError(adError);
        }
    };

    // 读取 SDK 内部对象中的广告 JSON 数据
    public final void loadExtraConfig() {
        // Walks a fixed chain of field names inside the SDK object and casts the end to
        // JSONObject; parseFromJson runs only on a non-null result.
        JSONObject jsonObject = (JSONObject) AdUtils.wrap(unifiedAd)
                .getField("a").getField("c").getField("c").getField("b").getField("c").getField("e").getField("a").getField("d").getField("y").getField("M")
                .cast(JSONObject.class);
        if (jsonObject != null) {
            parseFromJson(jsonObject);
        }
    }

    @Override
    public void onAttach(AdsRequestParams<? extends Ad> adsRequestParams) {

    }

    @Override
    public Ad.AdType getAdsType() {
        return Ad.AdType.INTERSTITIAL_EXPRESS;
    }

    @Override
    public boolean isExpired() {
        // Expired once the SDK says the ad is invalid, or when the base class's time-to-live check
        // does.
        return !unifiedAd.isValid() || super.isExpired();
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog eventLog) {
        String networkName = unifiedAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(networkName)) {
            eventLog.put("gdt_ad_network_name", networkName);
        }
        // Empty network and level strings are skipped, and the eCPM is logged only when not
        // negative.
        eventLog.put("gdt_ad_pattern", GdtBaseAd.getTemplateName(unifiedAd.getAdPatternType()));
        String ecpmLevel = unifiedAd.getECPMLevel();
        if (!TextUtils.isEmpty(ecpmLevel)) {
            eventLog.put("gdt_ecpm_level", ecpmLevel);
        }
        if (unifiedAd.getECPM() >= 0) {
            eventLog.put("gdt_ecpm", unifiedAd.getECPM());
        }
        return super.logAds(eventLog);
    }

    @Override
    public void onBidLose(
            Context context, BiddingAd.BidLossReason reason, int winnerECPM, Ad.AdProvider winner) {
        int code = GdtBaseAd.toBiddingResultCode(reason);
        if (unifiedAd != null) {
            if (winner != null) {
                // The winner's eCPM is scaled by 100, e.g. 8 becomes 800; an unknown winner
                // reports price 0 and a null name.
                unifiedAd.sendLossNotification(winnerECPM * 100, code, winner.name);
            } else {
                unifiedAd.sendLossNotification(0, code, null);
            }
        }
    }

    @Override
    public void onBidWin(Context context) {
        // Uses the base class's eCPM, scaled by 100 like the loss price.
        unifiedAd.sendWinNotification(getAdsEcpm() * 100);
    }

    @Override
    public void onRecycle() {
        unifiedAd.close();
        unifiedAd.destroy();
    }

    @Override
    public void show(Activity activity) {
        // Uses show rather than showFullScreenAD, with the caller's activity.
        unifiedAd.show(activity);
    }
}
