/*
 * Adapts the Baidu mobile ads SDK to the shared ad manager. The constructor checks the SDK
 * version, then initializes the SDK with the app id from the provider params and enables its
 * permissions. Both loadAd and fetchBidResponse go through createAd, which picks a concrete ad
 * class by ad type. The appSid field is state shared by every ad built here and is refreshed by
 * refreshConfig. For real-time bidding, fetchBidResponse builds the ad in bidding mode and writes
 * its bidding token into the outgoing request; createBiddingAd and loadAd later pair that ad with
 * the auction result.
 */
package com.zenralix.uniads.baidu;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.MobadsPermissionSettings;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaiduContentParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import app.ads.api.SdkVersionCore;
import app.ads.api.ViewAd;
import app.rtb.BiddingAd;
import adapter.AdapterBase;

public class BaiduAdsProvider extends AdapterBase {
    /**
     * Set once grantPermissions has run and never cleared, so the SDK permission calls are made at
     * most once per provider instance.
     */
    public boolean permissionsGranted;
    /**
     * App id read from the provider params; it stays null if the constructor found no params, and
     * ads built then receive null.
     */
    public String appSid;

    public BaiduAdsProvider(UniAdsManager manager) {
        super(manager);
        // Runs first, so an unsupported SDK version throws AssertionError before anything is
        // registered or initialized.
        checkSdkVersion();
        registerAdTypes();
        UniAdsProto$AdsProviderParams params = getProviderParams();
        if (params == null) {
            // Without provider params the SDK is left uninitialized
            return;
        }
        appSid = params.appId;
        new BDAdConfig.Builder().setAppsid(appSid).build(manager.getApp()).init();

        // Unless ads are limited, the device ID, location, storage and app list permissions are
        // enabled for the SDK.
        if (!manager.isAdsLimited()) {
            grantPermissions();
        }
    }

    /**
     * Compares the SDK's reported version string with the one accepted version by exact text
     * match; any other value throws.
     */
    public static void checkSdkVersion() {
        if (!TextUtils.equals("9.173", SdkVersionCore.getVersion())) {
            throw new AssertionError("UniAds not support GDT SDK(" + SdkVersionCore.getVersion() + ")");
        }
    }

    /**
     * Guarded by permissionsGranted, so calls from both the constructor and refreshConfig apply
     * the settings only once.
     */
    public final void grantPermissions() {
        if (!permissionsGranted) {
            permissionsGranted = true;
            MobadsPermissionSettings.setPermissionReadDeviceID(true);
            MobadsPermissionSettings.setPermissionLocation(true);
            MobadsPermissionSettings.setPermissionStorage(true);
            MobadsPermissionSettings.setPermissionAppList(true);
        }
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.BAIDU;
    }

    @Override
    public BiddingAd createBiddingAd(String requestId, UniAdsProto$AdsPlacement placement, Object offer, Object holder) {
        // Both type checks come before the casts below, so a mismatched holder or offer yields
        // null rather than a ClassCastException.
        if (!(holder instanceof AuctionReporter)) {
            return null;
        }
        if (!(offer instanceof RTBProto$BaiduRTBOffer)) {
            return null;
        }
        return BaiduRtbAd.ofAuctionResult(appSid, requestId, (RTBProto$BaiduRTBOffer) offer, (AuctionReporter) holder);
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        // Matches by class name prefix, so the SDK's reward video activity and any class whose
        // name starts with it count; an intent without an explicit component returns false.
        ComponentName componentName = intent.getComponent();
        return componentName != null && componentName.getClassName() != null
                && componentName.getClassName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }

    @Override
    public boolean loadAd(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int priceLevel, PageLoader.MessageHandler callback) {
        // If a bidding ad is registered for this price level, it is taken out and told it won, and
        // that result is returned; otherwise a fresh non-bidding ad is created.
        BaiduRtbAd rtbAd = (BaiduRtbAd) params.removeBiddingSupport(priceLevel);
        if (rtbAd != null) {
            return rtbAd.reportAuctionWin(priceLevel, callback);
        }
        BaseAd ad = createAd(adType, params, placement, priceLevel, callback, false);
        // createAd returns null for ad types outside its switch, which becomes false here.
        return ad != null;
    }

    @Override
    public void refreshConfig() {
        if (!manager.isAdsLimited()) {
            grantPermissions();
        }
        // Only the stored app id is updated, so ads created after this call receive the new value
        // while the SDK config from the constructor stays as it was.
        UniAdsProto$AdsProviderParams params = getProviderParams();
        if (params != null) {
            appSid = params.appId;
        }
    }

    /**
     * A dimension of -1 means use that dimension of AdUtils.getScreenSize: (-1, 300) on a
     * 1080x2340 screen resolves to (1080, 300), and other values pass through unchanged.
     */
    public final Size resolveSize(Size size) {
        Size fullscreen = AdUtils.getScreenSize(context);
        int width;
        int height;
        if (size.getWidth() == -1) {
            width = fullscreen.getWidth();
        } else {
            width = size.getWidth();
        }
        if (size.getHeight() == -1) {
            height = fullscreen.getHeight();
        } else {
            height = size.getHeight();
        }
        return new Size(width, height);
    }

    public final BaseAd createAd(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int priceLevel, PageLoader.MessageHandler callback, boolean isRtbAd) {
        // Any ad type not listed falls through to the final return null.
        switch (adType) {
            case SPLASH:
                return createSplashAd((AdsRequestParams<ViewAd>) params, placement, priceLevel, callback, isRtbAd);
            case CONTENT_EXPRESS:
                // A placement without content express params is treated as an empty params object,
                // so its baiduParams is null, useExpress counts as false and the plain content ad
                // is chosen.
                UniAdsProto$ContentExpressParams expressParams = placement.getContentExpressParams();
                if (expressParams == null) {
                    expressParams = new UniAdsProto$ContentExpressParams();
                }
                UniAdsProto$BaiduContentParams contentParams = expressParams.baiduParams;
                boolean baiduExpress = contentParams != null ? contentParams.useExpress : false;
                if (baiduExpress) {
                    return createExpressAd((AdsRequestParams<ViewAd>) params, placement, priceLevel, callback, isRtbAd);
                } else {
                    return createContentAd((AdsRequestParams<ViewAd>) params, placement, priceLevel, callback, isRtbAd);
                }
            case NATIVE_EXPRESS:
                return createNativeExpressAd(params, placement, priceLevel, callback, isRtbAd);
            case REWARD_VIDEO:
                return createRewardVideoAd((AdsRequestParams<ViewAd>) params, placement, priceLevel, callback, isRtbAd);
            case FULLSCREEN_VIDEO:
                return createFullscreenAd((AdsRequestParams<ViewAd>) params, placement, priceLevel, callback, isRtbAd);
        }
        return null;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Only Baidu ads of the fullscreen video or reward video type are claimed; splash, content
        // and native express ads return false.
        return ad.getAdsProvider() == Ad.AdProvider.BAIDU
                && (ad.getAdsType() == Ad.AdType.FULLSCREEN_VIDEO || ad.getAdsType() == Ad.AdType.REWARD_VIDEO);
    }

    public final BaiduContentExpressAd createExpressAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement placement, int priceLevel, PageLoader.MessageHandler callback, boolean isRtbAd) {
        // Returns null in bidding mode, so content express placements cannot join bidding:
        // fetchBidResponse gets null, which fails its AuctionReporter check.
        return isRtbAd ? null : new BaiduContentExpressAd(manager, params.getUuid(), params.getPage(), placement, priceLevel, callback);
    }

    public final void registerAdTypes() {
        AdRegistry.registerListenerClass(AdRegistry.activityListenerKey, AdRegistry.ActivityAdListener.class);
    }

    public final BaiduContentAd createContentAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement placement, int priceLevel, PageLoader.MessageHandler callback, boolean isRtbAd) {
        return isRtbAd ? null : new BaiduContentAd(manager, params.getUuid(), params.getPage(), placement, priceLevel, callback);
    }

    public final BaiduSplashAdsImpl createSplashAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement placement, int priceLevel,
                                              PageLoader.MessageHandler callback, boolean isRtbAd) {
        long interval = manager.getCacheIntervalMs(getAdsProvider(), Ad.AdType.SPLASH);
        // Width or height given as -1 is replaced by the screen dimension before it reaches the
        // SDK request.
        Size size = resolveSize(params.getSize());
        RequestParameters.Builder parameterBuilder = new RequestParameters.Builder()
                .setWidth(size.getWidth())
                .setHeight(size.getHeight());
        // The dialog frame extra is added only for splash placements whose splash params ask for
        // it, and the timeout extra only when timeoutMillis is positive, sent as a decimal string.
        if (placement.isSplash() && placement.getSplashParams().dialogFrame) {
            parameterBuilder.addExtra("use_dialog_frame", "true");
        }
        if (placement.base.timeoutMillis > 0) {
            parameterBuilder.addExtra("timeout", Long.toString(placement.base.timeoutMillis));
        }
        RequestParameters parameters = parameterBuilder
                .build();
        // eCPM is reported on cache only for non-bidding splash placements that have
        // fragmentEnabled set.
        boolean reportEcpm = !isRtbAd && placement.isSplash() && placement.getSplashParams().fragmentEnabled;
        return new BaiduSplashAdsImpl(manager, params.getUuid(), params.getPage(), placement, priceLevel, callback, interval, parameters, appSid, reportEcpm, isRtbAd);
    }

    /**
     * Unlike content ads, native express and both video ads are still built when isRtbAd is true,
     * and they receive appSid and the flag unchanged.
     */
    public final BaiduNativeExpressAdsImpl createNativeExpressAd(AdsRequestParams<?> params, UniAdsProto$AdsPlacement placement, int priceLevel, PageLoader.MessageHandler callback, boolean isRtbAd) {
        long interval = manager.getCacheIntervalMs(getAdsProvider(), Ad.AdType.NATIVE_EXPRESS);
        return new BaiduNativeExpressAdsImpl(manager, params.getUuid(), params.getPage(), placement, priceLevel, callback, interval, appSid, isRtbAd);
    }

    public final BaiduRewardVideoAdsImpl createRewardVideoAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement placement, int priceLevel,
                                                  PageLoader.MessageHandler callback, boolean isRtbAd) {
        long interval = manager.getCacheIntervalMs(getAdsProvider(), Ad.AdType.REWARD_VIDEO);
        return new BaiduRewardVideoAdsImpl(manager, params.getUuid(), params.getPage(), placement, priceLevel,
                callback, interval, appSid, isRtbAd);
    }

    public final BaiduFullScreenVideoAdsImpl createFullscreenAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement placement, int priceLevel,
                                                   PageLoader.MessageHandler callback, boolean isRtbAd) {
        long interval = manager.getCacheIntervalMs(getAdsProvider(), Ad.AdType.FULLSCREEN_VIDEO);
        return new BaiduFullScreenVideoAdsImpl(manager, params.getUuid(), params.getPage(),
                placement, priceLevel, callback, interval, appSid, isRtbAd);
    }

    @Override
    public Object fetchBidResponse(Ad.AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement rtb, int priceLevel, PageLoader.MessageHandler callback, RTBProto$RTBRequest request) {
        // The RTB placement wraps the real Baidu placement; without it, no bid is made and null is
        // returned.
        UniAdsProto$AdsPlacement inner = rtb.getRTBPlacementParams().placement;
        if (inner == null) {
            return null;
        }
        // isRtbAd true builds the ad in bidding mode; a splash ad, for example, loads only once
        // startBidding runs.
        BaseAd ad = createAd(adType, params, inner, priceLevel, callback, true);
        // Content and content express ads come back null here, and null or any non-AuctionReporter
        // ad ends the bid with null.
        if (!(ad instanceof AuctionReporter)) {
            return null;
        }
        AuctionReporter reporter = (AuctionReporter) ad;
        // The request is changed in place so that its Baidu part carries the ad's bidding token;
        // the returned ad is the handle later paired with the auction result.
        request.baiduRequest = new RTBProto$BaiduRTBRequest();
        request.baiduRequest.requestId = reporter.getBiddingToken();
        return ad;
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        // Same class name prefix test as handleIntent, applied to the running activity's class.
        return activity.getClass().getName().startsWith("com.baidu.mobads.sdk.api.MobRewardVideoActivity");
    }
}
