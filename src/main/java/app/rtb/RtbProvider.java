/*
 * Runs a server-side bid for an ad placement and reports its outcome. On a new thread, loadAd
 * collects bid requests from the GDT and Baidu providers and posts one RTBRequest. It then logs
 * the response and hands any catch-all price and positively priced offers to the page loader's
 * message handler. Catch-all prices can also be fetched alone through CatchAllPriceCache, with one
 * worker thread per slot, and auction results are posted on a shared single-thread executor.
 */
package app.rtb;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;

import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.Ad.AdProvider;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$Geo;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultResponse;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.RTBProto$RTBRequest;
import com.zenralix.uniads.proto.nano.RTBProto$RTBResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$RTBProviderParams;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import adapter.AdapterBase;
import ads.page.AdsRequestParams;
import ads.page.PageLoader;

public class RtbProvider extends AdapterBase {
    /**
     * Static, so every instance shares one thread named RTBReporter, and auction-result posts run
     * one at a time in submission order.
     */
    public static final ExecutorService reportExecutor =
            Executors.newSingleThreadExecutor(task -> new Thread(task, "RTBReporter"));
    /**
     * False while the manager reports ads as limited; buildGeo then sends no location.
     */
    public boolean enabled;
    public UniAdsProto$RTBProviderParams providerParams;
    public final CatchAllPriceCache priceCache;
    /**
     * Maps a slot id to its live worker so that concurrent price requests for one slot share a
     * thread. Access is guarded by synchronizing on the map itself, and each worker removes its
     * own entry when it finishes.
     */
    public final Map<String, TaskThread> workers;

    /**
     * Called on the caller's thread when the cache already holds a price, and otherwise on the
     * slot's worker thread.
     */
    public interface PriceCallback {
        void onPriceReady(RTBProto$RTBCatchAllPriceResponse price);
    }

    /**
     * The price cache is keyed with providerToken at construction and kept current by
     * refreshConfig.
     */
    public RtbProvider(UniAdsManager context) {
        super(context);
        this.enabled = !context.isAdsLimited();
        this.providerParams = getProviderParams().getRTBProviderParams();
        this.workers = new HashMap<>();
        this.priceCache = new CatchAllPriceCache(context.getApp(), providerParams.providerToken);
    }

    @Override
    public AdProvider getAdsProvider() {
        return AdProvider.RTB;
    }

    /**
     * RTB handles no ad, activity or intent itself; the ads it yields come from the GDT and Baidu
     * providers' createBiddingAd.
     */
    @Override
    public boolean supportsAd(Ad ad) {
        return false;
    }

    @Override
    public boolean isAdActivity(Activity activity, Ad ad) {
        return false;
    }

    @Override
    public boolean handleIntent(Intent intent, Ad ad) {
        return false;
    }

    /**
     * The cache key is updated after providerParams is replaced, because setAppKey is given the
     * token from the new params.
     */
    @Override
    public void refreshConfig() {
        super.refreshConfig();
        enabled = !manager.isAdsLimited();
        providerParams = getProviderParams().getRTBProviderParams();
        priceCache.setAppKey(providerParams.providerToken);
    }

    /**
     * Returns true as soon as the worker thread starts, and all offers and errors reach
     * messageHandler later from that thread. Returns false without sending anything when there are
     * no provider params or the placement has no RTB params.
     */
    @Override
    public boolean loadAd(Ad.AdType type, AdsRequestParams<?> adsRequestParams,
                              UniAdsProto$AdsPlacement placement, int sequence,
                              PageLoader.MessageHandler messageHandler) {
        if (providerParams == null) {
            return false;
        }
        if (placement.getRTBPlacementParams() == null) {
            return false;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Holds the object each platform returned from fetchBidResponse so it can be
                // passed back to createBiddingAd. remove hands it over and yields null for a
                // platform that returned none.
                Map<AdProvider, Object> platformRequestMap = new HashMap<>();
                RTBProto$RTBRequest req = new RTBProto$RTBRequest();
                // A fresh UUID is made for each call and is also given to createBiddingAd, so each
                // offer carries the id of this auction.
                req.requestId = UUID.randomUUID().toString();
                req.geo = buildGeo();
                req.params = placement.getRTBPlacementParams().rtbParams;
                AdapterBase gdtProvider = manager.getProvider(AdProvider.GDT);
                if (gdtProvider != null) {
                    // Runs before the post with req passed in, so anything the platform adds to
                    // req is sent with it.
                    Object platformReq = gdtProvider.fetchBidResponse(type,
                            adsRequestParams, placement, sequence, messageHandler, req);
                    if (platformReq != null) {
                        platformRequestMap.put(AdProvider.GDT, platformReq);
                    }
                }
                AdapterBase baiduProvider = manager.getProvider(AdProvider.BAIDU);
                if (baiduProvider != null) {
                    Object platformReq = baiduProvider.fetchBidResponse(type,
                            adsRequestParams, placement, sequence, messageHandler, req);
                    if (platformReq != null) {
                        platformRequestMap.put(AdProvider.BAIDU, platformReq);
                    }
                }
                try {
                    // This endpoint is keyed with providerId, while catch-all prices use
                    // providerToken and auction results use providerKey.
                    ProtoHttpClient.HttpProtoResult response =
                            ProtoHttpClient.postProto(manager.getApp(),
                                    providerParams.providerId, req,
                                    RTBProto$RTBResponse.class);
                    if (response.isSuccess()) {
                        RTBProto$RTBResponse result = (RTBProto$RTBResponse) response.getResult();
                        reportRtbResponse(sequence, adsRequestParams, result);
                        if (result.catchAllResponse != null) {
                            messageHandler.sendCatchAll(result.catchAllResponse);
                        }
                        if (gdtProvider != null) {
                            if (result.gdtResponse != null && result.gdtResponse.hasOffer()) {
                                RTBProto$GDTRTBOffer offer = result.gdtResponse.getOffer();
                                BiddingAd gdtAd = gdtProvider.createBiddingAd(req.requestId,
                                        placement.getRTBPlacementParams().placement,
                                        offer, platformRequestMap.remove(AdProvider.GDT));
                                // A bid price of 0 or below is treated as no bid: the ad is told
                                // it lost with INVALID_BIDDING_RESPONSE and is not offered to the
                                // page.
                                if (offer.baseOffer.bidPrice > 0.0f) {
                                    messageHandler.sendPlatformOffer(AdProvider.GDT, gdtAd);
                                } else {
                                    gdtAd.notifyLoss(manager.getApp(),
                                            BiddingAd.BidLossReason.INVALID_BIDDING_RESPONSE, 0,
                                            null);
                                }
                            }
                        }
                        if (baiduProvider != null) {
                            if (result.baiduResponse != null &&
                                    result.baiduResponse.hasOffer()) {
                                RTBProto$BaiduRTBOffer offer = result.baiduResponse.getOffer();
                                BiddingAd baiduAd = baiduProvider.createBiddingAd(req.requestId,
                                        placement.getRTBPlacementParams().placement,
                                        offer, platformRequestMap.remove(AdProvider.BAIDU));
                                if (offer.baseOffer.bidPrice > 0.0f) {
                                    messageHandler.sendPlatformOffer(AdProvider.BAIDU, baiduAd);
                                } else {
                                    baiduAd.notifyLoss(manager.getApp(),
                                            BiddingAd.BidLossReason.INVALID_BIDDING_RESPONSE, 0,
                                            null);
                                }
                            }
                        }
                        // Sent on every successful response, whether or not any offer or catch-all
                        // price was forwarded.
                        messageHandler.sendSequenceError(sequence,
                                AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
                    } else {
                        // A failed post reports INTERNAL_ERROR, with the client's message stored
                        // under the key message.
                        Map<String, Object> params = new HashMap<>();
                        params.put("message", response.getMessage());
                        messageHandler.sendSequenceEvent(sequence, AdErrorCode.INTERNAL_ERROR,
                                params);
                    }
                } catch (Throwable th) {
                    // A throwable from the post, createBiddingAd or the handler ends the run with
                    // INTERNAL_ERROR, and getMessage may be null.
                    th.printStackTrace();
                    Map<String, Object> params = new HashMap<>();
                    params.put("message", th.getMessage());
                    messageHandler.sendSequenceEvent(sequence, AdErrorCode.INTERNAL_ERROR, params);
                }
            }
        }).start();
        return true;
    }

    /**
     * Adapts the callback form for the page loader, so the price, cached or fetched, goes straight
     * to handler.sendCatchAll.
     */
    public void fetchPriceForCallback(PageLoader.MessageHandler handler, String slotId,
                                      String[] indexes) {
        fetchCatchAllPrice(slotId, indexes, new PriceCallback() {
            @Override
            public void onPriceReady(RTBProto$RTBCatchAllPriceResponse price) {
                handler.sendCatchAll(price);
            }
        });
    }

    // Serves a cached price if present, otherwise queues the request on a per-slot worker thread.
    public void fetchCatchAllPrice(String slotId, String[] indexes, PriceCallback callback) {
        // A cache hit is answered at once on the caller's thread without touching the workers.
        RTBProto$RTBCatchAllPriceResponse cached = priceCache.loadPrice(slotId);
        if (cached != null) {
            callback.onPriceReady(cached);
            return;
        }
        // Lookup, creation, start and registration happen under one lock, so two calls for the
        // same slot cannot start two workers while one is registered.
        synchronized (workers) {
            TaskThread worker = workers.get(slotId);
            if (worker == null) {
                worker = new TaskThread("CatchAllPrice-" + slotId) {
                    @Override
                    public void onFinished() {
                        synchronized (workers) {
                            workers.remove(slotId);
                        }
                    }
                };
                worker.start();
                workers.put(slotId, worker);
            }
            worker.enqueue(new Runnable() {
                @Override
                public void run() {
                    // Checked again because an earlier task on this worker may already have
                    // fetched and saved the price. Queued duplicates then reuse it instead of
                    // posting again.
                    RTBProto$RTBCatchAllPriceResponse price = priceCache.loadPrice(slotId);
                    if (price != null) {
                        callback.onPriceReady(price);
                    } else {
                        // On failure, fetchPrice hands the callback defaultPrice rather than null.
                        price = priceCache.fetchPrice(slotId, indexes);
                        callback.onPriceReady(price);
                    }
                }
            });
        }
    }

    /**
     * Logs one event_rtb_response event per response. For each platform with an offer, it adds
     * <name>_token plus placement, price and flags. A platform that answered without an offer gets
     * <name>_no_bid_reason from its int result, and an absent platform response adds nothing.
     */
    public final void reportRtbResponse(int sequence, AdsRequestParams<?> adsRequestParams,
                                        RTBProto$RTBResponse rtbResponse) {
        AdUtils.EventLog event = AdUtils.createEvent("event_rtb_response")
                .put("policy_group", adsRequestParams.getConfigGroup())
                .put("policy_ver", adsRequestParams.getConfigVer())
                .put("id", adsRequestParams.getUuid())
                .put("page_name", adsRequestParams.getPage().name)
                .put("sequence", sequence);
        if (rtbResponse.gdtResponse != null) {
            if (rtbResponse.gdtResponse.hasOffer()) {
                RTBProto$GDTRTBOffer offer = rtbResponse.gdtResponse.getOffer();
                AdProvider platform = AdProvider.GDT;
                event.put(platform.name + "_token", offer.adId);
                putOfferFlags(event, platform, offer.baseOffer);
            } else {
                event.put(AdProvider.GDT.name + "_no_bid_reason",
                        rtbResponse.gdtResponse.getIntResult());
            }
        }
        if (rtbResponse.baiduResponse != null) {
            if (rtbResponse.baiduResponse.hasOffer()) {
                RTBProto$BaiduRTBOffer offer = rtbResponse.baiduResponse.getOffer();
                AdProvider platform = AdProvider.BAIDU;
                event.put(platform.name + "_token", offer.adId);
                putOfferFlags(event, platform, offer.baseOffer);
            } else {
                event.put(AdProvider.BAIDU.name + "_no_bid_reason",
                        rtbResponse.baiduResponse.getIntResult());
            }
        }
        event.report();
    }

    public final void putOfferFlags(AdUtils.EventLog event, AdProvider platform,
                                    RTBProto$BaseRTBOffer offer) {
        event.put(platform.name + "_placement", offer.placement.base.placementId);
        event.put(platform.name + "_price", offer.bidPrice);
        event.put(platform.name + "_flags", flagsToString(offer.rank));
    }

    // Turns the offer flag bits into a space-separated list of names.
    public final String flagsToString(int flags) {
        // Bits are tested from lowest to highest, and any bit above 8 is ignored. For example, 5
        // (1+4) gives SKIP_ALL REUSE, and 0 gives an empty string.
        StringBuilder sb = new StringBuilder();
        if ((flags & 1) != 0) {
            sb.append("SKIP_ALL ");
        }
        if ((flags & 2) != 0) {
            sb.append("SKIP_LOW ");
        }
        if ((flags & 4) != 0) {
            sb.append("REUSE ");
        }
        if ((flags & 8) != 0) {
            sb.append("NO_MERGE ");
        }
        if (sb.length() > 0) {
            sb.deleteCharAt(sb.length() - 1);
        }
        return sb.toString();
    }

    /**
     * Returns null when disabled, when fine-location permission is denied on API 23 and later, or
     * when there is no location service or last known passive location.
     */
    public final RTBProto$Geo buildGeo() {
        if (!enabled) {
            return null;
        }
        RTBProto$Geo geo = null;
        // Below API 23 the permission is granted at install, so no runtime check is made.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M ||
                manager.getApp().checkSelfPermission(
                        Manifest.permission.ACCESS_FINE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED) {
            LocationManager locMan =
                    (LocationManager) manager.getApp().getSystemService(
                            Context.LOCATION_SERVICE);
            if (locMan != null) {
                // The passive provider only reports a cached fix and starts no new location
                // request.
                Location loc = locMan.getLastKnownLocation(LocationManager.PASSIVE_PROVIDER);
                if (loc != null) {
                    geo = new RTBProto$Geo();
                    // The city field is filled with the device locale's three-letter country code,
                    // not with anything derived from the location.
                    geo.city = manager.getApp().getResources().getConfiguration()
                            .locale.getISO3Country();
                    geo.latitude = (float) loc.getLatitude();
                    geo.longitude = (float) loc.getLongitude();
                }
            }
        }
        return geo;
    }

    /**
     * Static entry point that finds the RTB provider on the current SDK instance. It does nothing
     * when the SDK or the provider is absent.
     */
    public static void reportAuctionResult(RTBProto$RTBAuctionResultRequest result) {
        UniAdsManager context = AdSdk.getInstance();
        if (context == null) {
            return;
        }
        RtbProvider provider = (RtbProvider) context.getProvider(AdProvider.RTB);
        if (provider == null) {
            return;
        }
        provider.sendAuctionResult(result);
    }

    /**
     * Posts with providerKey on reportExecutor and ignores the response, and errors are only
     * printed. providerParams is read again when the task runs, so a refreshConfig in between
     * changes the key used.
     */
    public final void sendAuctionResult(RTBProto$RTBAuctionResultRequest result) {
        if (providerParams == null) {
            return;
        }
        reportExecutor.submit(new Runnable() {
            @Override
            public void run() {
                try {
                    ProtoHttpClient.postProto(manager.getApp(),
                            providerParams.providerKey, result,
                            RTBProto$RTBAuctionResultResponse.class);
                } catch (Throwable th) {
                    th.printStackTrace();
                }
            }
        });
    }
}
