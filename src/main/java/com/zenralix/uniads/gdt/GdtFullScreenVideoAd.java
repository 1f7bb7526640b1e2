/*
 * Loads and shows one full-screen video ad through the GDT unified interstitial SDK object, which
 * the constructor configures from the placement's video params and then starts loading. The
 * outcome arrives through two listeners. The ad listener reports success on receipt or, when media
 * caching is on and the pattern type is 2, only once the video is cached. The media listener
 * reports video errors only in that caching case. adCompleted stops a success after an error,
 * adReady stops a video error after success, and every outcome finishes an optional placeholder
 * activity. Closing the ad recycles it, which closes and destroys the SDK object.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.PlaceholderActivity;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.interstitial2.UnifiedInterstitialMediaListener;
import com.qq.e.comm.util.AdError;

import java.util.UUID;

import org.json.JSONObject;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import app.ads.api.FullScreenAd;
import app.rtb.BiddingAd;

public class GdtFullScreenVideoAd extends GdtBaseAd implements FullScreenAd {
    public final UnifiedInterstitialAD unifiedAd;
    public UniAdsProto$FullScreenVideoParams videoParams;
    /**
     * Set when success is reported; onVideoError checks it so a video failure after a successful
     * load is not reported.
     */
    public boolean adReady = false;
    /**
     * Set when an error is reported (no ad, or a video error while caching); both success paths
     * check it so a later receive or cache event cannot report success.
     */
    public boolean adCompleted = false;
    /**
     * Held only when the constructor got a PlaceholderActivity; each outcome finishes it and sets
     * it to null, so it is finished at most once.
     */
    public Activity activity;

    public GdtFullScreenVideoAd(
            Activity context,
            UUID placementId,
            UniAdsProto$AdsPage adsPage,
            UniAdsProto$AdsPlacement adsPlacement,
            int maxContent,
            PageLoader.MessageHandler messageHandler, long timeToLive, boolean supportBidding,
            GdtRtbAd placementLoadedAd) {
        // The base class gets the application, while the SDK object below is built with the
        // activity itself.
        super(context.getApplication(), placementId, adsPage, adsPlacement, maxContent, messageHandler,
                timeToLive, supportBidding, placementLoadedAd);
        videoParams = adsPlacement.getFullScreenVideoParams();
        // A placement without video params falls back to a new default instance, so the option
        // reads below have an object to read from.
        if (videoParams == null) {
            videoParams = new UniAdsProto$FullScreenVideoParams();
        }
        // Only a PlaceholderActivity is kept, so the load callbacks never finish any other
        // activity the caller passed in.
        if (context instanceof PlaceholderActivity) {
            activity = context;
        }
        String bidToken = getBidToken();
        // Without a bid token the plain SDK constructor is used; with one, the token is passed as
        // the last constructor argument.
        if (bidToken == null) {
            unifiedAd = new UnifiedInterstitialAD(context, adsPlacement.base.placementId, adListener);
        } else {
            unifiedAd = new UnifiedInterstitialAD(context, adsPlacement.base.placementId, adListener, null, bidToken);
        }
        // The media listener and options are set before loadFullScreenAD at the end, so they are
        // in place for this load's callbacks.
        unifiedAd.setMediaListener(mediaListener);
        unifiedAd.setVideoOption(GdtAdsHelper.toVideoOption(videoParams.gdtVideoOption));
        int minDuration = videoParams.gdtVideoOption.minVideoDuration;
        // Zero or negative durations are not passed to the SDK.
        if (minDuration > 0) {
            unifiedAd.setMinVideoDuration(minDuration);
        }
        int maxDuration = videoParams.gdtVideoOption.maxVideoDuration;
        if (maxDuration > 0) {
            // The maximum is clamped to 5..60: 90 becomes 60, 3 becomes 5, 30 stays 30.
            unifiedAd.setMaxVideoDuration(Math.max(5, Math.min(60, maxDuration)));
        }
        // With RTB on, sendRtbTimeout goes to the message handler before loading starts.
        if (videoParams.gdtVideoOption.rtbEnabled){
            messageHandler.sendRtbTimeout();
        }
        unifiedAd.loadFullScreenAD();
    }

    public final UnifiedInterstitialADListener adListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADReceive() {
            // Reads the ad's JSON from the SDK object first. When RTB is on, it then starts
            // bidding with the SDK's eCPM and the fixed arguments 2, 1.1 and 0.95.
            loadExtraConfig();
            if (videoParams.gdtVideoOption.rtbEnabled){
                startBidding(unifiedAd.getECPM(), 2, 1.1f, 0.95f);
            }
            // biddingEnabled comes from the base class; when set, this ad's downloads go through
            // the shared listener that confirms automatically.
            if (biddingEnabled){
                unifiedAd.setDownloadConfirmListener(GdtDownloadConfirmListener.instance);
            }
            // Success is reported here unless caching is on and the pattern type is 2, in which
            // case onVideoCached reports it. Either way, no success follows an earlier error.
            if (!adCompleted && (!videoParams.mediaCacheParams.enabled ||
                    unifiedAd.getAdPatternType() != 2)) {
                adReady = true;
                notifyLoadSuccess(0);
                if (activity != null) {
                    activity.finish();
                    activity = null;
                }
            }
        }

        @Override
        public void onVideoCached() {
            // The inverse of the onADReceive condition: only with caching on and pattern type 2
            // does success wait for this callback.
            if (!adCompleted && videoParams.mediaCacheParams.enabled &&
                    unifiedAd.getAdPatternType() == 2) {
                // GDT 视频广告缓存成功，可以显示了
                adReady = true;
                notifyLoadSuccess(0);
                if (activity != null) {
                    activity.finish();
                    activity = null;
                }
            }
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADExposure() {
            // Exposure, click and close are forwarded to the registered callbacks. Close also
            // calls recycle, which leads to onRecycle below.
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
            // The failure flag is set before notifying, so any later receive or cache event
            // reports nothing.
            adCompleted = true;
            notifyError(adError);
            if (activity != null) {
                activity.finish();
                activity = null;
            }
        }
    };


    public final UnifiedInterstitialMediaListener mediaListener =
            new UnifiedInterstitialMediaListener() {
                @Override
                public void onVideoInit() {

                }

                @Override
                public void onVideoLoading() {

                }

                @Override
                public void onVideoReady(long duration) {

                }

                @Override
                public void onVideoStart() {

                }

                @Override
                public void onVideoPause() {

                }

                @Override
                public void onVideoComplete() {

                }

                @Override
                public void onVideoError(AdError adError) {
                    // A video error counts only while success is still waiting on the cache. It is
                    // ignored after success, after an earlier error, or when caching is off.
                    if (videoParams.mediaCacheParams.enabled && !adReady && !adCompleted) {
                        adCompleted = true;
                        notifyError(adError);
                        if (activity != null) {
                            activity.finish();
                            activity = null;
                        }
                    }
                }

                @Override
                public void onVideoPageOpen() {

                }

                @Override
                public void onVideoPageClose() {

                }
            };

    // 读取 SDK 内部对象中的广告 JSON 数据
    public final void loadExtraConfig() {
        // Follows a fixed chain of field names inside the SDK object and casts the end to
        // JSONObject. A null result skips parseFromJson.
        JSONObject jsonObject = AdUtils.wrap(unifiedAd)
                .getField("a").getField("c").getField("d").getField("k").getField("d").getField("M")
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
        return Ad.AdType.FULLSCREEN_VIDEO;
    }

    @Override
    public boolean isExpired() {
        // Expired once the SDK reports the ad invalid, or when the base class's time-to-live check
        // says so.
        return !unifiedAd.isValid() || super.isExpired();
    }

    @Override
    public AdUtils.EventLog logAds(AdUtils.EventLog eventLog) {
        String networkName = unifiedAd.getAdNetWorkName();
        if (!TextUtils.isEmpty(networkName)) {
            eventLog.put("gdt_ad_network_name", networkName);
        }
        // The pattern type is logged by name through GdtBaseAd. Empty strings are skipped, and the
        // eCPM is logged only when not negative.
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
                // The winner's eCPM is multiplied by 100 before reporting, e.g. 15 becomes 1500.
                // With no known winner, the price is 0 and the name is null.
                unifiedAd.sendLossNotification(winnerECPM * 100, code, winner.name);
            } else {
                unifiedAd.sendLossNotification(0, code, null);
            }
        }
    }

    @Override
    public void onBidWin(Context context) {
        // Uses this ad's own eCPM from the base class, scaled by 100 like the loss price.
        unifiedAd.sendWinNotification(getAdsEcpm() * 100);
    }

    @Override
    public void onRecycle() {
        // Closes, then destroys, the SDK object; called through recycle after the ad is dismissed.
        unifiedAd.close();
        unifiedAd.destroy();
    }

    @Override
    public void show(Activity activity) {
        // Shows with the activity passed in here, not the placeholder held during loading.
        unifiedAd.showFullScreenAD(activity);
    }
}
