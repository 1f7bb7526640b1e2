/*
 * Adapts the Klevin SDK to the UniAds provider interface. The constructor verifies the bundled SDK
 * version, registers the listener keys that reward ads read, and then initializes the SDK from the
 * provider parameters. Initialization finishes asynchronously, so the initialized flag stays false
 * until the SDK's success callback runs, and loadAd refuses every request until then. Once the SDK
 * is ready, loadAd dispatches by ad type to a factory method that reads the cache interval from
 * the manager and constructs the matching ad object, which starts its own load and reports back
 * through the message handler.
 */
package com.zenralix.uniads.klevin;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$KlevinProviderParams;
import com.tencent.klevin.KlevinConfig;
import com.tencent.klevin.KlevinManager;
import com.tencent.klevin.listener.InitializationListener;

import adapter.AdapterBase;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

import uniads.KlevinAdapter;

public class KlevinAdsProvider extends AdapterBase {
    /**
     * Set only by the SDK init success callback and cleared when refreshConfig finds no provider
     * parameters; loadAd checks it before creating any ad.
     */
    public boolean initialized = false;

    /**
     * The version check runs first, so a mismatched SDK throws before any registration or SDK
     * call; refreshConfig runs last and starts initialization.
     */
    public KlevinAdsProvider(UniAdsManager manager) {
        super(manager);
        checkSdkVersion();
        registerAdsClasses();
        refreshConfig();
    }

    /**
     * Requires an exact string match with the version KlevinAdapter reports; any other value, null
     * included, throws AssertionError and aborts construction.
     */
    public static void checkSdkVersion() {
        if (!TextUtils.equals("1.5.0.28", KlevinAdapter.getVersion())) {
            throw new AssertionError("UniAds not support Klevin SDK(" + KlevinAdapter.getVersion() + ")");
        }
    }

    public final void registerAdsClasses() {
        // Callers attach an AdCallback and a RewardVerifyListener as request extras under these
        // keys, and KlevinRewardAdsImpl.onAttach reads them back by the same keys.
        AdRegistry.registerListenerClass(AdRegistry.callbackKey, AdRegistry.AdCallback.class);
        AdRegistry.registerListenerClass(AdRegistry.rewardVerifyKey, AdRegistry.RewardVerifyListener.class);
    }

    @Override
    public String getSdkName(Context context) {
        return "Klevin SDK(1.5.0.28)";
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.KLEVIN;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        // True only for this provider's REWARD_VIDEO and INTERSTITIAL_EXPRESS ads; every other
        // type, SPLASH included, gives false.
        return ad.getAdsProvider() == AdProvider.KLEVIN && (ad.getAdsType() == AdType.REWARD_VIDEO || ad.getAdsType() == AdType.INTERSTITIAL_EXPRESS);
    }

    @Override
    public boolean isAdActivity(Activity cls, Ad ad) {
        return cls.getClass().getName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        ComponentName componentName = intent.getComponent();
        // Only explicit intents whose component lies in the SDK's ad view package are claimed; an
        // intent with no component returns false.
        return componentName != null && componentName.getClassName() != null && componentName.getClassName().startsWith("com.tencent.klevin.ads.view.");
    }

    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> params, UniAdsProto$AdsPlacement placementConfig, int slotIndex, PageLoader.MessageHandler messageHandler) {
        // Until the asynchronous init has succeeded, every request returns false without creating
        // an ad.
        if (!initialized) return false;
        switch (adType) {
            case SPLASH:
                return createSplashAd((AdsRequestParams) params, placementConfig, slotIndex, messageHandler);
            case REWARD_VIDEO:
                return createRewardVideoAd((AdsRequestParams) params, placementConfig, slotIndex, messageHandler);
            case INTERSTITIAL_EXPRESS:
            // Both interstitial types share one factory, and adType is passed on so the cache
            // interval and the ad's reported type match the request.
            case EXT_INTERSTITIAL_EXPRESS:
                return createInterstitialAd((AdsRequestParams) params, placementConfig, slotIndex, messageHandler, adType);
            default:
                return false;
        }
    }

    @Override
    public void refreshConfig() {
        UniAdsProto$AdsProviderParams params = getProviderParams();
        // With no provider params the flag is reset and the SDK is not initialized, so loadAd
        // keeps returning false until a later refresh supplies params.
        if (params == null) {
            initialized = false;
            new StringBuilder().append(getAdsProvider()).append(" AdsProviderParams not provided, abort");
            return;
        }
        initSdk(params);
    }

    public final void initSdk(UniAdsProto$AdsProviderParams params) {
        UniAdsProto$KlevinProviderParams klevinProviderParams = params.getKlevinProviderParams();
        // Missing Klevin-specific params fall back to a default-constructed message, so
        // networkType gets that message's default mode.
        if (klevinProviderParams == null) {
            klevinProviderParams = new UniAdsProto$KlevinProviderParams();
        }

        KlevinConfig klevinConfig = new KlevinConfig.Builder()
                .appId(params.appId)
                .networkType(klevinProviderParams.mode)
                .setFileProvider("com.zenralix.external.klevin.KlevinFileProvider")
                .build();
        // Only onSuccess changes the flag; onError leaves it as it was.
        KlevinManager.init(context, klevinConfig, new InitializationListener() {
            @Override
            public void onSuccess() {
                initialized = true;
            }

            @Override
            public void onError(int code, String info) {
            }
        });
    }

    public final boolean createSplashAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement adsPlacementProto, int slotIndex, PageLoader.MessageHandler messageHandler) {
        // Each factory returns true as soon as the ad object exists, whether or not its load later
        // succeeds; the outcome arrives through messageHandler.
        long expiredInterval = manager.getCacheIntervalMs(getAdsProvider(), AdType.SPLASH);
        new KlevinSplashAdsImpl(manager, params.getUuid(), params.getPage(), adsPlacementProto, slotIndex, messageHandler, expiredInterval);
        return true;
    }

    public final boolean createRewardVideoAd(AdsRequestParams<ViewAd> params, UniAdsProto$AdsPlacement adsPlacementProto, int slotIndex, PageLoader.MessageHandler messageHandler) {
        long expiredInterval = manager.getCacheIntervalMs(getAdsProvider(), AdType.REWARD_VIDEO);
        new KlevinRewardAdsImpl(manager, params.getUuid(), params.getPage(), adsPlacementProto, slotIndex, messageHandler, expiredInterval);
        return true;
    }

    public final boolean createInterstitialAd(AdsRequestParams<FullScreenAd> params, UniAdsProto$AdsPlacement adsPlacementProto, int slotIndex, PageLoader.MessageHandler messageHandler, AdType adType) {
        long expiredInterval = manager.getCacheIntervalMs(getAdsProvider(), adType);
        // The interstitial gets the requesting activity as its context, while the splash and
        // reward ads get the manager's application.
        new KlevinInterstitialAdsImpl(params.getActivity(), params.getUuid(), params.getPage(), adsPlacementProto, slotIndex, messageHandler, expiredInterval, adType);
        return true;
    }
}
