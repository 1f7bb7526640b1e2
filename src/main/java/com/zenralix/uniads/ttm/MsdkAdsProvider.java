/*
 * Adapts a third-party mediation ad SDK to the app's ad framework. The constructor initializes the
 * SDK from the provider params. Until its remote config is ready, loadAd stores each request in
 * pendingRequests; once configReady is set, flushPendingRequests replays them. Dispatched requests
 * go by AdType to a per-format loader, which builds an AdSlot, creates the SDK ad object for the
 * placement id, and starts loading. Every SDK callback reports back through requestListener with
 * the same listenerType, placement id and index, and a successful load is wrapped in an MsdkAd.
 */
package com.zenralix.uniads.ttm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.Size;

import androidx.annotation.UiThread;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaseAd;
import com.bytedance.msdk.api.TTAdConfig;
import com.bytedance.msdk.api.TTMediationAdSdk;
import com.bytedance.msdk.api.TTSettingConfigCallback;
import com.bytedance.msdk.api.TTVideoOption;
import com.bytedance.msdk.api.banner.TTAdBannerLoadCallBack;
import com.bytedance.msdk.api.banner.TTBannerViewAd;
import com.bytedance.msdk.api.banner.TTBannerViewAdAdapter;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAd;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdAdapter;
import com.bytedance.msdk.api.fullVideo.TTFullVideoAdLoadCallback;
import com.bytedance.msdk.api.interstitial.TTInterstitialAd;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdAdapter;
import com.bytedance.msdk.api.interstitial.TTInterstitialAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTNativeAdLoadCallback;
import com.bytedance.msdk.api.nativeAd.TTUnifiedNativeAd;
import com.bytedance.msdk.api.reward.TTRewardAd;
import com.bytedance.msdk.api.reward.TTRewardAdAdapter;
import com.bytedance.msdk.api.reward.TTRewardedAdLoadCallback;
import com.bytedance.msdk.api.splash.TTSplashAd;
import com.bytedance.msdk.api.splash.TTSplashAdAdapter;
import com.bytedance.msdk.api.splash.TTSplashAdAdapterInteractionListener;
import com.bytedance.msdk.api.splash.TTSplashAdLoadCallback;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.BuildConfig;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BannerExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAspectRatio;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTOrientationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTProviderParams;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import adapter.AdapterBase;

public class MsdkAdsProvider extends AdapterBase implements TTSettingConfigCallback {

    /**
     * Gate for loadAd: while false, requests are queued instead of sent. It becomes true in
     * initSdk when the SDK already has its config, or in flushPendingRequests.
     */
    public boolean configReady = false;
    /**
     * Used only as the label at the start of debug log lines.
     */
    public final AdProvider providerType = AdProvider.MOBRAIN;
    /**
     * Single sink for every load result; each loader and SDK callback reports success or error
     * through it.
     */
    public final MsdkRequestListener requestListener = new MsdkRequestListener();
    // Requests made before the mediation config is loaded are queued here.
    public List<PendingRequest> pendingRequests = new ArrayList<>();

    /**
     * Static entry used by the main-looper handler built in the constructor, so the flush runs on
     * the main thread.
     */
    public static void onMainThreadFlush(MsdkAdsProvider provider) {
        provider.flushPendingRequests();
    }

    /**
     * Drains the queue built by loadAd, replaying each request with its original arguments in the
     * order it arrived.
     */
    public final void flushPendingRequests() {
        // Must be set before the loop: loadAd re-queues while configReady is false, and appending
        // to the list during the for-each would throw ConcurrentModificationException.
        configReady = true;
        for (PendingRequest pendingRequest : pendingRequests) {
            loadAd(pendingRequest.adsType, pendingRequest.requestContext, pendingRequest.placement, pendingRequest.index, pendingRequest.listenerType);
        }
        // Cleared after the loop, so each queued request is replayed once. A second flush finds
        // the list empty.
        pendingRequests.clear();
    }

    /**
     * Snapshot of the five loadAd arguments, kept so a request made before the config is ready can
     * be replayed unchanged.
     */
    public static class PendingRequest {
        public Ad.AdType adsType;
        public AdsRequestParams requestContext;
        public UniAdsProto$AdsPlacement placement;
        public int index;
        public PageLoader.MessageHandler listenerType;

        @SuppressWarnings("rawtypes")
        public PendingRequest(Ad.AdType adsType, AdsRequestParams requestContext,
                              UniAdsProto$AdsPlacement placement, int index,
                              PageLoader.MessageHandler listenerType) {
            this.adsType = adsType;
            this.requestContext = requestContext;
            this.placement = placement;
            this.index = index;
            this.listenerType = listenerType;
        }
    }

    /**
     * Runs initSdk at the end of construction. A provider built without params therefore never
     * initializes the SDK and keeps queueing every request.
     */
    public MsdkAdsProvider(UniAdsManager manager) {
        super(manager);
        // Handler bound to the main looper: a message whose what is 1 triggers onMainThreadFlush,
        // and any other what value is ignored.
        new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 1) {
                    onMainThreadFlush(MsdkAdsProvider.this);
                }
            }
        };
        initSdk();
    }

    /**
     * Initializes the mediation SDK. It then either marks the config as ready at once or registers
     * this object for configLoad, which later flushes the queue.
     */
    public final void initSdk() {
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // Without provider params the SDK is not initialized and no callback is registered, so
        // configReady stays false and loadAd only queues.
        if (params == null) {
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return;
        }
        // context is the field inherited from AdapterBase, the same one used for the app label and
        // the screen-size lookups.
        TTMediationAdSdk.initialize(context, buildAdConfig(params));
        // When the config is already loaded, requests are sent directly. Nothing is queued yet, so
        // no flush is needed.
        if (TTMediationAdSdk.configLoadSuccess()) {
            configReady = true;
        } else {
            // Otherwise this object's configLoad is called later, which sets configReady and
            // replays the queue.
            TTMediationAdSdk.registerConfigCallback(this);
        }

    }

    /**
     * Translates the provider params into the SDK's TTAdConfig. The app id comes from the params,
     * and the app name is the installed application's label from the PackageManager.
     */
    public final TTAdConfig buildAdConfig(UniAdsProto$AdsProviderParams params) {
        UniAdsProto$TTProviderParams ttProviderParams = params.getTTProviderParams();
        // A missing TT section is replaced by a freshly constructed one, so the builder calls
        // below read its default field values rather than a null object.
        if (ttProviderParams == null) {
            ttProviderParams = new UniAdsProto$TTProviderParams();
        }
        // The TT section's enabled, state, secure and adTypes fields feed the matching builder
        // options. Debug logging is always off, and an empty string array is passed for the
        // clear-task-reset list.
        return new TTAdConfig.Builder()
                .appId(params.appId)
                .usePangleTextureView(ttProviderParams.enabled)
                .appName(context.getApplicationInfo().loadLabel(context.getPackageManager()).toString())
                .setPangleTitleBarTheme(ttProviderParams.state)
                .allowPangleShowNotify(ttProviderParams.secure)
                .openDebugLog(false)
                .setPangleDirectDownloadNetworkType(ttProviderParams.adTypes)
                .needPangleClearTaskReset(new String[0])
                .build();
    }

    /**
     * SDK callback once its remote config has loaded; it starts the same flush as the main-thread
     * path.
     */
    @Override
    public void configLoad() {
        flushPendingRequests();
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.MOBRAIN;
    }

    /**
     * True only for ads from this provider whose type is FULLSCREEN_VIDEO or REWARD_VIDEO; other
     * types this class can load return false here.
     */
    @Override
    public boolean supportsAd(Ad targetAd) {
        return targetAd.getAdsProvider() == AdProvider.MOBRAIN
                && (targetAd.getAdsType() == AdType.FULLSCREEN_VIDEO || targetAd.getAdsType() == AdType.REWARD_VIDEO);
    }

    /**
     * Returns true when the intent's target component has a class name under either of the two
     * ad-activity package prefixes. Intents with no explicit component return false.
     */
    @Override
    public boolean handleIntent(Intent it, Ad ad) {
        String className;
        ComponentName cn = it.getComponent();
        // The assignment inside the condition reads the class name once. Short-circuit evaluation
        // skips the prefix tests when the component or its name is null.
        if (cn != null
                && (className = cn.getClassName()) != null
                && (className.startsWith("com.bytedance.sdk.openadsdk.activity.") || className.startsWith("com.qq.e.ads."))) {
            return true;
        }
        return false;
    }

    /**
     * Same prefix test as handleIntent, applied to the runtime class name of a live activity.
     */
    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        String className = activity.getClass().getName();
        return className.startsWith("com.bytedance.sdk.openadsdk.activity.") || className.startsWith("com.qq.e.ads.");
    }

    /**
     * Returns true when the request was accepted, meaning it was queued or handed to a loader.
     * Returns false when the type is unsupported or no Activity is available.
     */
    @Override
    public boolean loadAd(Ad.AdType adsType, AdsRequestParams<?> requestContext, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        // A queued request reports true right away; its real outcome arrives later through
        // requestListener after the flush.
        if (!configReady) {
            pendingRequests.add(new PendingRequest(adsType, requestContext, placement, index, listenerType));
            return true;
        }
        // The generic request context is cast to FullScreenAd params for the two video types and
        // to ViewAd params for the others. INTERSTITIAL_EXPRESS and EXT_INTERSTITIAL_EXPRESS share
        // one loader that branches on the type.
        switch (adsType) {
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdsRequestParams<FullScreenAd>) requestContext, placement, index, listenerType);
            case REWARD_VIDEO:
                return requestRewardVideo((AdsRequestParams<FullScreenAd>) requestContext, placement, index, listenerType);
            case NATIVE_EXPRESS:
                return loadNative((AdsRequestParams<ViewAd>) requestContext, placement, index, listenerType);
            case SPLASH:
                return loadSplash((AdsRequestParams<ViewAd>) requestContext, placement, index, listenerType);
            case INTERSTITIAL_EXPRESS:
                return loadInterstitial(AdType.INTERSTITIAL_EXPRESS, (AdsRequestParams<ViewAd>) requestContext, placement, index, listenerType);
            case EXT_INTERSTITIAL_EXPRESS:
                return loadInterstitial(AdType.EXT_INTERSTITIAL_EXPRESS, (AdsRequestParams<ViewAd>) requestContext, placement, index, listenerType);
            case BANNER_EXPRESS:
                return loadBanner((AdsRequestParams<ViewAd>) requestContext, placement, index, listenerType);
            default:
                return false;
        }
    }

    /**
     * Chooses the Activity for the splash: the manager's placeholder Activity first, then the one
     * carried by the request. Returns false, and loads nothing, when neither exists.
     */
    @SuppressWarnings("rawtypes")
    public final boolean loadSplash(AdsRequestParams<ViewAd> requestContext, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        Activity tmp;
        // The placeholder wins even when the request has its own Activity.
        if (manager.hasPlaceholderActivity()) {
            requestSplash(manager.getPlaceholderActivity(), requestContext, placement, index, listenerType);
            return true;
        } else if ((tmp = requestContext.getActivity()) != null) {
            requestSplash(tmp, requestContext, placement, index, listenerType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Builds a splash slot sized from the request, starts the load with the placement's timeout,
     * and adapts the SDK's load and interaction callbacks to requestListener.
     */
    public final void requestSplash(Activity activity, final AdsRequestParams<ViewAd> requestContext, final UniAdsProto$AdsPlacement placement, final int index, final PageLoader.MessageHandler listenerType) {
        // A -1 width or height in the request is replaced by the screen's dimension; see
        // resolveSize.
        Size targetSize = resolveSize(requestContext.getSize());
        final AdSlot adSlot = new AdSlot.Builder()
                .setImageAdSize(targetSize.getWidth(), targetSize.getHeight())
                .setSupportDeepLink(true)
                .setTTVideoOption(new TTVideoOption.Builder()
                        .setMuted(false)
                        .build())
                .build();
        // The SDK splash object is tied to the chosen Activity and the placement id.
        final TTSplashAd splashAd = new TTSplashAd(activity, placement.base.placementId);
        // Load start time; every callback logs the elapsed time in seconds. For example, 1500 ms
        // is logged as 1.5s.
        final long start = System.currentTimeMillis();
        final TTSplashAdLoadCallback cb = new TTSplashAdLoadCallback() {

            @UiThread
            @Override
            public void onSplashAdLoadSuccess(TTSplashAdAdapter splashAd) {
                // A success callback with a null adapter is reported as an error using the
                // splash-specific empty-ad code, not the generic one used by the other formats.
                if (splashAd == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " splash:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY_SPLASH, AdsError.ERROR_MSDK_EMPTY_SPLASH);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " splash:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    // The interaction listener is attached before the ad is handed out, so show,
                    // click and close events all reach requestListener keyed by the SDK adapter.
                    splashAd.setSplashAdListener(new TTSplashAdAdapterInteractionListener() {
                        @Override
                        public void onSplashAdShow(TTSplashAdAdapter ad) {
                            if (BuildConfig.DEBUG) {
                                Log.d(UniAdsManager.TAG, "MOBRAIN splash:" + ad.toString() + " showed.");
                            }
                            requestListener.onAdShowed(ad);
                        }

                        @Override
                        public void onSplashAdClick(TTSplashAdAdapter ad) {
                            if (BuildConfig.DEBUG) {
                                Log.d(UniAdsManager.TAG, "MOBRAIN splash:" + ad.toString() + " clicked.");
                            }
                            requestListener.onAdClicked(ad);
                        }

                        @Override
                        public void onSplashAdClose(TTSplashAdAdapter ad, int closeType) {
                            if (BuildConfig.DEBUG) {
                                Log.d(UniAdsManager.TAG, "MOBRAIN splash:" + ad.toString() + " closed, type:" + closeType);
                            }
                            requestListener.onAdClosed(ad);
                        }

                        @Override
                        public void onSplashAdTick(TTSplashAdAdapter ad, long l) {
                            if (BuildConfig.DEBUG) {
                                Log.d(UniAdsManager.TAG, "MOBRAIN splash:" + ad.toString() + " tick " + l / 1000.0f + "s");
                            }
                            // Integer division: any tick value from 1000 to 1999 gives 1, and the
                            // ad is then closed through onSplashAdClose with close type 0. Values
                            // such as 2500 or 999 do nothing.
                            if (l / 1000 == 1) {
                                ad.onSplashAdClose(0);
                            }
                        }
                    });
                    // The successful adapter is wrapped with the request, placement and SPLASH
                    // type before it is reported.
                    Ad ad = new MsdkAd(manager, requestContext, placement, AdType.SPLASH, splashAd);
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, ad);
                }
            }

            // A load failure passes the SDK's own code and message to requestListener unchanged.
            @UiThread
            @Override
            public void onSplashAdLoadFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " splash:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }

            // A timeout is reported with the framework's timeout code, not an SDK error code.
            @UiThread
            @Override
            public void onSplashAdLoadTimeOut() {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " splash:" + placement.base.placementId + " timeout in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_TIMEOUT, AdsError.ERROR_TIMEOUT);
            }
        };
        // A negative timeout means no limit and is passed as Integer.MAX_VALUE. Otherwise the long
        // millisecond value is narrowed to int for the SDK.
        if (placement.base.timeoutMillis < 0) {
            splashAd.loadAd(adSlot, cb, Integer.MAX_VALUE);
        } else {
            splashAd.loadAd(adSlot, cb, (int) placement.base.timeoutMillis);
        }
    }

    /**
     * Loads a rewarded video. It needs no Activity, since the SDK object is built from the
     * context, so loadAd calls it directly and it always returns true.
     */
    @SuppressWarnings({"unused", "rawtypes"})
    public final boolean requestRewardVideo(AdsRequestParams<FullScreenAd> requestContext,
                                            final UniAdsProto$AdsPlacement placement, final int index,
                                            final PageLoader.MessageHandler listenerType) {
        // Without reward params, defaults are built with fresh media-cache and orientation
        // sections, so the reads below have objects to dereference.
        UniAdsProto$RewardParams params = placement.getRewardParams();
        if (params == null) {
            params = new UniAdsProto$RewardParams();
            params.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            params.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }
        // Only shown in debug logs, as "mobile" when true and "wifi" otherwise.
        final boolean playInMobile = params.mediaCacheParams.enabled;
        Size targetSize = resolveSize(requestContext.getSize());
        TTVideoOption videoOption = new TTVideoOption.Builder()
                .setMuted(false)
                .build();
        AdSlot.Builder builder = new AdSlot.Builder()
                .setImageAdSize(targetSize.getWidth(), targetSize.getHeight())
                .setTTVideoOption(videoOption)
                .setSupportDeepLink(true);
        // Configured orientation 0 becomes SDK orientation 1; any other value, including
        // unexpected ones, becomes 2.
        if (params.ttOrientationParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        // The rewarded ad object is created from the context and the placement id.
        TTRewardAd rewardAd = new TTRewardAd(context, placement.base.placementId);
        long start = System.currentTimeMillis();
        // Only the cached callback that carries the adapter reports a result. The plain
        // load-success and no-argument cached callbacks are left empty, so success waits until the
        // video is cached.
        TTRewardedAdLoadCallback cb = new TTRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoLoadSuccess() {

            }

            @Override
            public void onRewardVideoCached() {

            }

            // A null adapter is reported with the generic empty-ad code. Otherwise the adapter is
            // wrapped as a REWARD_VIDEO MsdkAd and reported as a success.
            @Override
            public void onRewardVideoCached(TTRewardAdAdapter rewardAdAdapter) {
                if (rewardAdAdapter == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " rewardVideo:" + placement.base.placementId + " cached " + (playInMobile ? "mobile" : "wifi") + " in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " rewardVideo:" + placement.base.placementId + " cached " + (playInMobile ? "mobile" : "wifi") + " in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    Ad ad = new MsdkAd(manager, requestContext, placement, AdType.REWARD_VIDEO, rewardAdAdapter);
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, ad);
                }
            }

            @Override
            public void onRewardVideoLoadFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " rewardVideo:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }
        };
        // The slot is built here, after the orientation has been set on the builder.
        rewardAd.loadRewardAd(builder.build(), cb);
        return true;
    }

    /**
     * Same Activity choice as loadSplash: the placeholder first, then the request's Activity, and
     * false when neither exists.
     */
    public final boolean loadFullScreenVideo(AdsRequestParams<FullScreenAd> requestContext, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        Activity tmp;
        if (manager.hasPlaceholderActivity()) {
            requestFullScreenVideo(manager.getPlaceholderActivity(), requestContext, placement, index, listenerType);
            return true;
        } else if ((tmp = requestContext.getActivity()) != null) {
            requestFullScreenVideo(tmp, requestContext, placement, index, listenerType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads a full-screen video the same way as requestRewardVideo, but the SDK object is tied to
     * the given Activity, and the slot is built after the orientation is chosen.
     */
    @SuppressWarnings({"unused", "rawtypes"})
    public final boolean requestFullScreenVideo(Activity activity,
                                                AdsRequestParams<FullScreenAd> requestContext,
                                                UniAdsProto$AdsPlacement placement, final int index,
                                                final PageLoader.MessageHandler listenerType) {
        // Missing params get default media-cache and orientation sections, as in the rewarded
        // path.
        UniAdsProto$FullScreenVideoParams params = placement.getFullScreenVideoParams();
        if (params == null) {
            params = new UniAdsProto$FullScreenVideoParams();
            params.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            params.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }
        boolean playInMobile = params.mediaCacheParams.enabled;
        Size targetSize = resolveSize(requestContext.getSize());
        AdSlot.Builder builder = new AdSlot.Builder()
                .setTTVideoOption(new TTVideoOption.Builder()
                        .setMuted(false)
                        .build())
                .setImageAdSize(targetSize.getWidth(), targetSize.getHeight());
        // Same mapping as the rewarded path: 0 becomes SDK orientation 1 and any other value
        // becomes 2.
        if (params.ttOrientationParams.orientation == 0) {
            builder.setOrientation(1);
        } else {
            builder.setOrientation(2);
        }
        AdSlot adSlot = builder.setSupportDeepLink(true).build();
        // The full-screen ad object is bound to the Activity chosen by loadFullScreenVideo.
        TTFullVideoAd fullVideoAd = new TTFullVideoAd(activity, placement.base.placementId);
        long start = System.currentTimeMillis();
        TTFullVideoAdLoadCallback cb = new TTFullVideoAdLoadCallback() {

            @Override
            public void onFullVideoLoadSuccess() {
            }

            @Override
            public void onFullVideoCached() {
            }

            // The only callback that completes the request. A null adapter is reported with the
            // generic empty-ad code, and a real one is wrapped as a FULLSCREEN_VIDEO MsdkAd.
            @Override
            public void onFullVideoCached(TTFullVideoAdAdapter fullVideoAd) {
                if (fullVideoAd == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " fullscreenVideo:" + placement.base.placementId + " cached " + (playInMobile ? "mobile" : "wifi") + " in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " fullscreenVideo:" + placement.base.placementId + " cached " + (playInMobile ? "mobile" : "wifi") + " in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    Ad ad = new MsdkAd(manager, requestContext, placement, AdType.FULLSCREEN_VIDEO, fullVideoAd);
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, ad);
                }
            }

            @Override
            public void onFullVideoLoadFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " fullscreenVideo:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }
        };
        fullVideoAd.loadFullAd(adSlot, cb);
        return true;
    }

    /**
     * Same Activity choice as the other Activity-bound formats; returns false when neither the
     * placeholder nor the request has one.
     */
    @SuppressWarnings("rawtypes")
    public final boolean loadBanner(AdsRequestParams<ViewAd> requestContext, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        Activity tmp;
        if (manager.hasPlaceholderActivity()) {
            requestBanner(manager.getPlaceholderActivity(), requestContext, placement, index, listenerType);
            return true;
        } else if ((tmp = requestContext.getActivity()) != null) {
            requestBanner(tmp, requestContext, placement, index, listenerType);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Loads one banner. Its width comes from the request and its height from the aspect ratio. It
     * optionally sets auto-refresh and always allows a close button.
     */
    @SuppressWarnings({"rawtypes", "unused"})
    public final boolean requestBanner(Activity activity, AdsRequestParams<ViewAd> requestContext, UniAdsProto$AdsPlacement placement, final int index, PageLoader.MessageHandler listenerType) {
        UniAdsProto$BannerExpressParams params = placement.getBannerExpressParams();
        if (params == null) {
            params = new UniAdsProto$BannerExpressParams();
            // A banner strip, 640:100, when the placement names no ratio.
            params.aspectRatio = new UniAdsProto$TTAspectRatio();
            params.aspectRatio.widthRatio = 640;
            params.aspectRatio.heightRatio = 100;
        }
        // A width of -1 means the full screen width in pixels. The banner works in pixels, whereas
        // the interstitial converts to dp.
        Size targetSize = requestContext.getSize();
        int width;
        if (targetSize.getWidth() == -1) {
            width = AdUtils.getScreenSize(context).getWidth();
        } else {
            width = targetSize.getWidth();
        }
        UniAdsProto$TTAspectRatio ratio = params.aspectRatio;
        // Integer math: with the default 640:100 ratio and a width of 1080, the height is 100 *
        // 1080 / 640 = 168, with the fraction dropped. widthRatio must be non-zero.
        int height = ratio.heightRatio * width / ratio.widthRatio;
        // The banner size value 6 and a count of one ad are passed as they are. The image size
        // carries the computed width and height.
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setBannerSize(6)
                .setImageAdSize(width, height)
                .setAdCount(1)
                .build();
        TTBannerViewAd bannerViewAd = new TTBannerViewAd(activity, placement.base.placementId);
        long start = System.currentTimeMillis();
        TTAdBannerLoadCallBack cb = new TTAdBannerLoadCallBack() {

            @Override
            public void onAdLoadedFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " bannerExpress:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }

            @Override
            public void onAdLoaded(TTBannerViewAdAdapter ttBannerViewAdAdapter) {
                if (ttBannerViewAdAdapter == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " bannerExpress:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " bannerExpress:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    Ad ad = new MsdkAd(manager, requestContext, placement, AdType.BANNER_EXPRESS, ttBannerViewAdAdapter);
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, ad);
                }
            }
        };
        // The slide interval is read as milliseconds and converted to whole seconds. For example,
        // 30000 sets a 30-second refresh, while 500 becomes 0. Refresh is left unset when there
        // are no slide params or the interval is 0 or less.
        int refreshTime = params.slideParams != null ? params.slideParams.interval : -1;
        if (refreshTime > 0) {
            bannerViewAd.setRefreshTime(refreshTime / 1000);
        }
        // Both calls come before loadAd so they apply to the banner being loaded.
        bannerViewAd.setAllowShowCloseBtn(true);
        bannerViewAd.loadAd(adSlot, cb);

        return true;
    }

    /**
     * Loads one native express ad from the context, so it needs no Activity and always returns
     * true.
     */
    @SuppressWarnings("rawtypes")
    public final boolean loadNative(AdsRequestParams<ViewAd> requestContext, UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        Size targetSize = requestContext.getSize();
        int width;
        // Unlike resolveSize, only the width falls back to the screen.
        if (targetSize.getWidth() == -1) {
            width = AdUtils.getScreenSize(context).getWidth();
        } else {
            width = targetSize.getWidth();
        }
        int height;
        // An unspecified height is sent as 0, not the screen height.
        if (targetSize.getHeight() == -1) {
            height = 0;
        } else {
            height = targetSize.getHeight();
        }
        final AdSlot adSlot = new AdSlot.Builder()
                .setAdCount(1)
                .setImageAdSize(width, height)
                .setSupportDeepLink(true)
                .build();

        // The native ad object is created from the context and the placement id.
        final TTUnifiedNativeAd ad = new TTUnifiedNativeAd(context, placement.base.placementId);
        long start = System.currentTimeMillis();
        TTNativeAdLoadCallback cb = new TTNativeAdLoadCallback() {

            @Override
            public void onAdLoadFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " native:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }

            // Success can still carry nothing. A null or empty list, or a list with only null
            // entries, is reported with the empty-ad code.
            @Override
            public void onAdLoadSuccess(List<? extends BaseAd> list) {
                Ad adWrapper;
                if (list == null || list.isEmpty()) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " native:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else if ((adWrapper = wrapLoadedAds(requestContext, placement, AdType.NATIVE_EXPRESS, (List<BaseAd>) list)) == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " native:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but AdsList are all empty.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " native:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, adWrapper);
                }
            }
        };
        ad.loadAd(adSlot, cb);
        return true;
    }

    /**
     * Chooses an Activity as the other loaders do. On the placeholder path it returns true
     * whatever requestInterstitial returns; on the request-Activity path it passes that result
     * through.
     */
    @SuppressWarnings("rawtypes")
    public final boolean loadInterstitial(AdType adsType, AdsRequestParams<ViewAd> requestContext,
                                          UniAdsProto$AdsPlacement placement, int index,
                                          PageLoader.MessageHandler listenerType) {
        Activity tmp;
        // With a placeholder Activity, an unsupported type still yields true even though nothing
        // is loaded.
        if (manager.hasPlaceholderActivity()) {
            requestInterstitial(manager.getPlaceholderActivity(), adsType, requestContext, placement, index, listenerType);
            return true;
        } else if ((tmp = requestContext.getActivity()) != null) {
            // Here an unsupported type makes requestInterstitial return false, and that false
            // reaches the caller.
            return requestInterstitial(tmp, adsType, requestContext, placement, index, listenerType);
        } else {
            return false;
        }
    }

    /**
     * Serves both interstitial types. Each reads its aspect ratio from its own params, and the
     * slot is sized in dp.
     */
    public final boolean requestInterstitial(Activity activity, AdType adsType, AdsRequestParams<ViewAd> requestContext,
                                             UniAdsProto$AdsPlacement placement, int index, PageLoader.MessageHandler listenerType) {
        UniAdsProto$TTAspectRatio ratio;
        // Missing params are default-constructed, so the ratio read from them may be null, which
        // sends the height to the fallback below.
        if (adsType == AdType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams params = placement.getInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$InterstitialExpressParams();
            }
            ratio = params.ttAspectRatio;
        } else if (adsType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto$ExtInterstitialExpressParams params = placement.getExtInterstitialExpressParams();
            if (params == null) {
                params = new UniAdsProto$ExtInterstitialExpressParams();
            }
            ratio = params.aspectRatio;
        } else {
            new StringBuilder().append("Unsupported adsType ").append(adsType);
            return false;
        }
        Size targetSize = requestContext.getSize();
        int width;
        if (targetSize.getWidth() == -1) {
            width = AdUtils.getScreenSize(context).getWidth();
        } else {
            width = targetSize.getWidth();
        }
        // The pixel width, either requested or the screen's, is converted to dp before the ratio
        // math, so the slot size is in dp.
        width = AdUtils.pxToDp(context, width);
        // Integer ratio math on the dp width: for a width of 360 dp with ratio 3:2, the height is
        // 3 * 360 / 2 = 540 dp. A widthRatio of 0 throws ArithmeticException.
        // Without a configured ratio, the requested height (or the screen height) is used in dp.
        int height = ratio != null ? ratio.heightRatio * width / ratio.widthRatio
                : AdUtils.pxToDp(context, resolveSize(targetSize).getHeight());
        AdSlot adSlot = new AdSlot.Builder()
                .setSupportDeepLink(true)
                .setImageAdSize(width, height)
                .setAdCount(1)
                .build();
        // The interstitial object is bound to the Activity picked by loadInterstitial.
        TTInterstitialAd interstitialAd = new TTInterstitialAd(activity, placement.base.placementId);
        long start = System.currentTimeMillis();
        TTInterstitialAdLoadCallback cb = new TTInterstitialAdLoadCallback() {

            @Override
            public void onInterstitialLoad() {
            }

            @Override
            public void onInterstitialCached() {
            }

            // The adsType passed in, either INTERSTITIAL_EXPRESS or EXT_INTERSTITIAL_EXPRESS, is
            // kept on the MsdkAd, so both types share this callback but stay distinct.
            @Override
            public void onInterstitialCached(TTInterstitialAdAdapter interstitialAdAdapter) {
                if (interstitialAdAdapter == null) {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " interstitial:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s, but got empty ad.");
                    }
                    requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, AdsError.CODE_MSDK_EMPTY, AdsError.ERROR_MSDK_EMPTY);
                } else {
                    if (BuildConfig.DEBUG) {
                        Log.d(UniAdsManager.TAG, providerType + " interstitial:" + placement.base.placementId + " succeeded in " + (System.currentTimeMillis() - start) / 1000.0f + "s");
                    }
                    Ad ad = new MsdkAd(manager, requestContext, placement, adsType, interstitialAdAdapter);
                    requestListener.onAdPlacementSucceeded(listenerType, placement.base.placementId, index, ad);
                }
            }

            @Override
            public void onInterstitialLoadFail(AdError adError) {
                if (BuildConfig.DEBUG) {
                    Log.d(UniAdsManager.TAG, providerType + " interstitial:" + placement.base.placementId + " failed in " + (System.currentTimeMillis() - start) / 1000.0f + "s, error code:" + adError.code + ", message:" + adError.message);
                }
                requestListener.onAdPlacementError(listenerType, placement.base.placementId, index, adError.code, adError.message);
            }
        };
        // The result always arrives asynchronously through the callbacks; returning true only
        // means the load was started.
        interstitialAd.loadAd(adSlot, cb);
        return true;
    }

    /**
     * Wraps the first usable ad of a loaded list; null when every entry is empty.
     */
    public final Ad wrapLoadedAds(AdsRequestParams<?> requestContext, UniAdsProto$AdsPlacement placement, AdType adsType, List<BaseAd> ads) {
        // Entries are checked in list order. For [null, a, b], a is wrapped and b is not used.
        for (BaseAd ad : ads) {
            if (ad != null) {
                return new MsdkAd(manager, requestContext, placement, adsType, ad);
            }
        }
        return null;
    }

    /**
     * Replaces each -1 dimension with the matching screen dimension independently. On a 1080x2340
     * screen, Size(-1, 300) becomes (1080, 300), and Size(-1, -1) becomes (1080, 2340).
     */
    public final Size resolveSize(Size originSize) {
        Size screenSize = AdUtils.getScreenSize(context);
        return new Size(originSize.getWidth() == -1 ? screenSize.getWidth() : originSize.getWidth(),
                originSize.getHeight() == -1 ? screenSize.getHeight() : originSize.getHeight());
    }
}
