/*
 * Connects the TT ad SDK to the UniAds manager. Construction checks the SDK version, registers
 * listener classes and then initializes the SDK from the provider params; adManager stays null
 * when no params exist, and every load then fails. loadAd routes each ad type to a loader that
 * builds an AdSlot from placement params and the requested size, creates a TTAdNative and starts
 * an asynchronous load with a listener. Each listener reports back through the
 * PageLoader.MessageHandler under the request's sequenceId: sendBidResult with a wrapped ad on
 * success, or sendSequenceEvent with an error code. refreshConfig later updates the network mask
 * and the personal-ads setting, and the remaining overrides tell the manager which intents,
 * activities and ads belong to this SDK.
 */
package app.ads;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Size;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.TTAdapter;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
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

import ads.page.AdsRequestParams;
import ads.page.PageLoader;
import ads.tt.BannerExpressAd;
import ads.tt.FullScreenVideoAd;

import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

import adapter.AdapterBase;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

public class TTAdsAdapter extends AdapterBase {
    /**
     * Null when createAdManager found no provider params. loadAd then returns false for every
     * type.
     */
    public final TTAdManager adManager;
    /**
     * Bitmask built from the TT provider's adTypes list. It is set in initSdk and replaced in
     * refreshConfig only when the recomputed mask differs.
     */
    public long networkTypeMask;
    /**
     * Only Wi-Fi state access is overridden. The answer is the inverse of the host's ads-limited
     * flag, so it is true exactly when ads are not limited.
     */
    public final TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseWifiState() {
            return !manager.isAdsLimited();
        }
    };

    /**
     * The order matters: the version check throws before any registration or SDK work, and
     * listener classes are registered before the SDK is initialized in createAdManager.
     */
    public TTAdsAdapter(UniAdsManager manager) {
        super(manager);
        checkSdkVersion();
        registerAdTypes();
        adManager = createAdManager();
    }

    public static void checkSdkVersion() {
        // The SDK version must match exactly. TextUtils.equals also handles a null version, which
        // therefore fails the check too.
        if (!TextUtils.equals("3.8.0.6", TTAdapter.getVersion())) {
            throw new AssertionError("UniAds not support TT SDK(" + TTAdapter.getVersion() + ")");
        }
    }

    /**
     * Gives InterstitialNativeAd the same manager that getHostForImage returns.
     */
    public static UniAdsManager getHostForNative(TTAdsAdapter adapter) {
        return adapter.manager;
    }

    /**
     * NativeAdLoadListener uses the returned manager's app as the Glide context for the image
     * preload.
     */
    public static UniAdsManager getHostForImage(TTAdsAdapter adapter) {
        return adapter.manager;
    }

    // Sets one bit for each listed network type
    public static long toNetworkMask(int[] adTypes) {
        // A null or empty array gives 0. Duplicate types set the same bit again. For example, {1,
        // 4} gives 2 | 16 = 18.
        long advertisingSDKMask = 0;
        if (adTypes != null) {
            for (int type : adTypes) {
                advertisingSDKMask |= 1 << type;
            }
        }
        return advertisingSDKMask;
    }

    /**
     * A -1 in either dimension stands for the screen's size in that dimension, and other values
     * are kept as given. For example, (-1, 300) on a 1080x2340 screen gives (1080, 300). The
     * result is still in pixels.
     */
    public final Size resolveSize(Size size) {
        Size screenSize = AdUtils.getScreenSize(context);
        int w = size.getWidth();
        if (w == -1) {
            w = screenSize.getWidth();
        }
        int h = size.getHeight();
        if (h == -1) {
            h = screenSize.getHeight();
        }
        size = new Size(w, h);
        return size;
    }

    /**
     * Returns true only when an SDK load was started, and the result then arrives later through
     * messageHandler. It returns false when the SDK was never initialized, when a loader could not
     * create a TTAdNative, or for a type not handled here.
     */
    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> adsRequestParams, UniAdsProto$AdsPlacement
            adsPlacement, int sequenceId, PageLoader.MessageHandler messageHandler) {
        if (adManager == null) {
            return false;
        }
        switch (adType) {
            case SPLASH:
                return loadSplash((AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
            case FULLSCREEN_VIDEO:
                return loadFullScreen((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
            case INTERSTITIAL_EXPRESS:
                // With closeEnabled set, the interstitial is loaded as a full-screen video ad.
                // Otherwise it is loaded as an express view ad.
                if (adsPlacement.getInterstitialExpressParams() != null && adsPlacement.getInterstitialExpressParams()
                        .closeEnabled) {
                    return loadInterstitialExpress(adType, (AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, sequenceId,
                            messageHandler);
                } else {
                    return loadExpressAd(adType, (AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
                }
            case EXT_INTERSTITIAL_EXPRESS:
                // sixthFlag (native) is checked before thirdFlag (full-screen video), so it wins when both are set.
                if (adsPlacement.getExtInterstitialExpressParams() != null && adsPlacement.getExtInterstitialExpressParams()
                        .sixthFlag) {
                    return loadExtInterstitialNative((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, sequenceId,
                            messageHandler);
                } else if (adsPlacement.getExtInterstitialExpressParams() != null && adsPlacement.getExtInterstitialExpressParams()
                        .thirdFlag) {
                    return loadInterstitialExpress(adType, (AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, sequenceId,
                            messageHandler);
                } else {
                    return loadExpressAd(adType, (AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
                }
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adType, (AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, sequenceId, messageHandler);
        }
        // Ad types without a case here are not supported by this adapter.
        return false;
    }

    @Override
    public void refreshConfig() {
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // The mask is refreshed only when the SDK was initialized and the params are TT params.
        // The personal-ads update below runs in every case, even when adManager is null.
        if (adManager != null && params != null && params.isTT()) {
            long mask = toNetworkMask(params.getTTProviderParams().adTypes);
            if (mask != networkTypeMask) {
                networkTypeMask = mask;
            }
        }
        // Sends "0" when personal ads are disabled and "1" otherwise, the same payload that
        // initSdk sets at startup.
        TTAdSdk.updateAdConfig(new TTAdConfig.Builder().data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1")).build());
    }

    /**
     * Produces a one-element JSON array of the form [{"name":"personal_ads_type","value":type}].
     * If building it throws, an empty string is returned instead.
     */
    public final String buildPersonalAdsData(String type) {
        try {
            JSONObject contentObj = new JSONObject();
            contentObj.put("name", "personal_ads_type");
            contentObj.put("value", type);
            JSONArray dataArray = new JSONArray();
            dataArray.put(contentObj);
            return dataArray.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.TT;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Both conditions must hold: the provider is TT, and the ad is a full-screen or reward
        // video type or a FullScreenVideoAd instance.
        return (ad.getAdsProvider() == AdProvider.TT) &&
                (ad.getAdsType() == AdType.FULLSCREEN_VIDEO || ad.getAdsType() == AdType.REWARD_VIDEO
                        || ad instanceof FullScreenVideoAd);
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        final ComponentName targetActivity = intent.getComponent();
        // An intent is claimed when its explicit target class lies under the SDK's activity
        // package. An intent without a component is not claimed.
        return targetActivity != null && targetActivity.getClassName() != null && targetActivity.getClassName().startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        // Uses the same package prefix as handleIntent, so the SDK's own activities count as ad
        // activities for any ad.
        return activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.activity.");
    }

    @Override
    public String getSdkName(Context context) {
        // Falls back to the fixed version string that checkSdkVersion requires when the SDK was
        // never initialized.
        return "TT SDK(" + (adManager != null ? adManager.getSDKVersion() : "3.8.0.6") + ")";
    }

    public final TTAdManager createAdManager() {
        // Without provider params the SDK is not initialized and null is returned. The message is
        // built but not logged.
        UniAdsProto$AdsProviderParams params = getProviderParams();
        if (params == null) {
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return null;
        }
        // initSdk must run before getAdManager, which is why the manager is fetched only after it.
        initSdk(params);
        return TTAdSdk.getAdManager();
    }

    public final void initSdk(UniAdsProto$AdsProviderParams params) {
        UniAdsProto$TTProviderParams ttParams = params.getTTProviderParams();
        if (ttParams == null) {
            // Missing TT params are replaced by a fresh instance, so the builder reads its default
            // field values.
            ttParams = new UniAdsProto$TTProviderParams();
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        // The app name given to the SDK is the app's label from the package manager. Debug mode is
        // always off.
        builder.appId(params.appId)
                .useTextureView(ttParams.enabled)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .titleBarTheme(ttParams.state)
                .allowShowNotify(ttParams.secure)
                .debug(false)
                .directDownloadNetworkType(ttParams.adTypes);
        // Computed from the same adTypes list that was passed to directDownloadNetworkType, so the
        // mask starts in step with the SDK config.
        networkTypeMask = toNetworkMask(ttParams.adTypes);

        // The personal-ads setting is applied at init as well as in refreshConfig, so it holds
        // from the first request.
        builder.data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"));
        builder.supportMultiProcess(ttParams.allowDownload)
                .allowShowPageWhenScreenLock(ttParams.debugMode)
                .customController(customController)
                .asyncInit(true);
        TTAdConfig config = builder.build();
        TTAdSdk.init(context, config);
    }

    /**
     * Builds a one-ad express slot whose accepted size is in dp. The listener wraps the first
     * returned ad in a type-specific class and gives it sequenceId and messageHandler.
     */
    public final boolean loadExpressAd(AdType adType, AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement
            adsPlacement, final int sequenceId, PageLoader.MessageHandler messageHandler) {
        Size size = adsRequestParams.getSize();
        // A width of -1 means screen width, and the width is then converted from px to dp.
        int width = size.getWidth() == -1 ? AdUtils.getScreenSize(context).getWidth() : size.getWidth();
        width = AdUtils.pxToDp(context, width);
        // A height of -1 becomes 0. For example, (-1, -1) on a 1080 px wide screen at density 3
        // gives width 360 and requestedHeight 0.
        int requestedHeight = size.getHeight() == -1 ? 0 : AdUtils.pxToDp(context, size.getHeight());
        int height;

        if (adType == AdType.INTERSTITIAL_EXPRESS) {
            // The height comes from the aspect ratio when one is set. Missing params default to a
            // new instance, whose ratio field is read as is.
            UniAdsProto$InterstitialExpressParams params = adsPlacement.getInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$InterstitialExpressParams();
            }
            UniAdsProto$TTAspectRatio aspectRatio = params.ttAspectRatio;
            // Integer math truncates here. For example, width 360 with a 16:9 ratio gives 202. A
            // widthRatio of 0 throws ArithmeticException. Without a ratio the requested height is
            // used as for native express ads.
            height = aspectRatio == null ? requestedHeight
                    : (width * aspectRatio.heightRatio) / aspectRatio.widthRatio;
        } else if (adType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto$ExtInterstitialExpressParams params = adsPlacement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$ExtInterstitialExpressParams();
            }
            UniAdsProto$TTAspectRatio aspectRatio = params.aspectRatio;
            // Same rule as for INTERSTITIAL_EXPRESS, but read from the ext params' aspectRatio
            // field. A widthRatio of 0 throws here as well.
            height = aspectRatio == null ? requestedHeight
                    : (width * aspectRatio.heightRatio) / aspectRatio.widthRatio;
        } else if (adType == AdType.BANNER_EXPRESS) {
            UniAdsProto$BannerExpressParams params = adsPlacement.getBannerExpressParams();
            if (params == null) {
                params = new UniAdsProto$BannerExpressParams();
            }
            UniAdsProto$TTAspectRatio aspectRatio = params.aspectRatio;
            // Without a ratio, a 640:100 banner strip, as the other TT providers use.
            height = aspectRatio == null ? width * 100 / 640 : (width * aspectRatio.heightRatio) / aspectRatio.widthRatio;
        } else {
            // Native and draw express slots take the requested height unchanged, which is 0 when
            // the height was -1.
            height = requestedHeight;
        }

        AdSlot.Builder builder = new AdSlot.Builder();
        // Exactly one ad is requested per slot, which is why only the first list element is used
        // below.
        builder.setCodeId(adsPlacement.base.placementId)
                .setAdCount(1)
                .setExpressViewAcceptedSize(width, height)
                .setSupportDeepLink(true);

        // A null TTAdNative makes the load fail synchronously, and no callback follows.
        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        // The start time is taken just before the load starts and travels into each wrapped ad.
        final long loadStartTime = System.currentTimeMillis();
        final UUID uuid = adsRequestParams.getUuid();
        final UniAdsProto$AdsPage page = adsRequestParams.getPage();
        final UniAdsProto$AdsPlacement placement = adsPlacement;
        TTAdNative.NativeExpressAdListener adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                messageHandler.sendSequenceEvent(sequenceId, AdErrorMapper.toAdsError(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {

                // A null or empty list is reported as no fill with code 0 in the error map.
                if (list == null || list.isEmpty()) {
                    messageHandler.sendSequenceEvent(sequenceId, AdErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK " +
                            "returns null in onAdLoad callback"));
                } else {
                    // Only INTERSTITIAL_EXPRESS passes the requesting activity into
                    // InteractionExpressAd. The created objects are not stored or sent here; each
                    // receives sequenceId and messageHandler.
                    if (adType == AdType.INTERSTITIAL_EXPRESS) {
                        new InteractionExpressAd(adsRequestParams.getActivity(), manager, uuid, page, placement,
                                loadStartTime, adType, list.get(0), sequenceId, messageHandler);
                    } else if (adType == AdType.EXT_INTERSTITIAL_EXPRESS) {
                        new InteractionExpressAd(manager, uuid, page, placement,
                                loadStartTime, adType, list.get(0), sequenceId, messageHandler);
                    } else {
                        new BannerExpressAd(manager, uuid, page, placement, loadStartTime, adType, list.get(0),
                                sequenceId, messageHandler);
                    }
                }
            }
        };
        // The SDK entry point depends on the type. Both interstitial types use the interaction
        // express call.
        if (adType == AdType.NATIVE_EXPRESS) {
            ttAdNative.loadNativeExpressAd(builder.build(), adListener);
        } else if (adType == AdType.DRAW_EXPRESS) {
            ttAdNative.loadExpressDrawFeedAd(builder.build(), adListener);
        } else if (adType == AdType.INTERSTITIAL_EXPRESS || adType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            ttAdNative.loadInteractionExpressAd(builder.build(), adListener);
        } else if (adType == AdType.BANNER_EXPRESS) {
            ttAdNative.loadBannerExpressAd(builder.build(), adListener);
        } else {
            // The message is built but not logged, and no listener callback will follow the false
            // result.
            new StringBuilder().append("Unsupported express ads: ").append(adType);
            return false;
        }
        return true;
    }

    public final boolean loadInterstitialExpress(final AdType adType, final AdsRequestParams<FullScreenAd> adsRequestParams,
                                                 final UniAdsProto$AdsPlacement adsPlacement, final int
                                                         sequenceId, PageLoader.MessageHandler messageHandler) {
        // Gathers the cache flag, the express-size flag and the orientation from the placement
        // params of the given type, then hands them to the shared full-screen loader.
        boolean cache;
        boolean shouldExpressWidthHeight;
        int orientation;
        if (adType == AdType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams params = adsPlacement.getInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$InterstitialExpressParams();
            }
            // For INTERSTITIAL_EXPRESS the cache, express and orientation settings come from
            // nested params fields of the interstitial params.
            cache = params.mediaCacheParams.enabled;
            shouldExpressWidthHeight = params.ttExpressParams.enabled;
            orientation = params.ttOrientationParams.orientation;
        } else if (adType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto$ExtInterstitialExpressParams params = adsPlacement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$ExtInterstitialExpressParams();
            }
            // For the ext type, the cache flag comes from nativeParams.mediaCacheParams, not from
            // the ext params' own mediaCacheParams that NativeAdLoadListener checks.
            cache = params.nativeParams.mediaCacheParams.enabled;
            shouldExpressWidthHeight = params.expressParams.enabled;
            orientation = params.orientationParams.orientation;
        } else {
            // Other types cannot be loaded through this path.
            return false;
        }
        // The adType is passed along so that the FullScreenVideoAd wrapper records which type was
        // requested.
        return loadFullScreenVideoAd(adsRequestParams, adsPlacement, sequenceId, cache, shouldExpressWidthHeight, orientation, adType, messageHandler);
    }

    public final boolean loadFullScreen(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, final int sequenceId, PageLoader.MessageHandler messageHandler) {
        // Missing full-screen params default to a new instance before their nested fields are
        // read.
        UniAdsProto$FullScreenVideoParams params = adsPlacement.getFullScreenVideoParams();
        if (params == null) {
            params = new UniAdsProto$FullScreenVideoParams();
        }
        boolean cache = params.mediaCacheParams.enabled;
        boolean shouldExpressWidthHeight = params.ttExpressParams.enabled;
        int orientation = params.ttOrientationParams.orientation;
        return loadFullScreenVideoAd(adsRequestParams, adsPlacement, sequenceId, cache, shouldExpressWidthHeight, orientation, AdType.FULLSCREEN_VIDEO, messageHandler);
    }

    public final boolean loadFullScreenVideoAd(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, final int sequenceId, boolean cache, boolean shouldExpressWidthHeight, int orientation, final AdType adType, PageLoader.MessageHandler messageHandler) {
        // Sizes of -1 become the screen size. The size is converted to dp and sent only when
        // express sizing is on, and it is ignored otherwise.
        Size size = resolveSize(adsRequestParams.getSize());
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adsPlacement.base.placementId);
        if (shouldExpressWidthHeight) {
            size = AdUtils.sizeToDp(context, size);
            builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
        }
        // Orientation 0 selects vertical, and any other value selects horizontal.
        if (orientation == 0) {
            builder.setOrientation(TTAdConstant.VERTICAL);
        } else {
            builder.setOrientation(TTAdConstant.HORIZONTAL);
        }

        builder.setSupportDeepLink(true);

        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        final long loadStartTime = System.currentTimeMillis();
        final UniAdsProto$AdsPlacement placement = adsPlacement;
        final boolean mediaCache = cache;
        // The listener is stateful: with media cache on, a loaded ad waits in pendingAd until a
        // cached callback delivers it.
        ttAdNative.loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {
            // With media cache on, the loaded ad is held back until its video is cached
            public TTFullScreenVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                messageHandler.sendSequenceEvent(sequenceId, AdErrorMapper.toAdsError(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                // A null ad is reported as no fill with code 0, whether or not caching is on.
                if (ttFullScreenVideoAd == null) {
                    messageHandler.sendSequenceEvent(sequenceId, AdErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK " +
                            "returns null in onAdLoad callback"));
                } else if (mediaCache) {
                    pendingAd = ttFullScreenVideoAd;
                } else {
                    showAd(ttFullScreenVideoAd);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // Both cached overloads go through showPendingAd. With caching off they do
                // nothing, because the ad was already sent on load.
                showPendingAd();
            }

            public final void showPendingAd() {
                if (mediaCache) {
                    TTFullScreenVideoAd pendingAd = this.pendingAd;
                    if (pendingAd != null) {
                        showAd(pendingAd);
                        // Clearing the field makes sure a second cached callback does not send the
                        // same ad twice.
                        this.pendingAd = null;
                    }
                }
            }

            public final void showAd(TTFullScreenVideoAd ad) {
                // The extra constructor argument is always null on this path.
                final FullScreenVideoAd fullScreenAd = new FullScreenVideoAd(manager, adsRequestParams.getUuid(),
                        adsRequestParams.getPage(), placement, loadStartTime, ad, adType, null);
                messageHandler.sendBidResult(sequenceId, fullScreenAd);
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                showPendingAd();
            }
        });
        return true;
    }

    /**
     * Loads an interaction-type native ad for the extended interstitial. Result handling,
     * including the optional image preload, is left to NativeAdLoadListener.
     */
    public final boolean loadExtInterstitialNative(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, final int sequenceId, PageLoader.MessageHandler messageHandler) {
        UniAdsProto$ExtInterstitialExpressParams params = adsPlacement.getExtInterstitialExpressParams();
        if (params == null) {
            params = new UniAdsProto$ExtInterstitialExpressParams();
        }
        final UniAdsProto$ExtInterstitialExpressParams extParams = params;
        final int orientation = extParams.orientationParams.orientation;
        int width = AdUtils.getScreenSize(context).getWidth();
        // The image height follows a 1.78:1 ratio of the screen width, truncated to an int. For
        // example, 1080 px gives 606.
        int height = (int) (width / 1.78f);
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(adsPlacement.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(AdSlot.TYPE_INTERACTION_AD);
        // Orientation 0 selects vertical, and any other value selects horizontal, as in the video
        // loaders.
        if (orientation == 0) {
            builder.setOrientation(TTAdConstant.VERTICAL);
        } else {
            builder.setOrientation(TTAdConstant.HORIZONTAL);
        }
        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        final long loadStartTime = System.currentTimeMillis();
        // The listener receives the ext params so that it can decide between immediate delivery
        // and image preload.
        NativeAdLoadListener nativeAdLoadListener = new NativeAdLoadListener(this, messageHandler, sequenceId, adsRequestParams, adsPlacement, loadStartTime, extParams);
        ttAdNative.loadNativeAd(builder.build(), nativeAdLoadListener);
        return true;
    }

    public final boolean loadSplash(final AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, final int sequenceId, PageLoader.MessageHandler messageHandler) {
        // The fallback params get a fresh ttExpressParams, so the express check below always has
        // an object to read.
        UniAdsProto$SplashParams params = adsPlacement.getSplashParams();
        if (params == null) {
            params = new UniAdsProto$SplashParams();
            params.ttExpressParams = new UniAdsProto$TTExpressParams();
        }
        final UniAdsProto$AdsPlacement placement = adsPlacement;
        final UniAdsProto$SplashParams splashParams = params;
        Size size = resolveSize(adsRequestParams.getSize());
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adsPlacement.base.placementId);
        // An express splash gets its size in dp. Otherwise the resolved pixel size is used as the
        // accepted image size.
        if (splashParams.ttExpressParams.enabled) {
            size = AdUtils.sizeToDp(context, size);
            builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
        } else {
            builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }
        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        final long loadStartTime = System.currentTimeMillis();
        TTAdNative.SplashAdListener adListener = new TTAdNative.SplashAdListener() {

            @Override
            public void onError(int code, String message) {
                messageHandler.sendSequenceEvent(sequenceId, AdErrorMapper.toAdsError(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onTimeout() {
                // A timeout is reported as TIMEOUT with an empty error map.
                messageHandler.sendSequenceEvent(sequenceId, AdErrorCode.TIMEOUT, new HashMap<>());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                if (ttSplashAd == null) {
                    // A null splash ad is reported as no fill, and a non-null one is wrapped in
                    // SplashAd2 and sent at once without waiting for any cache.
                    messageHandler.sendSequenceEvent(sequenceId, AdErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else {
                    final SplashAd2 splashAd = new SplashAd2(manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), placement, loadStartTime, ttSplashAd);
                    messageHandler.sendBidResult(sequenceId, splashAd);
                }
            }
        };

        // A negative timeout uses the SDK's overload without a timeout. Zero or more is passed as
        // an int, so 3000 becomes a 3000 ms limit.
        if (adsPlacement.base.timeoutMillis < 0) {
            ttAdNative.loadSplashAd(builder.build(), adListener);
        } else {
            ttAdNative.loadSplashAd(builder.build(), adListener, (int) adsPlacement.base.timeoutMillis);
        }
        return true;
    }

    public final boolean loadRewardVideo(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, final int sequenceId, PageLoader.MessageHandler messageHandler) {
        UniAdsProto$RewardParams params = adsPlacement.getRewardParams();
        if (params == null) {
            params = new UniAdsProto$RewardParams();
        }
        // Captured once so that the listener's load and cached callbacks agree on whether to hold
        // the ad back.
        final boolean cache = params.mediaCacheParams.enabled;
        Size size = resolveSize(adsRequestParams.getSize());
        AdSlot.Builder builder = new AdSlot.Builder();
        builder.setCodeId(adsPlacement.base.placementId);

        // The size is converted to dp and sent only for express reward slots. Orientation 0
        // selects vertical, and any other value selects horizontal.
        if (params.ttExpressParams.enabled) {
            size = AdUtils.sizeToDp(context, size);
            builder.setExpressViewAcceptedSize(size.getWidth(), size.getHeight());
        }
        if (params.ttOrientationParams.orientation == 0) {
            builder.setOrientation(TTAdConstant.VERTICAL);
        } else {
            builder.setOrientation(TTAdConstant.HORIZONTAL);
        }

        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        final long loadStartTime = System.currentTimeMillis();
        final UniAdsProto$AdsPlacement placement = adsPlacement;
        ttAdNative.loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {

            // With media cache on, the loaded ad is held back until its video is cached
            public TTRewardVideoAd pendingAd = null;

            @Override
            public void onError(int code, String message) {
                messageHandler.sendSequenceEvent(sequenceId, AdErrorMapper.toAdsError(code), AdErrorMapper.buildErrorMap(code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttAd) {
                // Null is no fill. With caching on, the ad is held until onRewardVideoCached, and
                // with it off, the ad is sent at once.
                if (ttAd == null) {
                    messageHandler.sendSequenceEvent(sequenceId, AdErrorCode.NOFILL, AdErrorMapper.buildErrorMap(0, "TTAdSDK returns null in onAdLoad callback"));
                } else if (cache) {
                    pendingAd = ttAd;
                } else {
                    showAd(ttAd);
                }
            }

            @Override
            public void onRewardVideoCached() {
                showPendingAd();
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                showPendingAd();
            }

            public final void showPendingAd() {
                // The ad is sent at most once, because it is cleared right after delivery. With
                // caching off this does nothing.
                if (cache && pendingAd != null) {
                    showAd(pendingAd);
                    pendingAd = null;
                }
            }


            public final void showAd(TTRewardVideoAd ttRewardVideoAd) {
                // Wraps the SDK ad with the request's uuid and page, the placement and the load
                // start time before sending it as the bid result.
                RewardVideoAd rewardVideoAd = new RewardVideoAd(manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), placement, loadStartTime, ttRewardVideoAd);
                messageHandler.sendBidResult(sequenceId, rewardVideoAd);
            }
        });
        return true;
    }

    /**
     * Maps each registry key to the listener interface class that ads use for that kind of
     * callback. The constructor runs this before SDK init.
     */
    public final void registerAdTypes() {
        AdRegistry.registerListenerClass(AdRegistry.skipVideoKey, AdRegistry.AdCallback.class);
        AdRegistry.registerListenerClass(AdRegistry.rewardVerifyKey, AdRegistry.RewardVerifyListener.class);
        AdRegistry.registerListenerClass(AdRegistry.activityListenerKey, AdRegistry.ActivityAdListener.class);
        AdRegistry.registerListenerClass(AdRegistry.ttExpressVideoListenerKey, AdRegistry.VideoAdListener.class);
    }
}
