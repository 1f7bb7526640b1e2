/*
 * Connects the ads framework to the SDK under com.bykv.vk.openvk. The constructor registers
 * listener classes and initializes the SDK, keeping the returned TTVfManager, and refreshConfig
 * later pushes the network-type and personal-ads settings again. loadAd dispatches on the ad type
 * to one loader per family. Each loader turns the placement's params and requested size into a
 * VfSlot, asks the manager for a TTVfNative, and returns false when no request could be started.
 * Results arrive asynchronously in SDK listeners. These either wrap each returned ad with the
 * request UUID, page, placement and start time for handler.sendBidResult, or map the SDK error
 * code through ErrorMapper into handler.sendSequenceEvent, both keyed by servedId.
 */
package com.zenralix.uniads.ttobf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Size;

import com.bykv.vk.openvk.TTVfConfig;
import com.bykv.vk.openvk.TTVfFullVideoAd;
import com.bykv.vk.openvk.TTVfManager;
import com.bykv.vk.openvk.TTVfNative;
import com.bykv.vk.openvk.TTVfNt;
import com.bykv.vk.openvk.TTVfRdVideoAd;
import com.bykv.vk.openvk.TTVfSdk;
import com.bykv.vk.openvk.TTVfSph;
import com.bykv.vk.openvk.VfConstant;
import com.bykv.vk.openvk.VfSlot;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTOrientationParams;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAspectRatio;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTProviderParams;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.AdapterBase;
import ads.tt.ErrorMapper;

import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

/**
 * Every loader reads context, manager and getProviderParams from AdapterBase. When provider params
 * were missing at construction, vfManager stays null and loadAd refuses every request.
 */
public class TtAdsProvider extends AdapterBase {
    /**
     * Set once in the constructor from initManager; it is null when no provider params were found,
     * which loadAd and refreshConfig both check before use.
     */
    public final TTVfManager vfManager;

    /**
     * Folds a list of small type numbers into a long with one bit per value, so two lists can be
     * compared cheaply; order and duplicates don't change the result. For example {1, 4} gives
     * (1<<1)|(1<<4) = 2|16 = 18, while null or an empty array gives 0.
     */
    public static long toBitmask(int[] values) {
        long mask = 0;
        if (values != null) {
            for (int type : values) {
                mask |= (1 << type);
            }
        }
        return mask;
    }

    /**
     * Returns true once the SDK load has been started. The outcome is reported later through
     * handler: one bid result per returned TTVfSph, or one sequence event on error.
     */
    public final boolean loadSplash(AdsRequestParams<ViewAd> adParams, UniAdsProto$AdsPlacement placement, int servedId,
            PageLoader.MessageHandler handler) {
        UniAdsProto$SplashParams platformParams = placement.getSplashParams();
        // Without splash params a default object is built, including its TTExpressParams, so the
        // later ttExpressParams.enabled read has something to dereference.
        if (platformParams == null) {
            platformParams = new UniAdsProto$SplashParams();
            UniAdsProto$TTExpressParams ttExpress = new UniAdsProto$TTExpressParams();
            platformParams.ttExpressParams = ttExpress;
        }
        // Resolves -1 dimensions to screen pixels before either accepted-size call is made.
        Size displaySize = adjustSize(adParams.getSize());
        VfSlot.Builder adsSlot = new VfSlot.Builder();
        adsSlot.setCodeId(placement.base.placementId);
        // With express enabled the SDK gets the size in dp through setExpressViewAcceptedSize;
        // otherwise the pixel size goes to setImageAcceptedSize.
        if (platformParams.ttExpressParams.enabled) {
            Size displaySizeDp = AdUtils.sizeToDp(context, displaySize);
            adsSlot.setExpressViewAcceptedSize(displaySizeDp.getWidth(), displaySizeDp.getHeight());
        } else {
            adsSlot.setImageAcceptedSize(displaySize.getWidth(), displaySize.getHeight());
        }
        // If createVfNative returns null, the loader returns false, so no listener is registered
        // and the handler never hears from this request.
        TTVfNative adsNative = vfManager.createVfNative(context);
        if (adsNative == null) {
            return false;
        }
        // Captured before the load starts and passed to every wrapper built from this request.
        final long initTimeMillis = System.currentTimeMillis();
        final VfSlot adSlot = adsSlot.build();
        TTVfNative.SphVfListener listener = new TTVfNative.SphVfListener() {

            @Override
            public void onSphVnLoad(List<TTVfSph> ads) {
                // A null or empty result goes through the error path, so it fails the placement the
                // same way an SDK failure does.
                if (ads == null || ads.isEmpty()) {
                    onSphVnError(VfConstant.ERROR_NO_AD, VfConstant.getMsg(VfConstant.ERROR_NO_AD));
                    return;
                }
                for (TTVfSph ad : ads) {
                    TtAdWrapper.TtSplash ttSplash = new TtAdWrapper.TtSplash(manager, adParams.getUuid(), adParams.getPage(),
                            placement, initTimeMillis, ad);
                    handler.sendBidResult(servedId, ttSplash);
                }
            }

            @Override
            public void onSphVnError(int code, String s) {
                handler.sendSequenceEvent(servedId, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, s));
            }
        };
        // A negative timeoutMillis uses the overload without a timeout; any other value, zero
        // included, is cast to int and passed as the load timeout.
        if (placement.base.timeoutMillis < 0) {
            adsNative.loadSphVs(adSlot, listener);
        } else {
            adsNative.loadSphVs(adSlot, listener, (int) placement.base.timeoutMillis);
        }
        return true;
    }

    /**
     * Re-applies settings that may have changed since initSdk. The direct-download network types
     * are resent only when vfManager exists, the params are TT and their bitmask differs from
     * lastNetworkTypes. The personal-ads entry is sent every time: "0" when the manager reports
     * personalized ads disabled, "1" otherwise.
     */
    @Override
    public void refreshConfig() {
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (vfManager != null && providerParams != null && providerParams.isTT()) {
            long pickedNetworks = toBitmask(providerParams.getTTProviderParams().adTypes);
            // Comparing bitmasks rather than arrays means a reordered or duplicated list counts as
            // unchanged and is not pushed again.
            if (pickedNetworks != lastNetworkTypes) {
                lastNetworkTypes = pickedNetworks;
                vfManager.setDirectDownloadNetworkType(providerParams.getTTProviderParams().adTypes);
            }
        }
        // Runs regardless of the checks above, including when vfManager is null.
        TTVfSdk.updateAdConfig(new TTVfConfig.Builder().data(buildPersonalAdsData(manager.isPersonalAdDisabled()
                ? "0"
                : "1")).build());
    }

    // A width or height of -1 stands for the screen's width or height
    public final Size adjustSize(Size size) {
        // For example a requested (-1, 300) on a 1080 x 2340 screen becomes (1080, 300); other
        // values, 0 included, pass through unchanged.
        Size sc = AdUtils.getScreenSize(context);
        int w = size.getWidth();
        if (w == -1) {
            w = sc.getWidth();
        }
        int h = size.getHeight();
        if (h == -1) {
            h = sc.getHeight();
        }
        return new Size(w, h);
    }

    // Builds the SDK data entry for the personal_ads_type setting
    public final String buildPersonalAdsData(String value) {
        // Produces a one-element JSON array, such as [{"name":"personal_ads_type","value":"1"}]
        // for value "1". If building throws, the stack trace is printed and an empty string is
        // returned instead.
        try {
            JSONObject mJSONObject = new JSONObject();
            mJSONObject.put("name", "personal_ads_type");
            mJSONObject.put("value", value);
            JSONArray jsonArr = new JSONArray();
            jsonArr.put(mJSONObject);
            return jsonArr.toString();
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
    }

    /**
     * Builds the SDK config from the provider params and initializes the SDK, returning its
     * manager. A missing TTProviderParams is replaced by a fresh one so every field read below
     * works. lastNetworkTypes is seeded here from the same adTypes passed to
     * directDownloadNetworkType, which gives refreshConfig its baseline.
     */
    public final TTVfManager initSdk(UniAdsProto$AdsProviderParams providerParams) {
        UniAdsProto$TTProviderParams providerExtras = providerParams.getTTProviderParams();
        if (providerExtras == null) {
            providerExtras = new UniAdsProto$TTProviderParams();
        }
        // The TTProviderParams fields map onto SDK options by position, not by name: enabled to
        // useTextureView, state to titleBarTheme, secure to allowShowNotify, and, further down,
        // allowDownload to supportMultiProcess. The app name is the application's label.
        TTVfConfig.Builder buider = new TTVfConfig.Builder()
                .appId(providerParams.appId)
                .useTextureView(providerExtras.enabled)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .titleBarTheme(providerExtras.state)
                .allowShowNotify(providerExtras.secure)
                .debug(false)
                .directDownloadNetworkType(providerExtras.adTypes);
        lastNetworkTypes = toBitmask(providerExtras.adTypes);
        buider.data(
                buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0"
                        : "1"));
        buider.supportMultiProcess(providerExtras.allowDownload);
        buider.asyncInit(true);
        TTVfConfig config = buider.build();

        return TTVfSdk.init(context, config);
    }

    /**
     * registerTypes runs before initManager. vfManager is final, so the manager obtained here is
     * the only one this provider uses; refreshConfig only updates its settings.
     */
    public TtAdsProvider(UniAdsManager uniAdsManager) {
        super(uniAdsManager);
        registerTypes();
        vfManager = initManager();
    }

    // Registers the extension value types handled by this provider
    public final void registerTypes() {
        AdRegistry.registerListenerClass(AdRegistry.dislikeDialogKey, AdRegistry.AdCallback.class);
        AdRegistry.registerListenerClass(AdRegistry.downloadListenerKey, AdRegistry.AdLifecycleListener.class);
        AdRegistry.registerListenerClass(AdRegistry.ttExpressVideoListenerKey, AdRegistry.VideoAdListener.class);
        AdRegistry.registerListenerClass(AdRegistry.activityListenerKey, AdRegistry.ActivityAdListener.class);
    }

    /**
     * Mirrors loadRewardVideo, except that it also enables deep-link support. Missing params are
     * replaced by a default with all three nested messages built, so the field reads below don't
     * hit null.
     */
    public final boolean loadFullScreenVideo(AdsRequestParams<FullScreenAd> adParams, UniAdsProto$AdsPlacement placement,
            int servedId, PageLoader.MessageHandler handler) {
        UniAdsProto$FullScreenVideoParams platformParams = placement.getFullScreenVideoParams();
        if (platformParams == null) {
            platformParams = new UniAdsProto$FullScreenVideoParams();
            platformParams.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            platformParams.ttExpressParams = new UniAdsProto$TTExpressParams();
            platformParams.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }

        // Read once here and captured by the listener, so the cache choice is fixed when the
        // request is made.
        boolean isVideoCacheEnabled = platformParams.mediaCacheParams.enabled;
        Size displaySize = adjustSize(adParams.getSize());

        VfSlot.Builder adsSlot = new VfSlot.Builder().setCodeId(placement.base.placementId);

        // Without express, no accepted size is set at all for this type, unlike the splash loader,
        // which falls back to setImageAcceptedSize.
        if (platformParams.ttExpressParams.enabled) {
            Size displaySizeDp = AdUtils.sizeToDp(context, displaySize);
            adsSlot.setExpressViewAcceptedSize(displaySizeDp.getWidth(), displaySizeDp.getHeight());
        }

        // Placement orientation 0 maps to SDK orientation 1, and every other value maps to 2.
        if (platformParams.ttOrientationParams.orientation == 0) {
            adsSlot.setOrientation(1);
        } else {
            adsSlot.setOrientation(2);
        }
        adsSlot.setSupportDeepLink(true);

        TTVfNative adsNative = vfManager.createVfNative(context);
        if (adsNative == null) {
            return false;
        }

        final long initTimeMillis = System.currentTimeMillis();
        TTVfNative.FullScreenVideoAdListener listener = new TTVfNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String s) {
                handler.sendSequenceEvent(servedId, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, s));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTVfFullVideoAd ad) {
                // When caching is enabled, the video is preloaded through AdUtils as soon as the
                // ad arrives, before it is wrapped and offered.
                if (isVideoCacheEnabled) {
                    AdUtils.preloadVideo(context, ad);
                }
                TTCustomFullVideo ttFullVideo = new TTCustomFullVideo(manager, adParams.getUuid(), adParams.getPage(),
                        placement, initTimeMillis, ad);
                handler.sendBidResult(servedId, ttFullVideo);
            }

            @Override
            public void onFullScreenVideoCached(TTVfFullVideoAd ad) {}
        };

        adsNative.loadFullVideoVs(adsSlot.build(), listener);
        return true;
    }

    /**
     * Loads the extended interstitial through the SDK's native, non-express path, which loadAd
     * picks when sixthFlag is set. The image size comes from the screen alone; the requested size
     * is ignored.
     */
    public final boolean loadExtInterstitial(AdsRequestParams<FullScreenAd> adParams, UniAdsProto$AdsPlacement placement,
            int servedId, PageLoader.MessageHandler handler) {
        UniAdsProto$ExtInterstitialExpressParams platformParams = placement.getExtInterstitialExpressParams();
        if (platformParams == null) {
            platformParams = new UniAdsProto$ExtInterstitialExpressParams();
        }

        int orientation = platformParams.orientationParams.orientation;
        Size screenSize = AdUtils.getScreenSize(context);
        int screenWidth = screenSize.getWidth();
        // The height is the screen width divided by 1.78 and truncated, so a 1080 px wide screen
        // gives 1080 / 1.78 = 606.7, which becomes 606; the width is the full screen width.
        int screenHeight = (int) (screenSize.getWidth() / 1.78f);
        VfSlot.Builder adsSlot = new VfSlot.Builder()
                .setCodeId(placement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(screenWidth, screenHeight)
                .setNativeAdType(2);
        // Same orientation mapping as the video loaders: 0 becomes 1, anything else becomes 2.
        if (orientation == 0) {
            adsSlot.setOrientation(1);
        } else {
            adsSlot.setOrientation(2);
        }

        TTVfNative adsNative = vfManager.createVfNative(context);
        if (adsNative == null) {
            return false;
        }

        final long initTimeMillis = System.currentTimeMillis();
        TTVfNative.NtVfListener listener = new TTVfNative.NtVfListener() {
            @Override
            public void onError(int i, String s) {
                handler.sendSequenceEvent(servedId, ErrorMapper.toErrorType(i), ErrorMapper.buildResult(i, s));
            }

            @Override
            public void onNativeAdLoad(List<TTVfNt> ads) {
                // A null or empty list is reported as NOFILL with code 0 and a fixed message,
                // instead of going through ErrorMapper as SDK errors do.
                if (ads == null || ads.isEmpty()) {
                    handler.sendSequenceEvent(servedId, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                Iterator<TTVfNt> itr = ads.iterator();
                // Each returned ad is offered for this placement; the loader keeps the first.
                while (itr.hasNext()) {
                    TtAdWrapper.TTExtInterstitialExpress adsHolder =
                            new TtAdWrapper.TTExtInterstitialExpress(manager, adParams.getUuid(), adParams.getPage(),
                                    placement, initTimeMillis, itr.next());
                    handler.sendBidResult(servedId, adsHolder);
                }
            }
        };

        adsNative.loadNativeVn(adsSlot.build(), listener);
        return true;
    }

    /**
     * Only TT ads of the full-screen video and reward video types are supported; every other type
     * or provider returns false.
     */
    @Override
    public boolean supportsAd(Ad ad) {
        return ad.getAdsProvider() == Ad.AdProvider.TT &&
                (ad.getAdsType() == Ad.AdType.FULLSCREEN_VIDEO || ad.getAdsType() == Ad.AdType.REWARD_VIDEO);
    }

    /**
     * An activity counts as this provider's ad screen when its class name lies in the SDK's
     * activity package; the ad argument is not consulted.
     */
    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        return activity.getClass().getName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * Returns null without initializing the SDK when provider params are missing; otherwise it
     * returns the manager from initSdk.
     */
    public final TTVfManager initManager() {
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams == null) {
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return null;
        }
        return initSdk(providerParams);
    }

    /**
     * Claims an intent when its explicit component targets a class in the SDK's activity package;
     * an intent with no component returns false.
     */
    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        ComponentName component = intent.getComponent();
        return component != null && component.getClassName() != null
                && component.getClassName().startsWith("com.bykv.vk.openvk.activity.");
    }

    /**
     * The casts of adParams are unchecked, so the caller must pass params whose ad type matches:
     * ViewAd for splash and express types, FullScreenAd for reward, full-screen and the native
     * extended interstitial. Types not listed fall to default and return false, as does any
     * request while vfManager is null.
     */
    @Override
    public boolean loadAd(Ad.AdType type, AdsRequestParams<?> adParams, UniAdsProto$AdsPlacement placement,
            int servedId, PageLoader.MessageHandler handler) {
        if (vfManager == null) {
            return false;
        }
        switch (type) {
            case SPLASH:
                return loadSplash((AdsRequestParams<ViewAd>) adParams, placement, servedId, handler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsRequestParams<FullScreenAd>) adParams, placement, servedId, handler);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdsRequestParams<FullScreenAd>) adParams, placement, servedId, handler);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case INTERSTITIAL_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpress(type, (AdsRequestParams<ViewAd>) adParams, placement, servedId, handler);
            case EXT_INTERSTITIAL_EXPRESS:
                // The extended interstitial takes the native path only when its params exist and
                // sixthFlag is set; otherwise it is loaded like the other express types, with
                // params cast to ViewAd.
                if (placement.getExtInterstitialExpressParams() != null
                        && placement.getExtInterstitialExpressParams().sixthFlag) {
                    return loadExtInterstitial((AdsRequestParams<FullScreenAd>) adParams, placement, servedId, handler);
                }
                return loadExpress(type, (AdsRequestParams<ViewAd>) adParams, placement, servedId, handler);
            default:
        }
        return false;
    }

    /**
     * Loads one express ad of the given type. The width is the requested width, or the screen
     * width for -1, converted to dp. The height depends on the type, and the SDK load method is
     * chosen by type further down.
     */
    public final boolean loadExpress(Ad.AdType type, AdsRequestParams<ViewAd> adParams,
            UniAdsProto$AdsPlacement placement, int servedId, PageLoader.MessageHandler handler) {
        Size displaySize = adParams.getSize();
        int displayWidth =
                displaySize.getWidth() == -1
                        ? AdUtils.getScreenSize(context).getWidth()
                        : displaySize.getWidth();
        int displayHeight = 0;
        int displayWidthDP = AdUtils.pxToDp(context, displayWidth);
        if (type == Ad.AdType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams platformParams = placement.getInterstitialExpressParams();
            if (platformParams == null) {
                platformParams = new UniAdsProto$InterstitialExpressParams();
            }
            UniAdsProto$TTAspectRatio ratio = platformParams.ttAspectRatio;
            // The height is derived from the dp width and the aspect ratio, using integer
            // division. For example, 360 dp at a 3:2 height-to-width ratio gives 360 * 3 / 2 =
            // 540. Without a ratio, the requested height is used as for the other types.
            displayHeight = ratio != null ? displayWidthDP * ratio.heightRatio / ratio.widthRatio
                    : requestedHeightDp(displaySize);
        } else if (type == Ad.AdType.EXT_INTERSTITIAL_EXPRESS) {
            // Same ratio rule as the interstitial branch, but read from aspectRatio; for example
            // 400 dp at a 9:16 height-to-width ratio gives 400 * 9 / 16 = 225.
            UniAdsProto$ExtInterstitialExpressParams platformParams = placement.getExtInterstitialExpressParams();
            if (platformParams == null) {
                platformParams = new UniAdsProto$ExtInterstitialExpressParams();
            }
            UniAdsProto$TTAspectRatio ratio = platformParams.aspectRatio;
            displayHeight = ratio != null ? displayWidthDP * ratio.heightRatio / ratio.widthRatio
                    : requestedHeightDp(displaySize);
        } else if (type == Ad.AdType.BANNER_EXPRESS) {
            UniAdsProto$BannerExpressParams platformParams = placement.getBannerExpressParams();
            if (platformParams == null) {
                platformParams = new UniAdsProto$BannerExpressParams();
            }
            UniAdsProto$TTAspectRatio ratio = platformParams.aspectRatio;
            // The banner height follows the same ratio rule; without a ratio, a 640:100 strip, as
            // the other TT providers use.
            displayHeight = ratio != null ? displayWidthDP * ratio.heightRatio / ratio.widthRatio
                    : displayWidthDP * 100 / 640;
        } else {
            // Native and draw express use the requested height converted to dp, or 0 when it is
            // -1.
            displayHeight = requestedHeightDp(displaySize);
        }

        // setAdCount(1) asks for a single ad per request, and both dimensions passed here are in
        // dp.
        VfSlot.Builder adsSlot = new VfSlot.Builder()
                .setCodeId(placement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(displayWidthDP, displayHeight)
                .setSupportDeepLink(true);

        TTVfNative adsNative = vfManager.createVfNative(context);
        if (adsNative == null) {
            return false;
        }
        final long initTimeMillis = System.currentTimeMillis();
        // Request id and page are read once, outside the listener, so every wrapper carries the
        // values of this request.
        final UUID requestId = adParams.getUuid();
        final UniAdsProto$AdsPage adsPage = adParams.getPage();
        TTVfNative.NtExpressVfListener listener = new TTVfNative.NtExpressVfListener() {
            @Override
            public void onError(int i, String s) {
                handler.sendSequenceEvent(servedId, ErrorMapper.toErrorType(i), ErrorMapper.buildResult(i, s));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTVfNt> ads) {
                // Each ad in the list becomes its own TTCustomExpress bid result for the same
                // servedId, tagged with the requested type.
                Iterator<TTVfNt> itr = ads.iterator();
                while (itr.hasNext()) {
                    TTCustomExpress adsHolder = new TTCustomExpress(manager, requestId, adsPage, placement,
                            initTimeMillis, type, itr.next());
                    handler.sendBidResult(servedId, adsHolder);
                }
            }
        };

        // The load call must match the type. An unmatched type returns false before any request is
        // sent, even though the slot and listener were already built.
        if (type == Ad.AdType.NATIVE_EXPRESS) {
            adsNative.loadNtExpressVn(adsSlot.build(), listener);
        } else if (type == Ad.AdType.DRAW_EXPRESS) {
            adsNative.loadExpressDrawVf(adsSlot.build(), listener);
        } else if (type == Ad.AdType.INTERSTITIAL_EXPRESS || type == Ad.AdType.EXT_INTERSTITIAL_EXPRESS) {
            adsNative.loadItExpressVi(adsSlot.build(), listener);
        } else if (type == Ad.AdType.BANNER_EXPRESS) {
            adsNative.loadBnExpressVb(adsSlot.build(), listener);
        } else {
            new StringBuilder().append("Unsupported express ads: ").append(type);
            return false;
        }
        return true;
    }

    // The requested height in dp; a height of -1 is passed on as 0
    private int requestedHeightDp(Size displaySize) {
        // A -1 height gives 0 here, not the screen height that adjustSize would substitute; any
        // other height is converted from px to dp by AdUtils.pxToDp.
        return displaySize.getHeight() == -1 ? 0 : AdUtils.pxToDp(context, displaySize.getHeight());
    }

    /**
     * Bitmask of the adTypes last handed to the SDK as direct-download network types; set in
     * initSdk during construction and compared in refreshConfig.
     */
    public long lastNetworkTypes;

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.TT;
    }

    /**
     * Like loadFullScreenVideo but without the deep-link flag. Returns true once loadRdVideoVr has
     * been called; the ad or error arrives later through the listener, with no timeout applied.
     */
    public final boolean loadRewardVideo(AdsRequestParams<FullScreenAd> adParams, UniAdsProto$AdsPlacement placement,
            int servedId, PageLoader.MessageHandler handler) {
        UniAdsProto$RewardParams platformParams = placement.getRewardParams();
        if (platformParams == null) {
            platformParams = new UniAdsProto$RewardParams();
            platformParams.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            platformParams.ttExpressParams = new UniAdsProto$TTExpressParams();
            platformParams.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }

        boolean isVideoCacheEnabled = platformParams.mediaCacheParams.enabled;
        Size displaySize = adjustSize(adParams.getSize());

        VfSlot.Builder adsSlot = new VfSlot.Builder().setCodeId(placement.base.placementId);

        if (platformParams.ttExpressParams.enabled) {
            Size displaySizeDp = AdUtils.sizeToDp(context, displaySize);
            adsSlot.setExpressViewAcceptedSize(displaySizeDp.getWidth(),
                    displaySizeDp.getHeight());
        }
        if (platformParams.ttOrientationParams.orientation == 0) {
            adsSlot.setOrientation(1);
        } else {
            adsSlot.setOrientation(2);
        }

        TTVfNative adsNative = vfManager.createVfNative(context);
        if (adsNative == null) {
            return false;
        }
        final long initTimeMillis = System.currentTimeMillis();
        TTVfNative.RdVideoVfListener listener = new TTVfNative.RdVideoVfListener() {
            @Override
            public void onError(int code, String s) {
                handler.sendSequenceEvent(servedId, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, s));
            }

            @Override
            public void onRewardVideoAdLoad(TTVfRdVideoAd ad) {
                // Preloading happens before the wrapper is sent, as in the full-screen loader, and
                // only when the placement's cache flag was set at request time.
                if (isVideoCacheEnabled) {
                    AdUtils.preloadVideo(context, ad);
                }
                TTCustomRewardVideo customReward = new TTCustomRewardVideo(manager, adParams.getUuid(), adParams.getPage(),
                        placement, initTimeMillis, ad);
                handler.sendBidResult(servedId, customReward);
            }

            @Override
            public void onRewardVideoCached() {}
        };

        adsNative.loadRdVideoVr(adsSlot.build(), listener);
        return true;
    }
}
