/*
 * Adapts the TT ad SDK, which runs as a plugin, to the UniAds adapter interface. The constructor
 * checks the SDK version, registers listener classes and starts asynchronous SDK initialisation
 * from the provider params. Load requests that arrive while init is running are queued in
 * pendingRequests under the instance lock. Once the init callback fires, they are replayed on the
 * main thread, or failed with INITIALIZATION_FAILED. loadAd refreshes the reflection entry for the
 * loaded plugin version, then dispatches by ad type to a loader that builds an AdSlot and calls
 * the matching TTAdNative method. Each loader reports through MessageHandler with sendBidResult or
 * sendSequenceEvent.
 */
package ads.tt;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.pangle.plugin.Plugin;
import com.bytedance.pangle.plugin.PluginManager;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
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
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAdsReflection;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTAspectRatio;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTOrientationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$TTProviderParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

import adapter.AdapterBase;
import app.ads.InteractionExpressAd;
import app.ads.api.FullScreenAd;
import app.ads.api.VersionInfoC;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader.MessageHandler;

/**
 * Holds SDK initialisation state that is shared between the init callback and callers of loadAd.
 * loadAd and both init callbacks read and change initializing and pendingRequests together while
 * holding the instance lock.
 */
public class TtPluginProvider extends AdapterBase {
    /**
     * Tells the SDK whether it may read Wi-Fi state. The method asks manager.isAdsLimited() on
     * every call, so the answer follows the manager's current state rather than a value fixed at
     * init.
     */
    public final TTCustomController customController = new TTCustomController() {
        @Override
        public boolean isCanUseWifiState() {
            return !manager.isAdsLimited();
        }
    };
    /**
     * Captures the exact arguments of a loadAd call made during initialisation. After success the
     * call is replayed unchanged; after failure it is answered with an error on its own handler
     * and slot.
     */
    public static class PendingRequest {
        public final AdType adsType;
        public final AdsRequestParams<?> adCallback;
        public final UniAdsProto$AdsPlacement placement;
        public final int slotIndex;
        /**
         * The MessageHandler that receives the outcome for slotIndex when this request is replayed
         * or failed.
         */
        public final MessageHandler placementType;

        public PendingRequest(AdType adsType, AdsRequestParams<?> adCallback, UniAdsProto$AdsPlacement placement, int slotIndex, MessageHandler placementType) {
            this.adsType = adsType;
            this.adCallback = adCallback;
            this.placement = placement;
            this.slotIndex = slotIndex;
            this.placementType = placementType;
        }
    }
    /**
     * True from just before TTAdSdk.init until one of the init callbacks clears it. While it is
     * true, loadAd queues requests instead of loading them.
     */
    public boolean initializing;
    /**
     * Filled by loadAd during init and drained by the init callbacks. Each callback copies and
     * clears it inside the lock, so the replay or failure loop runs without holding the lock.
     */
    public final List<PendingRequest> pendingRequests = new ArrayList<>();
    /**
     * Stays null until init succeeds. That is also its state when init failed or provider params
     * were absent, and in all these cases loadAd returns false once initializing is false.
     */
    public TTAdManager adManager;
    /**
     * The raw TT params from the provider config, possibly null. initSdk stores them before
     * substituting defaults, so updateReflection sees null when none were configured.
     */
    public UniAdsProto$TTProviderParams providerParams;
    /**
     * The adReflections entry whose version matches the loaded plugin. It is handed to every ad
     * wrapper the loaders create, and stays null until some entry matches.
     */
    public UniAdsProto$TTAdsReflection reflection;
    /**
     * Cache for getSdkName. It is built on the first call that finds it empty and then returned as
     * is.
     */
    public String versionInfo;

    /**
     * Throws an AssertionError, not an assert statement, so it fires even when assertions are
     * disabled. It rejects any SDK whose version text differs from the single exact string
     * accepted here; there is no range or prefix match.
     */
    public static void checkSdkVersion() {
        if (!TextUtils.equals("4.2.1.0", VersionInfoC.getVersion())) {
            throw new AssertionError("UniAds not support TT Plugin SDK(" + VersionInfoC.getVersion() + ")");
        }
    }

    /**
     * Construction order matters: an unsupported SDK fails before any listener is registered or
     * init is started, and init starts last.
     */
    public TtPluginProvider(UniAdsManager context) {
        super(context);
        checkSdkVersion();
        registerAdClasses();
        loadProviderParams();
    }

    /**
     * Starts SDK init only when generic provider params exist.
     */
    public final void loadProviderParams() {
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        // Without params init never starts, so initializing stays false and adManager stays null,
        // and every later loadAd returns false.
        if (providerParams == null) {
            // The builder's text is never stored or logged, so this branch only returns.
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return;
        }
        initSdk(providerParams);
    }

    /**
     * Builds a TTAdConfig from the generic appId and the TT-specific params, then starts
     * asynchronous init. Its outcome arrives through InitCallback, possibly off the main thread.
     */
    public final void initSdk(UniAdsProto$AdsProviderParams providerParams) {
        UniAdsProto$TTProviderParams ttProviderParams = providerParams.getTTProviderParams();
        this.providerParams = ttProviderParams;
        // A blank params object keeps the builder calls below from dereferencing null. The field
        // keeps the original null.
        if (ttProviderParams == null) {
            ttProviderParams = new UniAdsProto$TTProviderParams();
        }
        TTAdConfig.Builder builder = new TTAdConfig.Builder();
        builder.appId(providerParams.appId);
        // Each TT proto field feeds the setter on its own line, and the field names do not
        // describe the settings. For example, enabled drives useTextureView and adTypes drives
        // directDownloadNetworkType, so edit this mapping by setter, not by field name.
        builder.useTextureView(ttProviderParams.enabled);
        // The app name passed to the SDK is the host application's label from the package manager.
        builder.appName(this.context.getApplicationInfo().loadLabel(this.context.getPackageManager()).toString());
        builder.titleBarTheme(ttProviderParams.state);
        builder.allowShowNotify(ttProviderParams.secure);
        builder.debug(false);
        builder.directDownloadNetworkType(ttProviderParams.adTypes);
        // Passes "0" when the manager reports personal ads disabled and "1" otherwise, wrapped as
        // JSON by buildPersonalAdsData. refreshConfig later sends the same data again.
        builder.data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"));
        builder.supportMultiProcess(ttProviderParams.allowDownload);
        builder.allowShowPageWhenScreenLock(ttProviderParams.debugMode);
        builder.customController(customController);
        builder.asyncInit(true);

        TTAdConfig ttAdConfig = builder.build();
        // A main-looper Handler, created per initSdk call, through which either callback hands its
        // pending work to the main thread.
        Handler handler = new Handler(Looper.getMainLooper());

        // Set before init so that loadAd calls made during init are queued. If the SDK calls back
        // at once, the callback clears it again.
        initializing = true;
        TTAdSdk.init(this.context, ttAdConfig, new TTAdSdk.InitCallback() {
            @Override
            public void fail(int code, String msg) {
                new StringBuilder().append("TTAdSdk.init fail: code:").append(code).append(" ").append(msg);
                // The failure is reported as an analytics event with the SDK's code and message
                // before queued requests are answered.
                AdUtils.EventLog eventLog = AdUtils.createEvent("event_ttplugin_init_failed");
                eventLog.put("code", code);
                eventLog.put("message", msg);
                eventLog.report();
                // Clearing initializing under the lock, with adManager still null, makes later
                // loadAd calls skip the queue and return false.
                final List<PendingRequest> pending = new ArrayList<>();
                synchronized (TtPluginProvider.this) {
                    initializing = false;
                    pending.addAll(pendingRequests);
                    pendingRequests.clear();
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        // One info map with the SDK's code and message is shared by every failed
                        // pending request.
                        Map<String, Object> info = new HashMap<>();
                        info.put("code", code);
                        info.put("message", msg);
                        for (PendingRequest pendingRequest : pending) {
                            // Each queued request gets INITIALIZATION_FAILED on its own handler
                            // and slot index. No load is attempted for it.
                            pendingRequest.placementType.sendSequenceEvent(pendingRequest.slotIndex, AdErrorCode.INITIALIZATION_FAILED, info);
                        }
                    }
                };
                // Runs inline when already on the main thread and posts otherwise. Either way, the
                // failure events are sent on the main thread.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
            }

            @Override
            public void success() {
                final List<PendingRequest> pending = new ArrayList<>();
                synchronized (TtPluginProvider.this) {
                    initializing = false;
                    // adManager is assigned inside the same lock that clears initializing. A
                    // loadAd that then acquires the lock and sees initializing false also sees
                    // adManager set.
                    adManager = TTAdSdk.getAdManager();
                    pending.addAll(pendingRequests);
                    pendingRequests.clear();
                }
                Runnable runnable = new Runnable() {
                    @Override
                    public void run() {
                        for (PendingRequest pendingRequest : pending) {
                            // Replays go through loadAd itself, so each queued request gets
                            // updateReflection and type dispatch exactly like a fresh call.
                            loadAd(pendingRequest.adsType, pendingRequest.adCallback, pendingRequest.placement, pendingRequest.slotIndex, pendingRequest.placementType);
                        }
                    }
                };
                // Same main-thread rule as the failure path, so replayed loads always start on the
                // main thread.
                if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                    runnable.run();
                } else {
                    handler.post(runnable);
                }
                new StringBuilder().append("TTAdSdk.init success:").append(adManager);
            }
        });
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.TT;
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        // Claims an intent only when its target class lies in one of the three SDK activity
        // packages. A missing component or class name is not claimed.
        ComponentName componentName = intent.getComponent();
        return componentName != null
                && componentName.getClassName() != null
                && (componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.core.activity.")
                || componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.")
                || componentName.getClassName().startsWith("com.bytedance.sdk.openadsdk.stub.activity."));
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        // The same three package prefixes as handleIntent, matched against the running activity's
        // class name.
        return activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.core.activity.")
                || activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.adapter.activity.")
                || activity.getClass().getName().startsWith("com.bytedance.sdk.openadsdk.stub.activity.");
    }

    /**
     * Returns true when the request was queued or a loader accepted it. Returns false when the SDK
     * is unavailable, the type is not handled or the loader refused, and in those cases no event
     * is sent here. Later outcomes arrive through placementType.
     */
    @Override
    public boolean loadAd(AdType adsType, AdsRequestParams<?> adCallback, UniAdsProto$AdsPlacement placement, int slotIndex, MessageHandler placementType) {
        // Only the check-and-queue step holds the lock; the actual load runs outside it.
        synchronized (this) {
            if (initializing) {
                // Pend the load until init complete
                pendingRequests.add(new PendingRequest(adsType, adCallback, placement, slotIndex, placementType));
                return true;
            }
        }
        if (adManager == null) {
            return false;
        }
        // The reflection entry is refreshed before every load because the loaded plugin version
        // can change. The loaders read the field when they build wrappers.
        updateReflection(providerParams);
        switch (adsType) {
            case SPLASH:
                return loadSplashAd((AdsRequestParams<ViewAd>) adCallback, placement, slotIndex, placementType);
            case NATIVE_EXPRESS:
            case DRAW_EXPRESS:
            case BANNER_EXPRESS:
                return loadExpressAd(adsType, (AdsRequestParams<ViewAd>) adCallback, placement, slotIndex, placementType);
            case INTERSTITIAL_EXPRESS:
                // An interstitial with closeEnabled goes to the full-screen video path with
                // FullScreenAd callbacks. Without it, or without params, the interstitial is
                // loaded as an express view.
                if (placement.getInterstitialExpressParams() != null && placement.getInterstitialExpressParams().closeEnabled) {
                    return loadInterstitial(adsType, (AdsRequestParams<FullScreenAd>) adCallback, placement, slotIndex, placementType);
                }
                return loadExpressAd(adsType, (AdsRequestParams<ViewAd>) adCallback, placement, slotIndex, placementType);
            case EXT_INTERSTITIAL_EXPRESS:
                // sixthFlag wins over thirdFlag. Both true gives the native loadExtInterstitial,
                // only thirdFlag gives the full-screen video path, and neither flag or absent
                // params gives an express view.
                if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().sixthFlag) {
                    return loadExtInterstitial((AdsRequestParams<FullScreenAd>) adCallback, placement, slotIndex, placementType);
                } else if (placement.getExtInterstitialExpressParams() != null && placement.getExtInterstitialExpressParams().thirdFlag) {
                    return loadInterstitial(adsType, (AdsRequestParams<FullScreenAd>) adCallback, placement, slotIndex, placementType);
                }
                return loadExpressAd(adsType, (AdsRequestParams<ViewAd>) adCallback, placement, slotIndex, placementType);
            case FULLSCREEN_VIDEO:
                return loadFullScreenVideo((AdsRequestParams<FullScreenAd>) adCallback, placement, slotIndex, placementType);
            case REWARD_VIDEO:
                return loadRewardVideo((AdsRequestParams<FullScreenAd>) adCallback, placement, slotIndex, placementType);
        }
        // Any ad type not named in the switch is refused here.
        return false;
    }

    @Override
    public void refreshConfig() {
        // This config carries only the personal-ads data, recomputed from the manager's current
        // setting. The other initSdk settings are not repeated in it.
        TTAdConfig config = new TTAdConfig.Builder()
                .data(buildPersonalAdsData(manager.isPersonalAdDisabled() ? "0" : "1"))
                .build();
        TTAdSdk.updateAdConfig(config);
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // Only TT ads of the full-screen video or reward video types are accepted.
        return ad.getAdsProvider() == AdProvider.TT && (ad.getAdsType() == AdType.FULLSCREEN_VIDEO
                || ad.getAdsType() == AdType.REWARD_VIDEO);
    }

    /**
     * Wraps one name/value pair in a JSON array. For example, "1" yields
     * [{"name":"personal_ads_type","value":"1"}]. If building the JSON throws, the stack trace is
     * printed and "" is returned.
     */
    public final String buildPersonalAdsData(String value) {
        try {
            JSONObject dataAdPersonal = new JSONObject();
            dataAdPersonal.put("name", "personal_ads_type");
            dataAdPersonal.put("value", value);
            JSONArray arr = new JSONArray();
            arr.put(dataAdPersonal);
            return arr.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Override
    public String getSdkName(Context context) {
        // Built once and then served from versionInfo. The text starts as
        // "TTPluginSDK(<version>)", gains " dex:<n>" for each loaded plugin, and ends with "
        // plugins [...]" holding every plugin's toString joined with no separator.
        if (TextUtils.isEmpty(this.versionInfo)) {
            // Before init succeeds there is no adManager, so the fixed version string accepted by
            // checkSdkVersion is shown instead.
            StringBuilder builder = new StringBuilder("TTPluginSDK(" + (adManager != null ? adManager.getSDKVersion() : "4.2.1.0") + ")");
            StringBuilder extra = new StringBuilder();
            List<String> pluginNames = getPluginNames();
            // Any exception inside the loop stops it quietly. The text appended so far is still
            // cached and returned on later calls.
            try {
                for (String pluginName : pluginNames) {
                    Plugin plugin = PluginManager.getInstance().getPlugin(pluginName);
                    if (plugin.isLoaded()) {
                        builder.append(" dex:").append(plugin.getVersion());
                    }
                    extra.append(plugin.toString());
                }
            } catch (Exception e) {

            }
            versionInfo = builder.toString();
            versionInfo += " plugins [" + extra.toString() + "]";
        }
        return versionInfo;
    }

    /**
     * Maps four AdRegistry keys to listener interface classes. It runs in the constructor, before
     * any ad can be loaded.
     */
    public final void registerAdClasses() {
        AdRegistry.registerListenerClass(AdRegistry.skipVideoKey, AdRegistry.AdCallback.class);
        AdRegistry.registerListenerClass(AdRegistry.rewardVerifyKey, AdRegistry.RewardVerifyListener.class);
        AdRegistry.registerListenerClass(AdRegistry.activityListenerKey, AdRegistry.ActivityAdListener.class);
        AdRegistry.registerListenerClass(AdRegistry.ttExpressVideoListenerKey, AdRegistry.VideoAdListener.class);
    }

    /**
     * A dimension of -1 means screen size, and every other value, zero included, passes through
     * unchanged. For example, (-1, 300) on a 1080x2340 screen gives (1080, 300).
     */
    public final Size resolveSize(Size src) {
        Size screenSize = AdUtils.getScreenSize(context);
        int width = src.getWidth();
        if (width == -1) {
            width = screenSize.getWidth();
        }
        int height = src.getHeight();
        if (height == -1) {
            height = screenSize.getHeight();
        }
        return new Size(width, height);
    }

    public final boolean loadSplashAd(AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        UniAdsProto$SplashParams splashParams = ads.getSplashParams();
        // The fallback gets a blank express params object so that the layout and enabled reads
        // below do not hit null.
        if (splashParams == null) {
            splashParams = new UniAdsProto$SplashParams();
            splashParams.ttExpressParams = new UniAdsProto$TTExpressParams();
        }
        Size size = resolveSize(adsRequestParams.getSize());
        // 创建开屏广告请求参数AdSlot,具体参数含义参考文档
        AdSlot.Builder builder = new AdSlot.Builder();

        // The AdSlot download type comes from the TT params' scaleType when present and is 1
        // otherwise; every loader applies the same rule.
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getTTProviderParams() != null) {
            builder.setDownloadType(providerParams.getTTProviderParams().scaleType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setSplashButtonType(splashParams.ttExpressParams.layout);
        builder.setCodeId(ads.base.placementId);
        //设置开屏广告容器大小--单位dp。
        if (splashParams.ttExpressParams.enabled) {
            // For express splash the resolved pixel size is converted to dp. The non-express
            // branch passes raw pixels instead.
            Size size2 = AdUtils.sizeToDp(context, size);
            builder.setExpressViewAcceptedSize(size2.getWidth(), size2.getHeight());
        } else {
            //设置开屏广告容器大小--单位px。
            builder.setImageAcceptedSize(size.getWidth(), size.getHeight());
        }
        // A null TTAdNative ends the load with false and sends no event.
        TTAdNative ttAdNative = adManager.createAdNative(context);
        if (ttAdNative == null) {
            return false;
        }
        // Taken just before the request is made and handed to the ad wrapper, together with the
        // request's uuid and page.
        final long startTime = System.currentTimeMillis();
        final TTAdNative.SplashAdListener adListener = new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                // ErrorMapper turns the SDK code into a UniAds error type plus a result map
                // carrying the code and message.
                handler.sendSequenceEvent(slotIndex, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, message));
            }

            @Override
            public void onTimeout() {
                handler.sendSequenceEvent(slotIndex, AdErrorCode.TIMEOUT, new HashMap<>());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                // A null ad is reported as NOFILL with code 0, as in every loader here.
                if (ad == null) {
                    handler.sendSequenceEvent(slotIndex, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                } else {
                    SplashAdImpl splashAd = new SplashAdImpl(manager, adsRequestParams.getUuid(), adsRequestParams.getPage(),
                            ads, startTime, ad, reflection);
                    handler.sendBidResult(slotIndex, splashAd);
                }
            }

        };

        // A negative timeoutMillis selects the overload without a timeout. Any other value, zero
        // included, is cast to int and passed as the timeout.
        if (ads.base.timeoutMillis < 0) {
            ttAdNative.loadSplashAd(builder.build(), adListener);
        } else {
            ttAdNative.loadSplashAd(builder.build(), adListener, (int) ads.base.timeoutMillis);
        }
        return true;
    }

    /**
     * Requests one express ad, sized in dp, with a height rule chosen by ad type. On success it
     * creates a wrapper for the first ad returned.
     */
    public final boolean loadExpressAd(AdType adsType, final AdsRequestParams<ViewAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        Size size = adsRequestParams.getSize();
        int width = size.getWidth();
        // Only -1 falls back to the screen width in pixels. The next line converts that and any
        // explicit width to dp alike.
        if (width == -1) {
            // 尝试直接从context中获取屏幕宽度
            width = AdUtils.getScreenSize(context).getWidth();
        }
        width = AdUtils.pxToDp(context, width);
        // A -1 height becomes 0 dp, and any other height is converted from pixels. Native and draw
        // express use this value directly.
        int requestedHeight = size.getHeight() == -1 ? 0 : AdUtils.pxToDp(context, size.getHeight());
        int height;
        if (adsType == AdType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams interstitialExpressParams = ads.getInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto$InterstitialExpressParams();
            }
            UniAdsProto$TTAspectRatio aspectRatio = interstitialExpressParams.ttAspectRatio;
            // The height follows the configured aspect ratio using integer arithmetic. For
            // example, a width of 360 dp with widthRatio 2 and heightRatio 3 gives 360*3/2 = 540
            // dp. Without a ratio the requested height is used as for native express ads.
            height = aspectRatio == null ? requestedHeight
                    : width * aspectRatio.heightRatio / aspectRatio.widthRatio;
        } else if (adsType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto$ExtInterstitialExpressParams interstitialExpressParams = ads.getExtInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto$ExtInterstitialExpressParams();
            }
            // Same integer ratio rule as the interstitial branch, but read from the ext params'
            // aspectRatio field. A missing ratio also falls back to the requested height.
            UniAdsProto$TTAspectRatio aspectRatio = interstitialExpressParams.aspectRatio;
            height = aspectRatio == null ? requestedHeight
                    : width * aspectRatio.heightRatio / aspectRatio.widthRatio;
        } else if (adsType == AdType.BANNER_EXPRESS) {
            UniAdsProto$BannerExpressParams bannerExpressParams = ads.getBannerExpressParams();
            if (bannerExpressParams == null) {
                bannerExpressParams = new UniAdsProto$BannerExpressParams();
                // A banner strip, 640:100, when the placement names no ratio.
                bannerExpressParams.aspectRatio = new UniAdsProto$TTAspectRatio();
                bannerExpressParams.aspectRatio.widthRatio = 640;
                bannerExpressParams.aspectRatio.heightRatio = 100;
            }
            UniAdsProto$TTAspectRatio aspectRatio = bannerExpressParams.aspectRatio;
            // Integer division truncates: 360 dp wide at 640:100 gives 36000/640 = 56 dp.
            // Configured banner params are used as they are, with no default ratio.
            height = width * aspectRatio.heightRatio / aspectRatio.widthRatio;
        } else {
            height = requestedHeight;
        }

        AdSlot.Builder builder = new AdSlot.Builder();

        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getTTProviderParams() != null) {
            builder.setDownloadType(providerParams.getTTProviderParams().scaleType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setCodeId(ads.base.placementId);

        // Only one ad is requested, and the load callback uses only the first element.
        builder.setAdCount(1);
        builder.setExpressViewAcceptedSize(width, height);
        builder.setSupportDeepLink(true);

        // 请求广告,对请求回调的广告作渲染处理
        TTAdNative mTTAdNative = adManager.createAdNative(context);
        if (mTTAdNative == null) {
            return false;
        }
        final long startTime = System.currentTimeMillis();
        final UUID adUuid = adsRequestParams.getUuid();
        final UniAdsProto$AdsPage adPage = adsRequestParams.getPage();
        TTAdNative.NativeExpressAdListener adListener = new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendSequenceEvent(slotIndex, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> expressAds) {
                if (expressAds != null && !expressAds.isEmpty()) {
                    if (adsType == AdType.INTERSTITIAL_EXPRESS) {
                        // No result is sent here on success. The wrapper receives handler and
                        // slotIndex instead, and only the interstitial wrapper also gets the
                        // request's activity.
                        new InteractionExpressAd(adsRequestParams.getActivity(), manager, adUuid, adPage, ads, startTime, adsType, expressAds.get(0), slotIndex, handler);
                    } else if (adsType == AdType.EXT_INTERSTITIAL_EXPRESS) {
                        new InteractionExpressAd(manager, adUuid, adPage, ads, startTime, adsType, expressAds.get(0), slotIndex, handler);
                    } else {
                        new BannerExpressAd(manager, adUuid, adPage, ads, startTime, adsType, expressAds.get(0), slotIndex, handler);
                    }
                } else {
                    // An empty or null list is reported as NOFILL.
                    handler.sendSequenceEvent(slotIndex, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                }
            }
        };
        // Each type uses its own TTAdNative method, and both interstitial kinds share
        // loadInteractionExpressAd. Any other type returns false without an event.
        if (adsType == AdType.NATIVE_EXPRESS) {
            mTTAdNative.loadNativeExpressAd(builder.build(), adListener);
        } else if (adsType == AdType.DRAW_EXPRESS) {
            mTTAdNative.loadExpressDrawFeedAd(builder.build(), adListener);
        } else if (adsType == AdType.INTERSTITIAL_EXPRESS || adsType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            mTTAdNative.loadInteractionExpressAd(builder.build(), adListener);
        } else if (adsType == AdType.BANNER_EXPRESS) {
            mTTAdNative.loadBannerExpressAd(builder.build(), adListener);
        } else {
            new StringBuilder().append("Unsupported express ads: ").append(adsType);
            return false;
        }
        return true;
    }

    /**
     * Loads a native, non-express ad for the ext interstitial with sixthFlag. The image slot is as
     * wide as the screen and 1.78 times shorter: 1080 px wide gives (int)(1080/1.78f) = 606 px
     * high.
     */
    public final boolean loadExtInterstitial(final AdsRequestParams<FullScreenAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        UniAdsProto$ExtInterstitialExpressParams extParams = ads.getExtInterstitialExpressParams();
        final UniAdsProto$ExtInterstitialExpressParams interstitialExpressParams = extParams == null
                ? new UniAdsProto$ExtInterstitialExpressParams() : extParams;
        int orientation = interstitialExpressParams.orientationParams.orientation;
        Size screenSize = AdUtils.getScreenSize(context);
        int width = screenSize.getWidth();
        int height = (int) (screenSize.getWidth() / 1.78f);
        // Holds the value passed to setOrientation: 1 when the configured orientation is 0 and 2
        // for any other value. The reward and full-screen loaders use the same rule.
        int transformDpi = 2;
        if (orientation == 0) {
            transformDpi = 1;
        }

        AdSlot.Builder builder = new AdSlot.Builder();
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getTTProviderParams() != null) {
            builder.setDownloadType(providerParams.getTTProviderParams().scaleType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setCodeId(ads.base.placementId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setNativeAdType(2)
                .setOrientation(transformDpi);

        // 请求广告
        TTAdNative mTTAdNative = adManager.createAdNative(context);
        if (mTTAdNative == null) {
            return false;
        }
        final long startTime = System.currentTimeMillis();
        TTAdNative.NativeAdListener interstitialListener = new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {
                new StringBuilder().append("onError code:").append(code).append(" msg:").append(message);
                handler.sendSequenceEvent(slotIndex, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, message));
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNativeAdLoad(List<TTNativeAd> nativeAds) {
                new StringBuilder().append("onNativeAdLoad ads.size:").append(nativeAds.size());
                // An empty list or a null first ad ends the load with NOFILL before any wrapper is
                // built.
                if (nativeAds.isEmpty() || nativeAds.get(0) == null) {
                    handler.sendSequenceEvent(slotIndex, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                final TTNativeAd nativeAd = nativeAds.get(0);
                final InterstitialExpressAd nativeInterstitialAd = new InterstitialExpressAd(
                        manager,
                        adsRequestParams.getUuid(),
                        adsRequestParams.getPage(),
                        ads,
                        startTime,
                        nativeAd,
                        reflection
                );
                // When media cache params are present and explicitly disabled, the ad is bid at
                // once. When they are absent or enabled, the ad is bid only after its first image
                // is valid and has been preloaded.
                UniAdsProto$MediaCacheParams mediaCacheParams = interstitialExpressParams.mediaCacheParams;
                if (mediaCacheParams != null && !mediaCacheParams.enabled) {
                    handler.sendBidResult(slotIndex, nativeInterstitialAd);
                } else if (nativeAd == null || nativeAd.getImageList() == null || nativeAd.getImageList().size() <= 0 || !nativeAd.getImageList().get(0).isValid()) {
                    // An invalid image goes through this listener's own onError with code -1, so
                    // it is mapped by ErrorMapper like an SDK error.
                    onError(-1, "ad image is not valid");
                } else {
                    // Deliver the ad only after its image has been fetched
                    TTImage image = nativeAd.getImageList().get(0);
                    // Preloads the image through Glide with the application context. Both listener
                    // methods return true, which under Glide's RequestListener contract marks the
                    // event as handled so the target is not notified.
                    Glide.with(manager.getApp()).load(image.getImageUrl()).listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            handler.sendBidResult(slotIndex, nativeInterstitialAd);
                            return true;
                        }

                        @SuppressLint("CheckResult")
                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            // A failed image fetch is also reported through onError with code -1,
                            // carrying Glide's message.
                            onError(-1, "image onLoadFailed:" + e.getMessage());
                            return true;
                        }
                    }).preload();
                }
            }
        };
        mTTAdNative.loadNativeAd(builder.build(), interstitialListener);
        return true;
    }

    public final boolean loadRewardVideo(final AdsRequestParams<FullScreenAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        UniAdsProto$RewardParams rewardParams = ads.getRewardParams();
        // The fallback also builds the nested cache, express and orientation params so that the
        // reads below do not hit null.
        if (rewardParams == null) {
            rewardParams = new UniAdsProto$RewardParams();
            rewardParams.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            rewardParams.ttExpressParams = new UniAdsProto$TTExpressParams();
            rewardParams.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }
        // Decides whether delivery waits for the one-argument cached callback or happens right at
        // load.
        final boolean cacheEnabled = rewardParams.mediaCacheParams.enabled;
        Size size = adsRequestParams.getSize();
        Size resolved = resolveSize(size);

        AdSlot.Builder builder = new AdSlot.Builder();
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getTTProviderParams() != null) {
            builder.setDownloadType(providerParams.getTTProviderParams().scaleType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setCodeId(ads.base.placementId);
        // An accepted size, converted to dp, is set only for express reward ads. Otherwise the
        // AdSlot carries no size.
        if (rewardParams.ttExpressParams.enabled) {
            Size size2 = AdUtils.sizeToDp(context, resolved);
            builder.setExpressViewAcceptedSize(size2.getWidth(), size2.getHeight());
        }
        int transformDpi = 2;
        if (rewardParams.ttOrientationParams.orientation == 0) {
            transformDpi = 1;
        }
        builder.setOrientation(transformDpi);

        // 请求广告,对请求回调的广告作渲染处理
        TTAdNative mTtAdNative = adManager.createAdNative(context);
        if (mTtAdNative == null) {
            return false;
        }
        final long startTime = System.currentTimeMillis();
        mTtAdNative.loadRewardVideoAd(builder.build(), new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendSequenceEvent(slotIndex, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, message));
            }

            // Holds the loaded ad between the load and cached callbacks when caching is on. It is
            // cleared after delivery, so a repeated cached callback delivers nothing.
            public TTRewardVideoAd cachedAd = null;

            public final void deliverAd(TTRewardVideoAd ad) {
                RewardVideoAdImpl rewardVideoAd = new RewardVideoAdImpl(manager, adsRequestParams.getUuid(),
                        adsRequestParams.getPage(), ads, startTime, ad, reflection);
                handler.sendBidResult(slotIndex, rewardVideoAd);
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
                if (ttRewardVideoAd == null) {
                    handler.sendSequenceEvent(slotIndex, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // With caching on, nothing is reported until the cached callback arrives. That
                // callback then delivers the ad stored here, not its own argument.
                if (cacheEnabled) {
                    this.cachedAd = ttRewardVideoAd;
                } else {
                    deliverAd(ttRewardVideoAd);
                }
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
                if (cacheEnabled && this.cachedAd != null) {
                    deliverAd(this.cachedAd);
                    this.cachedAd = null;
                }
            }
        });
        return true;
    }

    /**
     * Fills in default nested params when the placement has none, then uses the shared full-screen
     * loader with type FULLSCREEN_VIDEO.
     */
    public final boolean loadFullScreenVideo(final AdsRequestParams<FullScreenAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        UniAdsProto$FullScreenVideoParams fullScreenVideoParams = ads.getFullScreenVideoParams();
        if (fullScreenVideoParams == null) {
            fullScreenVideoParams = new UniAdsProto$FullScreenVideoParams();
            fullScreenVideoParams.mediaCacheParams = new UniAdsProto$MediaCacheParams();
            fullScreenVideoParams.ttExpressParams = new UniAdsProto$TTExpressParams();
            fullScreenVideoParams.ttOrientationParams = new UniAdsProto$TTOrientationParams();
        }
        return loadFullScreenVideoAd(adsRequestParams, ads, slotIndex, fullScreenVideoParams.mediaCacheParams.enabled, fullScreenVideoParams.ttExpressParams.enabled, fullScreenVideoParams.ttOrientationParams.orientation, handler, AdType.FULLSCREEN_VIDEO);
    }

    /**
     * Collects the cache flag, express flag and orientation for either interstitial type and hands
     * them to the shared full-screen loader. Any other type is refused.
     */
    public final boolean loadInterstitial(AdType adType, final AdsRequestParams<FullScreenAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final MessageHandler handler) {
        boolean enabled;
        boolean isExpress;
        int orientation;
        if (adType == AdType.INTERSTITIAL_EXPRESS) {
            UniAdsProto$InterstitialExpressParams interstitialExpressParams = ads.getInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto$InterstitialExpressParams();
            }
            enabled = interstitialExpressParams.mediaCacheParams.enabled;
            isExpress = interstitialExpressParams.ttExpressParams.enabled;
            orientation = interstitialExpressParams.ttOrientationParams.orientation;
        } else if (adType == AdType.EXT_INTERSTITIAL_EXPRESS) {
            UniAdsProto$ExtInterstitialExpressParams interstitialExpressParams = ads.getExtInterstitialExpressParams();
            if (interstitialExpressParams == null) {
                interstitialExpressParams = new UniAdsProto$ExtInterstitialExpressParams();
            }
            // For ext interstitials the cache flag comes from nativeParams.mediaCacheParams and
            // the express flag from expressParams, which are different paths from the plain
            // interstitial fields.
            enabled = interstitialExpressParams.nativeParams.mediaCacheParams.enabled;
            isExpress = interstitialExpressParams.expressParams.enabled;
            orientation = interstitialExpressParams.orientationParams.orientation;
        } else {
            return false;
        }
        return loadFullScreenVideoAd(adsRequestParams, ads, slotIndex, enabled, isExpress, orientation, handler, adType);
    }

    /**
     * Shared by full-screen video and both interstitial routes. adType is passed into every
     * FullScreenVideoAd it creates, and cacheEnabled selects when delivery happens.
     */
    public final boolean loadFullScreenVideoAd(final AdsRequestParams<FullScreenAd> adsRequestParams, final UniAdsProto$AdsPlacement ads, final int slotIndex, final boolean cacheEnabled, boolean isExpress, int orientation, final MessageHandler handler, final AdType adType) {
        Size size = adsRequestParams.getSize();
        Size resolved = resolveSize(size);
        AdSlot.Builder builder = new AdSlot.Builder();
        UniAdsProto$AdsProviderParams providerParams = getProviderParams();
        if (providerParams != null && providerParams.getTTProviderParams() != null) {
            builder.setDownloadType(providerParams.getTTProviderParams().scaleType);
        } else {
            builder.setDownloadType(1);
        }
        builder.setCodeId(ads.base.placementId);
        // For express ads the resolved pixel size is converted to dp and set as the accepted size.
        // Non-express ads get no size.
        if (isExpress) {
            Size rendered = AdUtils.sizeToDp(context, resolved);
            builder.setExpressViewAcceptedSize(rendered.getWidth(), rendered.getHeight());
        }

        int transformDpi = 2;
        if (orientation == 0) {
            transformDpi = 1;
        }
        builder.setOrientation(transformDpi);
        builder.setSupportDeepLink(true);

        // 请求广告
        TTAdNative mTTAdNative = adManager.createAdNative(context);
        if (mTTAdNative == null) {
            return false;
        }
        final long startTime = System.currentTimeMillis();
        mTTAdNative.loadFullScreenVideoAd(builder.build(), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                handler.sendSequenceEvent(slotIndex, ErrorMapper.toErrorType(code), ErrorMapper.buildResult(code, message));
            }

            // Same caching scheme as the reward loader: the ad is stored at load and delivered
            // once on the one-argument cached callback.
            public TTFullScreenVideoAd cachedAd = null;

            public final void deliverAd(TTFullScreenVideoAd ttFullScreenVideoAd) {
                FullScreenVideoAd fullScreenVideoAd = new FullScreenVideoAd(manager, adsRequestParams.getUuid(),
                        adsRequestParams.getPage(), ads, startTime, ttFullScreenVideoAd, adType, reflection);
                handler.sendBidResult(slotIndex, fullScreenVideoAd);
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (ttFullScreenVideoAd == null) {
                    handler.sendSequenceEvent(slotIndex, AdErrorCode.NOFILL, ErrorMapper.buildResult(0, "TTAdSDK returns null in onAdLoad callback"));
                    return;
                }
                // With caching on, the slot gets no result until the cached callback arrives.
                if (cacheEnabled) {
                    cachedAd = ttFullScreenVideoAd;
                } else {
                    deliverAd(ttFullScreenVideoAd);
                }
            }

            @Override
            public void onFullScreenVideoCached() {
            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ttFullScreenVideoAd) {
                if (cacheEnabled && cachedAd != null) {
                    deliverAd(cachedAd);
                    cachedAd = null;
                }
            }
        });
        return true;
    }

    /**
     * Does nothing when no params or no reflection entries are configured. If the current entry
     * already matches the loaded plugin version, it is kept. Otherwise every entry is scanned and
     * the last match wins, and if nothing matches the previous value stays. For example, loaded
     * version 5 with entries [4, 5] selects the second entry.
     */
    public final void updateReflection(UniAdsProto$TTProviderParams providerParams) {
        if (providerParams == null) {
            return;
        }
        if (providerParams.adReflections != null && providerParams.adReflections.length > 0) {
            // Reads -1 when no plugin is loaded, which matches only an entry whose version is -1.
            int pluginVersion = getPluginVersion();
            if (reflection != null && reflection.version == pluginVersion) {
                return;
            }
            for (UniAdsProto$TTAdsReflection adReflection : providerParams.adReflections) {
                if (pluginVersion == adReflection.version) {
                    reflection = adReflection;
                }
            }
        }
    }

    /**
     * Returns the version of the first loaded plugin in map key order, or -1 when there are no
     * plugins or none is loaded.
     */
    public static int getPluginVersion() {
        for (String pluginName : getPluginNames()) {
            // The name comes from the plugin map's keys, so each lookup here is by a name the
            // manager already holds.
            Plugin plugin = PluginManager.getInstance().getPlugin(pluginName);
            if (plugin.isLoaded()) {
                return plugin.getVersion();
            }
        }
        return -1;
    }

    public static List<String> getPluginNames() {
        // The plugin names are the keys of PluginManager's private "mPlugins" map, read by reflection
        Map mPlugins = AdUtils.wrap(PluginManager.getInstance()).getField("mPlugins").cast(Map.class);
        // A null map and an empty one both yield a new empty list, so callers simply loop over
        // nothing.
        if (mPlugins != null && mPlugins.size() > 0) {
            List<String> names = new ArrayList<>();
            // Keys are turned into text with String.valueOf, so a non-string key becomes its
            // string form.
            for (Object key : mPlugins.keySet()) {
                names.add(String.valueOf(key));
            }
            return names;
        }
        return new ArrayList<>();
    }

}
