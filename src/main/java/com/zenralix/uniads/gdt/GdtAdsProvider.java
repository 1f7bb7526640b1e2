/*
 * Adapts the GDT ad SDK to the UniAds manager. The constructor checks that the SDK version matches
 * exactly, then registers listener classes, and, only when provider params exist, applies them,
 * sets the personalization state and starts the SDK, marking the provider initialized. loadAd
 * refuses to load until then. Otherwise it installs the GDTFix hooks and dispatches on the ad type
 * to a per-type loader. Each loader reads the cache interval for its type, detaches the bid
 * reserved for the slot from the request and constructs the ad object, which reports through the
 * handler. fetchBidResponse returns the requested AdType, and createBiddingAd casts its status
 * argument back to AdType.
 */
package com.zenralix.uniads.gdt;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;
import android.view.ViewGroup;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.managers.status.SDKStatus;

import java.util.UUID;

import adapter.AdapterBase;
import app.ads.api.FullScreenAd;
import app.ads.api.VersionInfoA;
import app.ads.api.ViewAd;
import app.rtb.BiddingAd.BidLossReason;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class GdtAdsProvider extends AdapterBase {
    /**
     * Starts false and applyParams only ever sets it to false; every loader passes the current
     * value into the ad object it builds.
     */
    public boolean paramsPending = false;
    /**
     * Set only after GDTAdSdk.init returns in the constructor; nothing else sets it, so a provider
     * built without params never loads ads, even after refreshConfig.
     */
    public boolean initialized = false;
    /**
     * Cache for getSdkName, filled on first use.
     */
    public String description;

    /**
     * The version check runs first, so an unsupported SDK throws AssertionError before any
     * listener is registered or the SDK is started.
     */
    public GdtAdsProvider(UniAdsManager mgr) {
        super(mgr);
        checkSdkVersion();
        registerAdTypes();
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // With no params the SDK is not started and initialized stays false, so every loadAd
        // returns false.
        if (params == null) {
            // the message is built but not logged
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
        } else {
            applyParams(params);
            // A disabled personal-ad setting maps to 1, anything else to 0, and it is set before
            // GDTAdSdk.init runs.
            GlobalSetting.setPersonalizedState(mgr.isPersonalAdDisabled() ? 1 : 0);
            GDTAdSdk.init(context, params.appId);
            initialized = true;
        }
    }

    public static void checkSdkVersion() {
        // Needs an exact string match; any other version string, including null, throws, and
        // AssertionError is an Error, so catch blocks for Exception do not stop it.
        if (!TextUtils.equals("4.440.1310", VersionInfoA.getVersion())) {
            throw new AssertionError("UniAds not support GDT SDK("+ VersionInfoA.getVersion() +")");
        }
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.GDT;
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        // Claims any intent whose target class is in the com.qq.e.ads. package; the ad argument is
        // not consulted.
        ComponentName c = intent.getComponent();
        return c!= null && c.getClassName()!= null &&
                c.getClassName().startsWith("com.qq.e.ads.");
    }

    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> request,
                                UniAdsProto$AdsPlacement placement, int reserve, PageLoader.MessageHandler handler) {
        if (!initialized) return false;
        // installHooks is synchronized and guarded by its own flag, so only the first load does
        // any work and later calls return at once.
        GDTFix.installHooks();
        switch (adType) {
            case SPLASH:
                // These casts are unchecked under erasure, so they rely on the caller pairing each
                // adType with request params of the matching type argument.
                return loadSplashAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            case REWARD_VIDEO:
                return loadRewardVideoAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            case FULLSCREEN_VIDEO:
                return loadFullscreenVideoAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            case NATIVE_EXPRESS:
                return loadNativeExpressAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            case DRAW_EXPRESS:
                return loadDrawAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            case INTERSTITIAL_EXPRESS:
                return loadInterstitialAd((AdsRequestParams<FullScreenAd>) request, placement, reserve, handler);
            case EXT_INTERSTITIAL_EXPRESS:
                return loadExtInterstitialAd((AdsRequestParams<FullScreenAd>) request, placement, reserve, handler);
            case BANNER_EXPRESS:
                return loadBannerAd((AdsRequestParams<ViewAd>) request, placement, reserve, handler);
            // Any type not listed is not served by this provider.
            default:
                return false;
        }
    }

    @Override
    public void refreshConfig() {
        // Only repeats the params and personalization steps; it does not start the SDK if the
        // constructor skipped that.
        applyParams(getProviderParams());
        GlobalSetting.setPersonalizedState(manager.isPersonalAdDisabled()? 1: 0);
    }

    @Override
    public GdtRtbAd createBiddingAd(String requestId, UniAdsProto$AdsPlacement placement,
                                  Object rtbOffer, Object status) {
        // Offers from other networks yield null.
        if (rtbOffer instanceof RTBProto$GDTRTBOffer) {
            GdtRtbAd bid = GdtRtbAd.createFromOffer(placement.base.placementId, requestId, (RTBProto$GDTRTBOffer) rtbOffer);
            // status must be an AdType, as returned by fetchBidResponse; any other non-null object
            // throws ClassCastException.
            bid.adType = (AdType) status;
            return bid;
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    public final boolean loadBannerAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement, int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.BANNER_EXPRESS);
        // Takes the bid reserved for this slot out of the request; the code allows it to be null.
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        // A placeholder activity from the manager takes precedence over the request's own
        // activity.
        if (manager.hasPlaceholderActivity()) {
            UUID uuid = request.getUuid();
            UniAdsProto$AdsPage page = request.getPage();
            new GdtBannerAds(manager.getPlaceholderActivity(),
                    uuid, page, placement, reserve, handler,
                    cacheIntervalMillis, paramsPending, bidding);
            return true;
        } else {
            Activity activity = request.getActivity();
            // Without any activity the banner cannot be built, so a held bid is reported lost with
            // OTHER_FAILURE before returning false.
            if (activity == null) {
                if (bidding != null) {
                    bidding.notifyLoss(manager.getApp(), BidLossReason.OTHER_FAILURE, 0, null);
                }
                return false;
            }
            new GdtBannerAds(activity,
                    request.getUuid(), request.getPage(), placement, reserve, handler,
                    cacheIntervalMillis, paramsPending, bidding);
            return true;
        }
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Only GDT reward-video and full-screen-video ads qualify; every other type or provider
        // gives false.
        return ad.getAdsProvider() == AdProvider.GDT &&
                (ad.getAdsType() == AdType.REWARD_VIDEO || ad.getAdsType() == AdType.FULLSCREEN_VIDEO);
    }

    public final boolean loadDrawAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement,
                               int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.DRAW_EXPRESS);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        // Draw ads are built on the provider context rather than an activity, so no activity is
        // needed.
        new GdtDrawExpressAd(context, request.getUuid(), request.getPage(), placement, reserve,
                handler, cacheIntervalMillis, paramsPending, bidding);
        return true;
    }


    @Override
    public String getSdkName(Context context) {
        // Built once from the SDK's integration and plugin versions, then reused; it is rebuilt
        // only while still empty, and the context argument is unused.
        if (TextUtils.isEmpty(description)) {
            description = "GDT SDK(" + SDKStatus.getIntegrationSDKVersion() +
                    ") pv:" + SDKStatus.getPluginVersion();
        }
        return description;
    }

    public final void registerAdTypes() {
        AdRegistry.registerListenerClass(AdRegistry.gdtSplashZoomKey, AdRegistry.ZoomOutListener.class);
        AdRegistry.registerListenerClass(AdRegistry.rewardVerifyKey, AdRegistry.RewardVerifyListener.class);
    }

    public final void applyParams(UniAdsProto$AdsProviderParams params) {
        // The params object is ignored; the only effect is clearing paramsPending.
        paramsPending = false;
    }

    public final boolean loadExtInterstitialAd(AdsRequestParams<FullScreenAd> request, UniAdsProto$AdsPlacement placement,
                                          int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.EXT_INTERSTITIAL_EXPRESS);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        // Built on the provider context, like draw ads.
        new GdtExtInterstitialAds(context,
                request.getUuid(), request.getPage(), placement, reserve, handler,
                cacheIntervalMillis, paramsPending, bidding);
        return true;
    }


    @Override
    public Object fetchBidResponse(AdType adType, AdsRequestParams<?> request, UniAdsProto$AdsPlacement placement,
                                 int reserve, PageLoader.MessageHandler handler, RTBProto$RTBRequest rtbRequest) {
        // Attaches a new GDT sub-request to the shared rtbRequest; request, placement, reserve and
        // handler are not used.
        RTBProto$GDTRTBRequest buyerRequest = new RTBProto$GDTRTBRequest();
        rtbRequest.gdtRequest = buyerRequest;
        // Only the buyer id is filled in; the ad type asked for is kept for the bid's auction result.
        buyerRequest.requestId = GDTAdSdk.getGDTAdManger().getBuyerId();
        return adType;
    }

    public final boolean loadFullscreenVideoAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement,
                                          int reserve, PageLoader.MessageHandler handler) {

        // Follows the same placeholder-activity-first path as loadBannerAd, including the loss
        // report when no activity is available.
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.FULLSCREEN_VIDEO);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        if (manager.hasPlaceholderActivity()) {
            UUID uuid = request.getUuid();
            UniAdsProto$AdsPage page = request.getPage();
            new GdtFullScreenVideoAd(manager.getPlaceholderActivity(),
                    uuid, page, placement, reserve, handler,
                    cacheIntervalMillis, paramsPending, bidding);
            return true;
        } else {
            Activity activity = request.getActivity();
            if (activity == null) {
                if (bidding != null) {
                    bidding.notifyLoss(manager.getApp(), BidLossReason.OTHER_FAILURE, 0, null);
                }
                return false;
            }
            new GdtFullScreenVideoAd(activity,
                    request.getUuid(), request.getPage(), placement, reserve, handler,
                    cacheIntervalMillis, paramsPending, bidding);
            return true;
        }
    }

    public final boolean loadInterstitialAd(AdsRequestParams<FullScreenAd> request, UniAdsProto$AdsPlacement placement,
                                       int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.INTERSTITIAL_EXPRESS);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        // Takes the request's activity directly, without the placeholder-activity path used for
        // banners and full-screen video.
        new GdtInterstitialExpressAd(request.getActivity(),
                request.getUuid(), request.getPage(), placement, reserve, handler,
                cacheIntervalMillis, paramsPending, bidding);
        return true;
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        // Any activity whose class is in the com.qq.e.ads. package counts as an ad activity; the
        // ad argument is not consulted.
        String name = activity.getClass().getName();
        return name.startsWith("com.qq.e.ads.");
    }

    public final boolean loadNativeExpressAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement,
                                        int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.NATIVE_EXPRESS);
        Size requestSize = request.getSize();
        // MATCH_PARENT width is kept as is, and other sizes are converted from px to dp.
        // MATCH_PARENT height becomes WRAP_CONTENT. For example, a 1080 × MATCH_PARENT request
        // gives ADSize(pxToDp(1080), WRAP_CONTENT).
        int width = requestSize.getWidth() == ViewGroup.LayoutParams.MATCH_PARENT ?
                ViewGroup.LayoutParams.MATCH_PARENT : AdUtils.pxToDp(context, requestSize.getWidth());
        int height = requestSize.getHeight() == ViewGroup.LayoutParams.MATCH_PARENT ?
                ViewGroup.LayoutParams.WRAP_CONTENT : AdUtils.pxToDp(context, requestSize.getHeight());
        ADSize adSize = new ADSize(width, height);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        // Native express, reward and splash ads receive the manager instead of a context or
        // activity.
        new GDTNativeExpressAdsImpl(manager, request.getUuid(), request.getPage(),
                placement, reserve, handler, cacheIntervalMillis, adSize, paramsPending, bidding);
        return true;
    }

    public final boolean loadRewardVideoAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement,
                                      int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.REWARD_VIDEO);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        new GDTRewardVideoAdsImpl(manager, request.getUuid(), request.getPage(),
                placement, reserve, handler, cacheIntervalMillis, paramsPending, bidding);
        return true;
    }

    public final boolean loadSplashAd(AdsRequestParams<ViewAd> request, UniAdsProto$AdsPlacement placement,
                                 int reserve, PageLoader.MessageHandler handler) {
        long cacheIntervalMillis = manager.getCacheIntervalMs(getAdsProvider(), AdType.SPLASH);
        GdtRtbAd bidding = (GdtRtbAd) request.removeBiddingSupport(reserve);
        new GDTSplashAdsImpl(manager, request.getUuid(), request.getPage(), placement,
                reserve, handler, cacheIntervalMillis, paramsPending, bidding);
        return true;
    }

}
