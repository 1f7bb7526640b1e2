/*
 * Adapts the MBridge SDK to the ad manager: it initializes the SDK from the provider params and
 * sends each load request, by ad type, to a loader. Each loader either starts a bid or builds a
 * concrete ad object. Requests that arrive while initialization runs are queued. The main-thread
 * handler links initialization and the queue: a finished init posts message 2 to replay queued
 * requests through loadAd, and a config change made during init sets initPending so the callback
 * posts message 1 to initialize again with the new keys. The flags sdkInitializing, sdkReady and
 * initPending are shared between the SDK init callback and callers of loadAd, while
 * pendingRequests is guarded by its own lock.
 */
package com.zenralix.uniads.mtg;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.ads.api.FullScreenAd;
import app.ads.api.VersionInfoE;
import app.ads.api.ViewAd;
import app.rtb.RtbProvider.PriceCallback;
import ads.page.AdsRequestParams;
import ads.page.PageLoader.MessageHandler;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.Ad.AdType;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$ExtInterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$FullScreenVideoParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$NativeExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;
import com.mbridge.msdk.MBridgeConstans;
import com.mbridge.msdk.MBridgeSDK;
import com.mbridge.msdk.mbbid.out.BidListennning;
import com.mbridge.msdk.mbbid.out.BidManager;
import com.mbridge.msdk.mbbid.out.BidResponsed;
import com.mbridge.msdk.mbbid.out.SplashBidRequestParams;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.mbridge.msdk.out.SDKInitStatusListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import adapter.AdapterBase;

public class MtgAdapter extends AdapterBase {
    /**
     * Bound to the main looper, so re-initialization and replay of queued requests run on the main
     * thread whatever thread the SDK init callback uses.
     */
    public final Handler handler;
    public String appId;
    public String appKey;
    /**
     * Taken from the provider's scoreThreshold and passed to MtgBiddingAd.fromBidResponse for
     * every successful bid; set to a fixed default when the provider params are absent.
     */
    public float currencyRate;
    /**
     * True from the start of initSdk until a callback without initPending, or an exception, clears
     * it; while it is true, loadAd queues requests instead of refusing them.
     */
    public volatile boolean sdkInitializing;
    /**
     * Only onInitSuccess sets this to true; initSdk, a failed init and a refreshConfig without
     * params all set it back to false.
     */
    public volatile boolean sdkReady;
    /**
     * Set by refreshConfig when the credentials change mid-init, and read by the init callbacks to
     * decide between re-initializing and finishing.
     */
    public boolean initPending;
    /**
     * Holds requests accepted during initialization, in arrival order. Every access synchronizes
     * on the list itself, and dispatchPendingRequests drains it in one swap.
     */
    public final List<PendingRequest> pendingRequests = new ArrayList<>();

    public MtgAdapter(UniAdsManager adsManager) {
        super(adsManager);
        // Runs first, so an SDK build other than the expected one makes construction fail with an
        // AssertionError before any SDK call is made.
        checkSdkVersion();
        this.handler = new Handler(Looper.getMainLooper()) {
            // 1: re-initialize with the updated config, 2: replay queued requests
            @Override
            public void handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        MtgAdapter.this.initSdk();
                        return;
                    case 2:
                        MtgAdapter.this.dispatchPendingRequests();
                        return;
                    default:
                }
            }
        };
        // Called last so that handler already exists before any init callback posts to it;
        // initialization starts only if the configured id or key differs from the still-null
        // fields.
        refreshConfig();
    }

    public static void checkSdkVersion() {
        // The expected version string is compared with what VersionInfoE reports at runtime; any
        // mismatch throws.
        if (!TextUtils.isEmpty("MAL_15.8.02") && !"MAL_15.8.02".equals(VersionInfoE.getVersion())) {
            throw new AssertionError("UniAds not support MTG SDK(" + VersionInfoE.getVersion() + ")");
        }
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.MTG;
    }

    @Override
    public boolean supportsAd(Ad ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        ComponentName componentName = intent.getComponent();
        // Intents whose target class name lies under the com.mbridge.msdk package are claimed by
        // this adapter; a null component or class name yields false.
        return componentName != null && componentName.getClassName() != null && componentName.getClassName().startsWith("com.mbridge.msdk.");
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        return activity.getClass().getName().startsWith("com.mbridge.msdk.");
    }

    @Override
    public boolean loadAd(AdType adType, AdsRequestParams<?> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Dispatches by type only when the SDK is ready; an ad type that is not listed falls out
        // of the switch and returns false.
        if (this.sdkReady) {
            switch (adType) {
                case FULLSCREEN_VIDEO:
                    return this.loadFullScreenVideo((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case REWARD_VIDEO:
                    return this.loadRewardVideo((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case SPLASH:
                    return this.loadSplash((AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case NATIVE_EXPRESS:
                    return this.loadNativeExpress((AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case INTERSTITIAL_EXPRESS:
                    return this.loadInterstitialExpress((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case PUSH_NOTIFICATION:
                    return this.loadPushNotification((AdsRequestParams<ViewAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
                case EXT_INTERSTITIAL_EXPRESS:
                    return this.loadExtInterstitialExpress((AdsRequestParams<FullScreenAd>) adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        } else {
            // Queue the request until SDK initialization finishes
            synchronized (this.pendingRequests) {
                // Returning true tells the caller the load has started; dispatchPendingRequests
                // later either loads the request or reports INTERNAL_ERROR for it. When the
                // adapter is neither ready nor initializing (no config, or init failed), control
                // reaches the false return.
                if (this.sdkInitializing) {
                    this.pendingRequests.add(new PendingRequest(adType, adsRequestParams, adsPlacement, slotIndex, messageHandler));
                    return true;
                }
            }
            // Initialization may have succeeded since sdkReady was read above.
            if (this.sdkReady) {
                return this.loadAd(adType, adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }
        return false;
    }

    @Override
    public void refreshConfig() {
        // A change in either appId or provider key triggers initialization. Example: the key
        // changes from A to B while init runs, so initPending is set, the running callback posts
        // message 1, and initSdk runs again with B.
        UniAdsProto$AdsProviderParams params = this.getProviderParams();
        if (params != null && params.getMtgProviderParams() != null) {
            if (!TextUtils.equals(params.appId, this.appId) || !TextUtils.equals(params.getMtgProviderParams().providerKey, this.appKey)) {
                this.appId = params.appId;
                this.appKey = params.getMtgProviderParams().providerKey;
                // currencyRate is refreshed only together with an id or key change, because it
                // sits inside that comparison.
                this.currencyRate = params.getMtgProviderParams().scoreThreshold;
                if (this.sdkInitializing) {
                    this.initPending = true;
                } else {
                    this.initSdk();
                }
            }
        } else {
            // Without MTG params the credentials are cleared. sdkReady drops to false at once
            // unless initialization is running; in that case the rerun triggered by initPending
            // picks up the cleared values.
            this.appId = null;
            this.appKey = null;
            this.currencyRate = 637.0F;
            if (this.sdkInitializing) {
                this.initPending = true;
                return;
            }
            this.sdkReady = false;
        }
    }

    @Override
    public String getSdkName(Context app) {
        return "MTG SDK(MAL_15.8.02)";
    }

    public final boolean loadExtInterstitialExpress(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // removeBiddingSupport takes any bid result already held for this slot. If there is none
        // and the placement flag is set, a fresh bid starts instead of a direct load. Otherwise
        // the ad object is built with biddingAd, which is null for a plain load.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$ExtInterstitialExpressParams params = adsPlacement.getExtInterstitialExpressParams();
            if (params != null && params.mtgExpressParams != null && params.mtgExpressParams.showAdLabel) {
                return this.startBidding(new BidManager(adsPlacement.base.placementId, params.mtgExpressParams.adUnitId), adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.EXT_INTERSTITIAL_EXPRESS);
        // The new ad object is not stored here; returning true only means the request was handed
        // off.
        new MtgNativeInterstitialAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, AdType.EXT_INTERSTITIAL_EXPRESS, biddingAd);
        return true;
    }

    public final boolean loadInterstitialExpress(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Same bid-or-load pattern as loadExtInterstitialExpress, keyed on the
        // mtgNativeExpressParams flag and unit id.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$InterstitialExpressParams params = adsPlacement.getInterstitialExpressParams();
            if (params != null && params.mtgNativeExpressParams != null && params.mtgNativeExpressParams.showAdLabel) {
                return this.startBidding(new BidManager(adsPlacement.base.placementId, params.mtgNativeExpressParams.adUnitId), adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.INTERSTITIAL_EXPRESS);
        new MtgNativeInterstitialAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, AdType.INTERSTITIAL_EXPRESS, biddingAd);
        return true;
    }

    public final boolean loadPushNotification(AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Same bid-or-load pattern; the BidManager is built from the mtgParams fields shown.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$PushNotificationParams params = adsPlacement.getPushNotificationParams();
            if (params != null && params.mtgParams != null && params.mtgParams.showOnLockScreen) {
                return this.startBidding(new BidManager(adsPlacement.base.placementId, params.mtgParams.notificationTitle), adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.PUSH_NOTIFICATION);
        new MtgPushNotificationAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, adsRequestParams.getSize(), biddingAd);
        return true;
    }

    public final boolean loadNativeExpress(AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Same bid-or-load pattern; a plain load also passes the requested size to the ad.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$NativeExpressParams params = adsPlacement.getNativeExpressParams();
            if (params != null && params.mtgParams != null && params.mtgParams.showAdLabel) {
                return this.startBidding(new BidManager(adsPlacement.base.placementId, params.mtgParams.adUnitId), adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.NATIVE_EXPRESS);
        new MtgNativeExpressAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, adsRequestParams.getSize(), biddingAd);
        return true;
    }

    public final boolean loadFullScreenVideo(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Same bid-or-load pattern, using the interstitial video unit id.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$FullScreenVideoParams params = adsPlacement.getFullScreenVideoParams();
            if (params != null && params.mtgInterstitialVideoParams != null && params.mtgInterstitialVideoParams.muted) {
                return this.startBidding(new BidManager(adsPlacement.base.placementId, params.mtgInterstitialVideoParams.unitId), adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.FULLSCREEN_VIDEO);
        new MtgFullScreenVideoAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, biddingAd);
        return true;
    }

    public final boolean loadRewardVideo(AdsRequestParams<FullScreenAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // Same bid-or-load pattern; reward bids also pass the muted flag to setRewardPlus before
        // bidding.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$RewardParams params = adsPlacement.getRewardParams();
            if (params != null && params.mtgRewardParams != null && params.mtgRewardParams.skippable) {
                BidManager bidManager = new BidManager(adsPlacement.base.placementId, params.mtgRewardParams.unitId);
                bidManager.setRewardPlus(params.mtgRewardParams.muted);
                return this.startBidding(bidManager, adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.REWARD_VIDEO);
        new MtgRewardVideoAd(this.manager, adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, biddingAd);
        return true;
    }

    public final boolean loadSplash(AdsRequestParams<ViewAd> adsRequestParams, UniAdsProto$AdsPlacement adsPlacement, int slotIndex, MessageHandler messageHandler) {
        // A splash bid needs a non-empty splashToken, and its request is built through
        // SplashBidRequestParams rather than a unit id.
        MtgBiddingAd biddingAd = (MtgBiddingAd) adsRequestParams.removeBiddingSupport(slotIndex);
        if (biddingAd == null) {
            UniAdsProto$SplashParams params = adsPlacement.getSplashParams();
            if (params != null && !TextUtils.isEmpty(params.splashToken) && params.skipEnabled) {
                BidManager bidManager = new BidManager(new SplashBidRequestParams(adsPlacement.base.placementId, params.splashToken, true, 1, 0, 0));
                return this.startBidding(bidManager, adsRequestParams, adsPlacement, slotIndex, messageHandler);
            }
        }

        long cacheInterval = this.manager.getCacheIntervalMs(this.getAdsProvider(), AdType.SPLASH);
        // Unlike the other loaders, the splash ad receives the application object rather than the
        // manager.
        new MtgSplashAdsImpl(this.manager.getApp(), adsRequestParams.getUuid(), adsRequestParams.getPage(), adsPlacement, slotIndex, messageHandler, cacheInterval, biddingAd);
        return true;
    }

    // The bidding ad is offered only once both the RTB price response and the bid response have arrived.
    public final boolean startBidding(final BidManager bidManager, final AdsRequestParams adsRequestParams, final UniAdsProto$AdsPlacement adsPlacement, final int slotIndex, final MessageHandler messageHandler) {
        // Both values are one-element arrays so the anonymous callbacks can write them, and ready
        // also serves as the shared lock. Whichever callback runs second sends the offer. If the
        // price arrives first, ready becomes true and onSuccessed offers; if the bid arrives
        // first, bidAd is stored and onPriceReady offers. Either way the slot is then closed with
        // SKIPPED_BY_DYNAMIC_PLACEMENT.
        final Boolean[] ready = {false};
        final MtgBiddingAd[] bidAd = {null};
        messageHandler.sendRtbRequest(new PriceCallback() {
            @Override
            public void onPriceReady(RTBProto$RTBCatchAllPriceResponse rtbCatchAllPriceResponse) {
                synchronized (ready) {
                    if (bidAd[0] != null) {
                        messageHandler.sendPlatformOffer(Ad.AdProvider.MTG, bidAd[0]);
                        messageHandler.sendSequenceError(slotIndex, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else {
                        ready[0] = true;
                    }
                }
            }
        });
        bidManager.setBidListener(new BidListennning() {
            @Override
            public void onFailed(String s) {
                // A failed bid reports a mapped event for the slot; bidAd stays null, so a later
                // price response only sets ready and no offer is sent.
                messageHandler.sendSequenceEvent(slotIndex, MtgErrorMapper.mapError(s), new HashMap<String, Object>());
            }

            @Override
            public void onSuccessed(BidResponsed bidResponsed) {
                synchronized (ready) {
                    bidAd[0] = MtgBiddingAd.fromBidResponse(adsRequestParams.getUuid().toString(), adsRequestParams.getPage().name, bidResponsed, adsPlacement, currencyRate);
                    if (ready[0]) {
                        messageHandler.sendPlatformOffer(Ad.AdProvider.MTG, bidAd[0]);
                        messageHandler.sendSequenceError(slotIndex, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    }
                }
            }
        });
        // bid() runs after both callbacks are registered, so no result can arrive unobserved; the
        // method returns true whatever the outcome.
        bidManager.bid();
        return true;
    }

    public final void initSdk() {
        // initPending is cleared first, so a config change that arrives during this run sets it
        // again and is honored by the callback.
        this.initPending = false;
        this.sdkInitializing = true;
        // sdkReady stays false for the duration, so loadAd queues requests instead of calling the
        // SDK.
        this.sdkReady = false;

        try {
            MBridgeConstans.DEBUG = false;
            MBridgeSDK sdk = MBridgeSDKFactory.getMBridgeSDK();
            // Credentials come from the current appId and appKey fields, which refreshConfig set
            // before calling here.
            sdk.init(sdk.getMBConfigurationMap(this.appId, this.appKey), this.manager.getApp(), new SDKInitStatusListener() {
                @Override
                public void onInitSuccess() {
                    // A pending config change wins over the result: message 1 reruns initSdk, and
                    // sdkInitializing stays true so requests keep queuing meanwhile.
                    if (MtgAdapter.this.initPending) {
                        MtgAdapter.this.handler.sendEmptyMessage(1);
                    } else {
                        // sdkReady is set first so a caller that sees initialization over also
                        // sees the SDK ready.
                        MtgAdapter.this.sdkReady = true;
                        MtgAdapter.this.sdkInitializing = false;
                        MtgAdapter.this.handler.sendEmptyMessage(2);
                    }

                }

                @Override
                public void onInitFail(String msg) {
                    if (MtgAdapter.this.initPending) {
                        MtgAdapter.this.handler.sendEmptyMessage(1);
                    } else {
                        // After a failure the queue is still replayed; each loadAd call then
                        // returns false, and that request gets INTERNAL_ERROR.
                        MtgAdapter.this.sdkInitializing = false;
                        MtgAdapter.this.sdkReady = false;
                        MtgAdapter.this.handler.sendEmptyMessage(2);
                    }

                }
            });
        } catch (Exception e) {
            // A synchronous exception is treated like a failure, but the queue is replayed
            // directly on the current thread rather than through the handler.
            this.sdkInitializing = false;
            this.sdkReady = false;
            this.dispatchPendingRequests();
        }
    }

    /**
     * Copies and clears the queue under the lock, then loads outside it, so a replayed loadAd that
     * needs to queue again can take the same lock.
     */
    public final void dispatchPendingRequests() {
        List<PendingRequest> temp;
        synchronized (this.pendingRequests) {
            temp = new ArrayList<>(this.pendingRequests);
            this.pendingRequests.clear();
        }

        for (PendingRequest request : temp) {
            // A refused request (initialization failed) is reported to its page as an error, since
            // its caller was told it had started.
            if (!this.loadAd(request.format, request.request, request.placement, request.slotIndex, request.callback)) {
                request.callback.sendSequenceError(request.slotIndex, AdErrorCode.INTERNAL_ERROR);
            }
        }
    }

    /**
     * Holds the arguments of a deferred loadAd call unchanged, for replay by
     * dispatchPendingRequests.
     */
    public static class PendingRequest {
        public Ad.AdType format;
        public AdsRequestParams request;
        public UniAdsProto$AdsPlacement placement;
        public int slotIndex;
        public MessageHandler callback;

        public PendingRequest(Ad.AdType format, AdsRequestParams request, UniAdsProto$AdsPlacement placement, int slotIndex, MessageHandler callback) {
            this.format = format;
            this.request = request;
            this.placement = placement;
            this.slotIndex = slotIndex;
            this.callback = callback;
        }
    }
}
