/*
 * Runs an ad waterfall for one configured page. Placements are bucketed by a price key and walked
 * from the highest-priced group down, and the first group that can yield a loaded ad ends the load
 * with a single chosen ad. All state changes run on a main-looper Handler: public setters only
 * record options before the one-time start message, and adapters, timers and the RTB provider feed
 * results back as messages tagged with a slot's sequence index. RTB offers become dynamic slots
 * whose key is placed between the configured groups, and offers priced below a floor can be held
 * back until a catch-all price response arrives. A static per-page tracker lets a load without a
 * listener act as a preload that a later load of the same page and ad type attaches to. At
 * selection, events are reported and non-selected ads and bidders are told they lost.
 */
package ads.page;

import android.app.Activity;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.internal.AdUtils;
import com.zenralix.uniads.internal.AdUtils.EventLog;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$RTBCatchAllPriceResponse;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;

import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import adapter.AdapterBase;
import app.rtb.BiddingAd;
import app.rtb.RtbProvider;

/**
 * The core loader and waterfall logic.
 * Capable to perform display and preloading tasks.
 *
 * @param <T> Ad type.
 */
public class PageLoader<T extends Ad> implements AdLoader<T> {

    /**
     * Message codes handled by MessageHandler; the values only need to be distinct, and arg1
     * carries a slot sequence for the bid-result, event, timeout and error messages.
     */
    private static final int MSG_CREATE_EVENT = 2;
    private static final int MSG_BID_RESULT = 1;
    private static final int MSG_REQUEST_TIMEOUT = 3;
    private static final int MSG_FORCE_FINISH = 4;
    private static final int MSG_START_LOAD = 5;
    private static final int MSG_PROCESS_BID_REQUEST = 6;
    private static final int MSG_CREATE_ERROR = 7;
    private static final int MSG_FETCH_CATCH_ALL = 8;
    private static final int MSG_CATCH_ALL_RECEIVED = 9;

    private UniAdsManager registry;
    /**
     * Holds the page config, caller options, listener and per-sequence bidders; it is handed to
     * trackers and to the AdsWrapper given to the listener.
     */
    private AdsRequestParams<T> pageRequest;
    private Ad.AdType adType;
    private final MessageHandler handler;

    /**
     * Ads that lost a comparison before selection, such as ready ads outbid by a bidder or an
     * offered ad replaced by a dearer ready one; selectBestAd sends each a loss, destroys it when
     * bidLose returns true, then clears the set.
     */
    private final Set<T> losingAds;
    private boolean loadStarted = false;
    /**
     * Groups of slots by key in descending order, so firstKey is the dearest group, higherKey
     * steps to the next cheaper group and lowerKey to the next dearer one; each list is kept
     * sorted by ecpm, highest first.
     */
    private TreeMap<Long, List<PlacementSlot<T>>> slotGroups;
    /**
     * Every slot, configured and dynamic, stored at the index of its sequence; adapters and timers
     * refer to a slot only by this index, so entries are only appended.
     */
    private List<PlacementSlot<T>> allSlots;
    /**
     * Set at most once, by selectBestAd.
     */
    private PlacementSlot<T> selectedSlot;
    //true once the waterfall is over, e.g. an ad was selected or all placements failed
    private boolean finished = false;
    /**
     * elapsedRealtime at start; canSelectCurrentGroup measures the page's minimum wait from here.
     */
    private long loadStartTime = 0;
    /**
     * Key of the group being waited on: Long.MAX_VALUE before the timed load starts, and
     * Long.MIN_VALUE once no group is left or the load ended early, which puts every key at or
     * above it.
     */
    private long currentKey = Long.MAX_VALUE;
    /**
     * One key step above the dearest group; the ceiling used when a bid beats the top group.
     */
    private long upperBound;
    /**
     * Key below the cheapest group, used for bids that match no configured price.
     */
    private long lowerBound;
    /**
     * Smallest key in slotGroups, which is the cheapest group; its placement ids are sent in RTB
     * price requests.
     */
    private long maxKey;
    /**
     * Set by the first requestRtbPrices call, so the price request goes out at most once per load.
     */
    private boolean rtbRequested;
    /**
     * Set by the first applyCatchAllResponse; from then on offers are no longer deferred and later
     * responses are ignored.
     */
    private boolean catchAllReceived;
    /**
     * Lowest ecpm in the second-cheapest group, 0 when there is only one group; offered ads below
     * it wait for the catch-all price.
     */
    private int floorEcpm;
    /**
     * Offers waiting for the catch-all response, replayed in arrival order.
     */
    private final List<PendingOffer<T>> pendingRtbOffers;
    /**
     * Catch-all prices; this stays null when no RTB provider exists, which makes computeBidTime
     * fall back to the rank bit.
     */
    private RTBProto$RTBCatchAllPriceResponse catchAllResponse;

    //the ecpm is stored in the upper 32 bits of a group key
    private static long toBidKey(int ecpm) {
        // Example: ecpm 5 gives 5 * 2^32 = 21474836480. The low 32 bits are left free so that
        // dynamic keys can sit between two configured groups.
        return ((long) ecpm) << 32;
    }

    /**
     * The arithmetic shift undoes toBidKey; a midpoint key such as 5 * 2^32 + 2^31 still yields 5.
     */
    private static int toEcpm(long bidKey) {
        return (int) (bidKey >> 32);
    }

    /**
     * Builds the slot groups right away; nothing loads until load or setTimeoutMillis posts the
     * start message.
     */
    public PageLoader(UniAdsManager registry, Ad.AdType adType, UniAdsProto$AdsPage page) {
        this.registry = registry;
        this.adType = adType;
        this.handler = new MessageHandler();
        this.losingAds = new HashSet<>();
        this.pageRequest = new AdsRequestParams<T>(registry, adType.scope == Ad.AdScope.APPLICATION);
        this.pageRequest.setPage(page);
        this.slotGroups = new TreeMap<>(Collections.<Long>reverseOrder());
        this.allSlots = new ArrayList<>();
        this.pendingRtbOffers = new ArrayList<>();
        prepareSlots();
    }

    /**
     * Turns the page's placements into PENDING slots grouped by priceKey, sorts each group by
     * ecpm, and derives the bound keys and the floor ecpm used for RTB offers. Placements whose
     * provider value is unknown are dropped and get no slot or sequence.
     */
    private void prepareSlots() {
        UniAdsProto$AdsPlacement[] ads = pageRequest.getPage().placements;
        if (ads == null) {
            return;
        }
        for (UniAdsProto$AdsPlacement placement : ads) {
            Ad.AdProvider provider = Ad.AdProvider.valueOf(placement.base.providerValue);
            if (provider == null) {
                continue;
            }
            // Rotates among the listed ids by day of year; three ids on day 40 pick index 40 % 3 =
            // 1. The placement is copied first so that the page's own message is not changed.
            if (placement.base.placementIds != null && placement.base.placementIds.length > 0){
                int day = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
                String newId = placement.base.placementIds[day % placement.base.placementIds.length];
                placement = copyPlacement(placement);
                placement.base.placementId = newId;
            }
            // priceKey, not ecpm, decides the group; ecpm only orders slots inside it.
            long key = toBidKey(placement.base.priceKey);
            PlacementSlot<T> slot = new PlacementSlot<>(this.allSlots.size(), placement, provider, key);
            slot.state = PlacementState.PENDING;
            List<PlacementSlot<T>> group = this.slotGroups.get(key);
            if (group == null) {
                group = new ArrayList<>();
                this.slotGroups.put(key, group);
            }
            group.add(slot);
            this.allSlots.add(slot);
        }
        // Groups are built only from added slots, so after this pass every list is non-empty and
        // sorted highest ecpm first, which get(0) and the last-element reads rely on.
        Iterator<Map.Entry<Long, List<PlacementSlot<T>>>> iterator = this.slotGroups.entrySet().iterator();
        while (iterator.hasNext()) {
            List<PlacementSlot<T>> slots = iterator.next().getValue();
            if (slots.isEmpty()) {
                iterator.remove();
                continue;
            }
            Collections.sort(slots, new Comparator<PlacementSlot<T>>() {
                @Override
                public int compare(PlacementSlot<T> e1, PlacementSlot<T> e2) {
                    return e2.placement.base.ecpm - e1.placement.base.ecpm;
                }
            });
        }
        if (slotGroups.isEmpty()) {
            return;
        }
        // Example: a top group key of 5 * 2^32 gives an upper bound of 6 * 2^32.
        upperBound = slotGroups.firstKey() + Math.min(Long.MAX_VALUE - slotGroups.firstKey(), 1L << 32);
        maxKey = slotGroups.lastKey();
        lowerBound = maxKey - Math.min(maxKey - Long.MIN_VALUE, 1L << 32);
        // lowerEntry in this reversed map is the next dearer group, so with groups keyed 10, 5 and
        // 1 the floor comes from the cheapest slot of group 5.
        if (slotGroups.size() > 1) {
            List<PlacementSlot<T>> floorSlots = slotGroups.lowerEntry(maxKey).getValue();
            floorEcpm = floorSlots.get(floorSlots.size() - 1).placement.base.ecpm;
        }
    }

    /**
     * A negative timeout means no forced deadline: the waterfall runs until it selects or runs out
     * of groups.
     */
    @Override
    public void load() {
        setTimeoutMillis(-1);
    }

    /**
     * Only the first call counts. The timeout is boxed into the message and the load starts later
     * on the main looper, so options set before this call are the ones used.
     */
    @Override
    public synchronized void setTimeoutMillis(long timeoutMillis) {
        if (!loadStarted) {
            loadStarted = true;
            Message msg = handler.obtainMessage(MSG_START_LOAD, timeoutMillis);
            msg.sendToTarget();
        }
    }

    /**
     * Records the activity used for activity-scoped ads; calls made after loading started are
     * ignored.
     */
    @Override
    public synchronized void show(Activity activity) {
        if (!loadStarted) {
            pageRequest.setActivity(activity);
        }
    }

    /**
     * True for application-scoped ad types, which startLoad lets proceed without an activity.
     */
    @Override
    public boolean isReady() {
        return pageRequest.isApplication();
    }

    @Override
    public void setLoadListener(AdLoadListener<T> callback) {
        if (!loadStarted) {
            pageRequest.setCallback(callback);
        }
    }

    public void setPaused(boolean paused) {
        if (!loadStarted) {
            pageRequest.setFragment(paused);
        }
    }

    @Override
    public synchronized void setSize(int width, int height) {
        if (!loadStarted) {
            pageRequest.setSize(width, height);
        }
    }

    @Override
    public synchronized void setOption(String key, Object value) {
        if (!loadStarted) {
            this.pageRequest.put(key, value);
        }
    }

    /**
     * Chooses between attaching to a running preload, starting a preload, returning ready ads at
     * once (timeout 0) and running the timed waterfall. The early returns before the start event
     * set finished and currentKey to Long.MIN_VALUE so that late messages are ignored.
     */
    private void startLoad(long timeoutMillis) {
        if (pageRequest.hasCallback()) {
            if (timeoutMillis != 0) {
                // A preload of the same page and ad type is running: its tracker is taken out of
                // the cache and given this request's listener and timeout, and this loader does
                // nothing further. A zero timeout never attaches.
                PageLoadTracker<T> tracker = PageLoadTracker.unregister(adType, pageRequest);
                if (tracker != null) {
                    tracker.bindPageLoad(this.pageRequest, timeoutMillis);
                    this.finished = true;
                    this.currentKey = Long.MIN_VALUE;
                    return;
                }
            }
        } else {
            if (timeoutMillis == 0) {
                this.finished = true;
                this.currentKey = Long.MIN_VALUE;
                reportPageResult("Peeking is unsupported in preload mode");
                return;
            }
            // Only one preload per page name and ad type is tracked, so a second one ends here
            // without a report.
            if (PageLoadTracker.isPageLoading(adType, pageRequest)) {
                this.finished = true;
                this.currentKey = Long.MIN_VALUE;
                return;
            }
            // The tracker becomes the listener, so a result is kept until a later load binds to
            // the tracker, or recycled if none has.
            PageLoadTracker<T> tracker = PageLoadTracker.register(adType, pageRequest, this.handler);
            pageRequest.setCallback(tracker);
        }
        this.finished = false;
        this.loadStartTime = SystemClock.elapsedRealtime();
        AdUtils.createEvent("event_ad_page_start")
                .put("policy_group", pageRequest.getConfigGroup())
                .put("policy_ver", pageRequest.getConfigVer())
                .put("id", pageRequest.getUuid())
                .put("ad_type", adType)
                .put("page_name", pageRequest.getPage().name)
                .put("min_wait_msec", pageRequest.getPage().position)
                .put("timeout_msec", timeoutMillis)
                .put("placements", allSlots.size())
                .put("pref_width", pageRequest.getWidth())
                .put("pref_height", pageRequest.getHeight())
                .put("load_start", AdUtils.currentTime())
                .report();
        // Reached when the page listed no placements or all of them had unknown providers.
        if (this.slotGroups.isEmpty()) {
            AdLoadListener<T> callback = this.pageRequest.getCallback();
            if (callback != null) {
                callback.onLoadFailure();
            }
            reportPageResult("No loadable AdsPlacement provided");
            return;
        }
        if (this.pageRequest.getActivity() == null && !isReady()) {
            AdLoadListener<T> callback = this.pageRequest.getCallback();
            if (callback != null) {
                callback.onLoadFailure();
            }
            reportPageResult("AdsType " + adType + " requires ActivityScope, but not provided by caller");
            return;
        }
        // Zero means peek: take whatever is ready without starting any network load.
        if (timeoutMillis == 0) {
            loadImmediately();
        } else {
            startTimedLoad(timeoutMillis);
        }
    }

    /**
     * Bound to the main looper, so every state change of the loader runs on one thread in message
     * order; the send methods may be called from any thread.
     */
    public class MessageHandler extends Handler {

        public MessageHandler() {
            super(Looper.getMainLooper());
        }

        public void sendCatchAll(RTBProto$RTBCatchAllPriceResponse response) {
            obtainMessage(MSG_CATCH_ALL_RECEIVED, response).sendToTarget();
        }

        /**
         * The casts are unchecked, and each code's obj type is set by the matching send method
         * below.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_BID_RESULT:
                    handleBidResult(msg.arg1, (T) msg.obj);
                    break;
                case MSG_CREATE_EVENT:
                    //noinspection unchecked
                    handleSequenceEvent(msg.arg1, AdErrorCode.valueOf(msg.arg2), (Map<String, Object>) msg.obj);
                    break;
                case MSG_REQUEST_TIMEOUT:
                    handleSequenceTimeout(msg.arg1);
                    break;
                case MSG_FORCE_FINISH:
                    forceFinish();
                    break;
                case MSG_START_LOAD:
                    startLoad((Long) msg.obj);
                    break;
                case MSG_PROCESS_BID_REQUEST:
                    //noinspection unchecked
                    handleOffer((PendingOffer<T>) msg.obj);
                    break;
                case MSG_CREATE_ERROR:
                    handleSequenceError(msg.arg1, (AdErrorCode) msg.obj);
                    break;
                // A callback in obj means a direct price query answered through that callback. No
                // obj means requestRtbPrices, which does nothing once a request has been made.
                case MSG_FETCH_CATCH_ALL:
                    if (msg.obj != null) {
                        //noinspection unchecked
                        PageLoader.this.fetchRtbPrices((RtbProvider.PriceCallback) msg.obj);
                    } else {
                        PageLoader.this.requestRtbPrices();
                    }
                    break;
                case MSG_CATCH_ALL_RECEIVED:
                    applyCatchAllResponse((RTBProto$RTBCatchAllPriceResponse) msg.obj);
                    break;
                default:
                    break;
            }
        }

        /**
         * Queues an offer that comes with an already loaded ad; deferral and placement happen in
         * handleOffer on the main thread.
         */
        public void sendOffer(Ad.AdProvider placementType, RTBProto$BaseRTBOffer offer, T ad) {
            PendingOffer<T> request = new PendingOffer<>(placementType, offer, ad);
            obtainMessage(MSG_PROCESS_BID_REQUEST, request).sendToTarget();
        }

        public void sendBidResult(int sequence, T ad) {
            Message msg = obtainMessage(MSG_BID_RESULT, sequence, 0, ad);
            msg.sendToTarget();
        }

        /**
         * The error code travels as its int value in arg2 and is turned back with
         * AdErrorCode.valueOf.
         */
        public void sendSequenceEvent(int sequence, AdErrorCode errorCode, Map<String, Object> extra) {
            Message msg = obtainMessage(MSG_CREATE_EVENT, sequence, errorCode.value, extra);
            msg.sendToTarget();
        }

        /**
         * Unlike sendSequenceEvent, the code object goes in obj; handleSequenceError only acts on
         * slots still pending or loading.
         */
        public void sendSequenceError(int sequence, AdErrorCode errorCode) {
            Message msg = obtainMessage(MSG_CREATE_ERROR, sequence, 0, errorCode);
            msg.sendToTarget();
        }

        public void sendRtbRequest(RtbProvider.PriceCallback callback) {
            Message msg = obtainMessage(MSG_FETCH_CATCH_ALL, callback);
            msg.sendToTarget();
        }

        /**
         * Sends the fetch code with no callback, so the handler goes to requestRtbPrices.
         */
        public void sendRtbTimeout() {
            Message msg = obtainMessage(MSG_FETCH_CATCH_ALL);
            msg.sendToTarget();
        }

        /**
         * Platform bidders carry their own base offer and no loaded ad, so handleOffer never
         * defers them.
         */
        public void sendPlatformOffer(Ad.AdProvider provider, BiddingAd bidder) {
            PendingOffer<T> request = new PendingOffer<>(provider, bidder.getBaseOffer(), bidder);
            obtainMessage(MSG_PROCESS_BID_REQUEST, request).sendToTarget();
        }

        public void discardAd(T ad) {
            registry.destroyAd(ad);
        }
    }

    /**
     * Example: with floorEcpm 120, an offered ad at ecpm 100 waits for the catch-all response,
     * while one at 120 does not.
     */
    private boolean shouldDeferOffer(PendingOffer<T> pending) {
        return !catchAllReceived && pending.ad.getAdsEcpm() < floorEcpm;
    }

    /**
     * Ads below the floor wait for the catch-all price so that computeBidTime can place them
     * against it; everything else is placed at once.
     */
    private void handleOffer(PendingOffer<T> pending) {
        if (pending.ad != null && shouldDeferOffer(pending)) {
            // The offer is queued before the request goes out. If there is no RTB provider,
            // applyCatchAllResponse runs at once and replays the queued offer.
            pendingRtbOffers.add(pending);
            requestRtbPrices();
            return;
        }
        handleRtbOffer(pending.placementType, pending.offer, pending.ad, pending.platformOffer);
    }

    /**
     * The price request carries the placement ids of the cheapest group and the handler. With no
     * RTB provider, the null response is applied at once.
     */
    private void requestRtbPrices() {
        if (rtbRequested) {
            return;
        }
        rtbRequested = true;
        RtbProvider provider = (RtbProvider) registry.getProvider(Ad.AdProvider.RTB);
        if (provider != null) {
            List<PlacementSlot<T>> slots = slotGroups.get(maxKey);
            String[] placements = new String[slots.size()];
            for (int i = 0; i < slots.size(); i++) {
                placements[i] = slots.get(i).placement.base.placementId;
            }
            provider.fetchPriceForCallback(handler, pageRequest.getPage().name, placements);
        } else {
            applyCatchAllResponse(null);
        }
    }

    /**
     * Sends the same placement list as requestRtbPrices, but the answer goes to the given callback
     * and calls are not limited to one; without a provider the callback gets null at once.
     */
    private void fetchRtbPrices(RtbProvider.PriceCallback callback) {
        RtbProvider provider = (RtbProvider) registry.getProvider(Ad.AdProvider.RTB);
        if (provider != null) {
            List<PlacementSlot<T>> slots = slotGroups.get(maxKey);
            String[] placements = new String[slots.size()];
            for (int i = 0; i < slots.size(); i++) {
                placements[i] = slots.get(i).placement.base.placementId;
            }
            provider.fetchCatchAllPrice(pageRequest.getPage().name, placements, callback);
        } else {
            callback.onPriceReady(null);
        }
    }

    private void applyCatchAllResponse(RTBProto$RTBCatchAllPriceResponse response) {
        if (catchAllReceived) {
            return;
        }
        // Set before the replay so each replayed offer passes shouldDeferOffer and none is added
        // back to the list being iterated.
        catchAllReceived = true;
        catchAllResponse = response;

        for (PendingOffer<T> pending : pendingRtbOffers) {
            handleOffer(pending);
        }
        pendingRtbOffers.clear();
    }

    //rank bit 0 skips all pending placements of the provider, bit 1 only those not above the bid key
    private void skipByDynamicPlacement(Ad.AdProvider resultType, int rank, long bidKey) {
        // Rank 0 leaves all configured placements alone.
        if (rank == 0) {
            return;
        }
        for (PlacementSlot<T> slot : allSlots) {
            // Only configured placements of the offer's provider that have not started are
            // affected; dynamic slots, including the one just added, are never skipped here.
            if (slot.state != PlacementState.PENDING || slot.placement.base.providerValue != resultType.value || slot.dynamic) {
                continue;
            }
            if ((rank & 1) != 0) {
                slot.skip(AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
            } else if ((rank & 2) != 0 && slot.key <= bidKey) {
                slot.skip(AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
            }
        }
    }

    /**
     * Inserts a dynamic slot for an RTB offer at the computed key and creates the group if it is
     * new; TreeMap ordering places a midpoint key between its neighbours.
     */
    private PlacementSlot<T> addPlacement(long key, Ad.AdProvider resultType, UniAdsProto$AdsPlacement placement) {
        // Writes the key's upper half into the offer's placement, which this slot shares; a
        // midpoint key 5 * 2^32 + 2^31 is recorded as 5.
        placement.base.priceKey = toEcpm(key);
        PlacementSlot<T> slot = new PlacementSlot<>(this.allSlots.size(), placement, resultType, key);
        slot.state = PlacementState.PENDING;
        slot.markDynamic();
        List<PlacementSlot<T>> group = this.slotGroups.get(key);
        if (group == null) {
            group = new ArrayList<>();
            this.slotGroups.put(key, group);
        }
        group.add(slot);
        this.allSlots.add(slot);
        // Re-sorted so that get(0) and the last entry stay the group's highest and lowest ecpm for
        // computeBidTime.
        Collections.sort(group, new Comparator<PlacementSlot<T>>() {
            @Override
            public int compare(PlacementSlot<T> o1, PlacementSlot<T> o2) {
                return o2.placement.base.ecpm - o1.placement.base.ecpm;
            }
        });
        return slot;
    }

    /**
     * Maps an offer to a group key by walking configured groups from dearest down, skipping the
     * cheapest group; that group is judged instead against the catch-all prices or rank bit 8.
     */
    private long computeBidTime(RTBProto$BaseRTBOffer resp) {
        if (slotGroups.isEmpty()) {
            //this page has no placement
            return 0;
        }
        for (Map.Entry<Long, List<PlacementSlot<T>>> entry : slotGroups.entrySet()) {
            long lKey = entry.getKey();
            if (lKey == maxKey) {
                continue;
            }
            List<PlacementSlot<T>> placements = entry.getValue();
            int ecpm = placements.get(0).placement.base.ecpm;
            int minEcpm = placements.get(placements.size() - 1).placement.base.ecpm;
            // uBound is the next dearer key, or upperBound for the top group, so the midpoint
            // below falls between two groups.
            long uBound = lKey == slotGroups.firstKey() ? upperBound : slotGroups.lowerKey(lKey);
            // bidPrice is divided by 100 before comparing. Example with the top group at key 10 *
            // 2^32 and ecpm from 300 down to 200: bidPrice 40000 with ctrScore 1 gives 400 > 300
            // and key 10.5 * 2^32. bidPrice 25000 with quality 1 fails 250 > 300 but meets 250 >=
            // 200, so it joins key 10 * 2^32.
            if (resp.bidPrice / 100.0f > ecpm * resp.ctrScore) {
                return lKey + (uBound - lKey) / 2;
            } else if (resp.bidPrice / 100.0f >= minEcpm * resp.quality) {
                return lKey;
            }
        }
        // The catch-all prices are compared with the raw bidPrice. Above floorPrice * ctrScore
        // lands between the cheapest group and the next one, above ceilPrice * quality joins the
        // cheapest group, and anything else goes below all groups.
        if (catchAllResponse != null) {
            if (resp.bidPrice > catchAllResponse.floorPrice * resp.ctrScore) {
                long uBound = maxKey == slotGroups.firstKey() ? upperBound : slotGroups.lowerKey(maxKey);
                return maxKey + (uBound - maxKey) / 2;
            } else if (resp.bidPrice > catchAllResponse.ceilPrice * resp.quality) {
                return maxKey;
            } else {
                return lowerBound;
            }
        }
        // Without catch-all prices, rank bit 8 alone places the offer just above the cheapest
        // group.
        if ((resp.rank & 8) != 0) {
            long uBound = maxKey == slotGroups.firstKey() ? upperBound : slotGroups.lowerKey(maxKey);
            return maxKey + (uBound - maxKey) / 2;
        }
        return lowerBound;
    }

    //handles an RTB offer that comes either with a loaded ad or with a platform bidder
    void handleRtbOffer(Ad.AdProvider placementType, RTBProto$BaseRTBOffer offer, T ad, BiddingAd platformOffer) {
        if (placementType == null) {
            return;
        }
        if (offer == null) {
            return;
        }
        // Offers that arrive after selection are refused. A loaded ad is told it lost to a timeout
        // and destroyed if bidLose returns true; a platform bidder gets a loss notice with price
        // 0.
        if (this.finished) {
            new StringBuilder().append("Request ").append(pageRequest.getUuid()).append(" already finished");
            if (ad != null) {
                if (ad.bidLose(BiddingAd.BidLossReason.BIDDING_TIMEOUT, null)) {
                    registry.destroyAd(ad);
                }
            } else if (platformOffer != null) {
                platformOffer.notifyLoss(registry.getApp(), BiddingAd.BidLossReason.BIDDING_TIMEOUT, 0, null);
            }
            return;
        }
        long bidKey = computeBidTime(offer);
        PlacementSlot<T> slot = addPlacement(bidKey, placementType, offer.placement);
        // Runs after addPlacement, and because the new slot is dynamic, its own rank cannot skip
        // it.
        skipByDynamicPlacement(placementType, offer.rank, bidKey);
        if (ad != null) {
            // A ready ad for the same provider and placement id competes with the offered one. The
            // higher ecpm is kept, and a tie keeps the offered ad.
            T candidate = createAd(slot);

            if (candidate != null) {
                if (candidate.getAdsEcpm() <= ad.getAdsEcpm()) {
                    candidate.bidLose(BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS, ad);
                    candidate.recycle();
                } else {
                    // The displaced offered ad is settled in selectBestAd together with the other
                    // losers.
                    losingAds.add(ad);
                    ad = candidate;
                }
            }
            // The slot counts only if it sits at or above the group being waited on; otherwise its
            // placement event is reported and the ad destroyed.
            if (bidKey >= currentKey) {
                slot.markLoaded(ad);
                if (canSelectCurrentGroup()) {
                    finished = true;
                    selectBestAd();
                }
            } else {
                slot.notifyFinished();
                registry.destroyAd(ad);
            }
        } else if (platformOffer != null) {
            // Stored by sequence so that createAd makes ready ads beat this bid and selectBestAd
            // can send the win or loss.
            pageRequest.putBiddingSupport(slot.sequence, platformOffer);
            // Below the current group, the bidder stays stored and the slot stays pending with no
            // load started.
            if (bidKey >= currentKey) {
                T candidate = createAd(slot);

                if (candidate != null) {
                    slot.markLoaded(candidate);
                    if (canSelectCurrentGroup()) {
                        finished = true;
                        selectBestAd();
                    }
                } else {
                    // No ready ad beats the bid, so the slot loads through its adapter; if that
                    // cannot start, loadPlacement tells the bidder it lost.
                    loadPlacement(slot);
                }
            }
        }
    }

    //an adapter delivered a loaded ad for the given sequence
    private void handleBidResult(int sequence, T ad) {
        if (sequence < 0 || sequence >= this.allSlots.size()) {
            new StringBuilder().append("Unknown request sequence id: ").append(sequence);
            return;
        }
        PlacementSlot<T> slot = this.allSlots.get(sequence);
        // A late result is still recorded on the slot for the placement report, then told it lost
        // to a timeout.
        if (finished) {
            slot.markLoaded(ad);
            if (ad.bidLose(BiddingAd.BidLossReason.BIDDING_TIMEOUT, null)) {
                registry.destroyAd(ad);
            }
            return;
        }
        // A result from a dearer group the waterfall has already moved past outranks the current
        // group, so selection happens at once; selectBestAd takes the first loaded slot from the
        // top.
        if (slot.key > currentKey) {
            slot.markLoaded(ad);
            finished = true;
            selectBestAd();
            return;
        }
        slot.markLoaded(ad);
        if (canSelectCurrentGroup()) {
            finished = true;
            selectBestAd();
        } else if (isGroupExhausted()) {
            advanceToNextGroup();
        }
    }

    private void handleSequenceEvent(int sequence, AdErrorCode errorCode, Map<String, Object> extra) {
        if (sequence < 0 || sequence >= this.allSlots.size()) {
            new StringBuilder().append("Unknown request sequence id: ").append(sequence);
            return;
        }
        PlacementSlot<T> slot = this.allSlots.get(sequence);
        // The failure is recorded even after finishing, so its placement event is still reported.
        slot.failWithExtras(errorCode, extra);
        if (finished) {
            return;
        }
        // Failures in groups cheaper than the current one cannot change whether the current group
        // is ready.
        if (slot.key < currentKey) {
            return;
        }
        if (canSelectCurrentGroup()) {
            finished = true;
            selectBestAd();
        } else if (isGroupExhausted()) {
            advanceToNextGroup();
        }
    }

    private void handleSequenceError(int sequence, AdErrorCode errorCode) {
        if (sequence < 0 || sequence >= this.allSlots.size()) {
            new StringBuilder().append("Unknown request sequence id: ").append(sequence);
            return;
        }
        PlacementSlot<T> slot = this.allSlots.get(sequence);
        // Only slots not yet settled can be skipped; a loaded or failed slot keeps its state.
        if (slot.state != PlacementState.LOADING && slot.state != PlacementState.PENDING) {
            return;
        }
        slot.skip(errorCode);
        if (finished) {
            return;
        }
        if (canSelectCurrentGroup()) {
            finished = true;
            selectBestAd();
        } else if (isGroupExhausted()) {
            advanceToNextGroup();
        }
    }

    /**
     * Posted by loadPlacement when a slot has its own timeout.
     */
    private void handleSequenceTimeout(int sequence) {
        if (sequence < 0 || sequence >= this.allSlots.size()) {
            new StringBuilder().append("Unknown request sequence id: ").append(sequence);
            return;
        }
        PlacementSlot<T> slot = this.allSlots.get(sequence);
        if (finished) {
            return;
        }
        // A slot that already reported a result is no longer LOADING, so its timer does nothing.
        if (slot.state != PlacementState.LOADING) {
            return;
        }
        slot.failWithMessage(AdErrorCode.TIMEOUT,
                String.format(Locale.US, "AdsPlatform %1$s placement %2$s load timed out", slot.provider,
                        slot.placement.base.placementId));
        if (canSelectCurrentGroup()) {
            finished = true;
            selectBestAd();
        } else if (isGroupExhausted()) {
            advanceToNextGroup();
        }
    }

    /**
     * Runs when the page deadline set by startTimedLoad or bindPageLoad expires; it selects
     * whatever is loaded, or reports failure.
     */
    private void forceFinish() {
        if (!finished) {
            finished = true;
            selectBestAd();
        }
    }

    /**
     * Every slot ends SELECTED or SKIPPED, and the first ready ad in key and ecpm order wins. The
     * listener is used without a null check because this path is only reached with a caller
     * listener: startLoad rejects a zero timeout in preload mode.
     */
    private void loadImmediately() {
        //special easy case, return whatever is available right now
        this.finished = true;
        this.currentKey = Long.MIN_VALUE;
        AdLoadListener<T> callback = this.pageRequest.getCallback();
        T ad = null;
        PlacementSlot<T> placement = null;

        for (Map.Entry<Long, List<PlacementSlot<T>>> entry : this.slotGroups.entrySet()) {
            for (PlacementSlot<T> slot : entry.getValue()) {
                if (placement == null) {
                    ad = createAd(slot);
                    if (ad != null) {
                        placement = slot;
                        slot.loadFromCache(ad);
                        slot.state = PlacementState.SELECTED;
                        continue;
                    }
                }
                slot.state = PlacementState.SKIPPED;
            }
        }
        if (placement != null) {
            callback.onLoadSuccess(new AdsWrapper<>(this.pageRequest, handler, placement.ad));
        } else {
            callback.onLoadFailure();
        }
        finishPage();
    }

    /**
     * Asks the registry for a ready ad of the slot's provider and placement id, using the
     * application context for application-scoped types. An ad that does not beat a stored bidder's
     * price joins losingAds, and null is returned.
     */
    private T createAd(PlacementSlot<T> slot) {
        ContextWrapper context = this.pageRequest.isApplication() ? registry.getApp() : this.pageRequest.getActivity();
        T ad = (T) registry.createProvider(context, slot.provider, slot.placement.base.placementId);
        if (ad == null) {
            return null;
        }
        BiddingAd bidding = this.pageRequest.getBiddingSupport(slot.sequence);
        // Without a bidder, the threshold (int) (-Float.MAX_VALUE / 100) saturates to
        // Integer.MIN_VALUE, so any other ecpm passes. With bidPrice 25000 the threshold is 250,
        // and the ad needs ecpm 251 or more.
        float baseScore = bidding != null ? bidding.getBaseOffer().bidPrice : -Float.MAX_VALUE;
        if (ad.getAdsEcpm() <= (int) (baseScore / 100f)) {
            this.losingAds.add(ad);
            return null;
        }
        return ad;
    }

    /**
     * Starts at the dearest group; a positive timeout also arms the page deadline that forceFinish
     * handles.
     */
    private void startTimedLoad(long timeoutMillis) {
        if (timeoutMillis > 0) {
            handler.sendEmptyMessageDelayed(MSG_FORCE_FINISH, timeoutMillis);
        }
        currentKey = slotGroups.firstKey();
        loadCurrentGroup();
    }

    //load current group,
    //check if results are available for selection
    private void loadCurrentGroup() {
        // Each call works only on the current group: ready ads are used first, then network loads
        // start. The call then selects, moves to the next group if nothing could start, or returns
        // to wait for adapter messages.
        List<PlacementSlot<T>> group = this.slotGroups.get(this.currentKey);

        for (PlacementSlot<T> slot : group) {
            if (slot.state == PlacementState.SKIPPED) {
                continue;
            }
            T ad = createAd(slot);
            if (ad != null) {
                slot.loadFromCache(ad);
                if (canSelectCurrentGroup()) {
                    finished = true;
                    selectBestAd();
                    return;
                }
            }
        }
        // nextGroup stays true only if no load started, since a started load must be waited for.
        boolean nextGroup = true;
        List<PlacementSlot<T>> toLoad = new ArrayList<>();
        Map<Ad.AdProvider, List<PlacementSlot<T>>> providedLoad = new HashMap<>();
        Random random = new Random();

        for (PlacementSlot<T> slot : group) {
            if (slot.state == PlacementState.SKIPPED) {
                continue;
            }
            // A sampleRate of 0 puts the slot in a per-provider pool from which one slot is chosen
            // at random; other values give an independent chance in percent.
            int sampleRate = slot.placement.base.sampleRate;
            if (sampleRate == 0) {
                List<PlacementSlot<T>> priorityGroup = providedLoad.get(slot.provider);
                if (priorityGroup == null) {
                    priorityGroup = new ArrayList<>();
                    providedLoad.put(slot.provider, priorityGroup);
                }
                priorityGroup.add(slot);
            } else {
                // 1 + nextInt(100) ranges from 1 to 100, so sampleRate 30 loads about 30 percent
                // of the time and 100 or more always loads.
                if (1 + random.nextInt(100) <= sampleRate) {
                    toLoad.add(slot);
                } else {
                    slot.skip(AdErrorCode.MISS_HIT);
                }
            }
        }
        for (Map.Entry<Ad.AdProvider, List<PlacementSlot<T>>> entry : providedLoad.entrySet()) {
            List<PlacementSlot<T>> priorityGroup = entry.getValue();
            // Example: three sampleRate 0 slots of one provider with randomIndex 1 load the second
            // slot and mark the other two MISS_HIT.
            int randomIndex = random.nextInt(priorityGroup.size());
            for (int i = 0; i < priorityGroup.size(); i++) {
                PlacementSlot<T> slot = priorityGroup.get(i);
                if (i == randomIndex) {
                    toLoad.add(slot);
                } else {
                    slot.skip(AdErrorCode.MISS_HIT);
                }
            }
        }
        // Loads start in ecpm order, highest first.
        Collections.sort(toLoad, new Comparator<PlacementSlot<T>>() {
            @Override
            public int compare(PlacementSlot<T> o1, PlacementSlot<T> o2) {
                return o2.placement.base.ecpm - o1.placement.base.ecpm;
            }
        });
        // Slots that already hold an ad from the first pass return false here and are not loaded
        // again.
        for (PlacementSlot<T> slot : toLoad) {
            boolean started;
            started = loadPlacement(slot);
            nextGroup &= !started;
        }
        if (canSelectCurrentGroup()) {
            finished = true;
            selectBestAd();
        } else if (nextGroup) {
            advanceToNextGroup();
        }
    }

    //true while a dynamic placement at or above the current group is still pending or loading
    private boolean hasBlockingSlot() {
        // Scans groups from the dearest down to the current one, and the first decisive slot wins.
        // A loaded configured slot in the current group, or a loaded dynamic slot met first, means
        // nothing blocks. A dynamic slot still pending or loading at or above the current key
        // blocks both selection and group advance.
        for (Map.Entry<Long, List<PlacementSlot<T>>> entry : this.slotGroups.entrySet()) {
            long lKey = entry.getKey();
            // Groups below the current key cannot block.
            if (lKey < this.currentKey) {
                break;
            }
            //loaded or selected in this group
            if (lKey == this.currentKey) {
                for (PlacementSlot<T> slot : entry.getValue()) {
                    if (!slot.dynamic) {
                        if (slot.state == PlacementState.LOADED || slot.state == PlacementState.SELECTED) {
                            return false;
                        }
                    }
                }
            }
            for (PlacementSlot<T> slot : entry.getValue()) {
                if (slot.dynamic) {
                    if (slot.state == PlacementState.LOADED || slot.state == PlacementState.SELECTED) {
                        return false;
                    }
                    if (slot.state == PlacementState.PENDING || slot.state == PlacementState.LOADING) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    //can select from loaded placements
    private boolean canSelectCurrentGroup() {
        if (hasBlockingSlot()) {
            return false;
        }
        // No group at the current key, as after the waterfall ran out and set Long.MIN_VALUE,
        // allows selection.
        List<PlacementSlot<T>> placements = this.slotGroups.get(this.currentKey);
        if (placements == null || placements.isEmpty()) {
            return true;
        }
        // -1 marks a state with no slot, so it never outranks a loaded ecpm.
        int loaded = -1;
        int pending = -1;
        int loading = -1;
        for (PlacementSlot<T> slot : placements) {
            if (slot.state == PlacementState.PENDING) {
                pending = Math.max(pending, slot.placement.base.ecpm);
            } else if (slot.state == PlacementState.LOADING) {
                loading = Math.max(loading, slot.placement.base.ecpm);
            } else if (slot.state == PlacementState.LOADED) {
                loaded = Math.max(loaded, slot.placement.base.ecpm);
            }
        }
        // Example: with a minimum wait (page position) of 2000 ms, a loaded 200 next to a loading
        // 300 is not enough at 1500 ms but is at 2000 ms.
        if (SystemClock.elapsedRealtime() - this.loadStartTime >= this.pageRequest.getPage().position) {
            return loaded >= 0;
        }
        return loaded >= 0 && loaded >= pending && loaded >= loading;
    }

    //no loading/pending placements
    private boolean isGroupExhausted() {
        // A group counts as exhausted when nothing in it is pending or loading and no dynamic slot
        // at or above it blocks.
        if (hasBlockingSlot()) {
            return false;
        }
        List<PlacementSlot<T>> group = this.slotGroups.get(this.currentKey);
        if (group == null) {
            return true;
        }
        for (PlacementSlot<T> slot : group) {
            if (slot.state == PlacementState.PENDING || slot.state == PlacementState.LOADING) {
                return false;
            }
        }
        return true;
    }

    private void advanceToNextGroup() {
        // higherKey in this reversed map is the next cheaper group.
        Long newKey = this.slotGroups.higherKey(this.currentKey);
        if (newKey != null) {
            currentKey = newKey;
            loadCurrentGroup();
        } else {
            currentKey = Long.MIN_VALUE;
            // While a dynamic slot still blocks, finishing waits for its result message, which
            // then finds no group at Long.MIN_VALUE and selects once nothing blocks.
            if (!hasBlockingSlot()) {
                this.finished = true;
                selectBestAd();
            }
        }
    }

    /**
     * Starts a network load and returns true only if the adapter accepted it. The adapter is given
     * the slot's sequence and the handler.
     */
    private boolean loadPlacement(PlacementSlot<T> slot) {
        // A slot that already holds an ad is not reloaded.
        if (slot.ad != null) {
            return false;
        }
        slot.markLoading();
        String placementId = slot.placement.base.placementId;
        AdapterBase platform = registry.getProvider(slot.provider);
        boolean started = false;
        if (platform == null) {
            slot.failWithMessage(AdErrorCode.INTERNAL_ERROR,
                    String.format(Locale.US, "Specified AdsPlatform %1$s is not supported", slot.provider));
        } else {
            if (platform.loadAd(this.adType, this.pageRequest, slot.placement, slot.sequence, handler)) {
                // A per-slot timeout posts MSG_REQUEST_TIMEOUT; a zero or negative value leaves
                // the slot waiting on the adapter or the page deadline.
                if (slot.placement.base.timeoutMillis > 0) {
                    handler.sendMessageDelayed(handler.obtainMessage(MSG_REQUEST_TIMEOUT, slot.sequence, 0),
                            slot.placement.base.timeoutMillis);
                }
                started = true;
            } else {
                slot.failWithMessage(AdErrorCode.INTERNAL_ERROR,
                        String.format(Locale.ROOT, "AdsPlatform %1$s has problem loading AdsType %2$s placement %3$s",
                                slot.provider, this.adType, placementId));
            }
        }
        // A bidder tied to a slot that never started loading is told it lost and removed, so
        // selectBestAd does not notify it again.
        if (!started) {
            BiddingAd bidder = this.pageRequest.removeBiddingSupport(slot.sequence);
            if (bidder != null) {
                bidder.notifyLoss(registry.getApp(), BiddingAd.BidLossReason.OTHER_FAILURE, 0, null);
            }
        }
        return started;
    }

    private void finishPage(){
        reportPageResult(null);
    }

    /**
     * Reports the page outcome using the SELECTED slot if there is one; a page without one is
     * marked waterfall_result false with the optional reason.
     */
    private void reportPageResult(String extraInfo) {
        PlacementSlot<T> result = null;
        for (int i = 0; i < this.allSlots.size(); i++) {
            PlacementSlot<T> slot = this.allSlots.get(i);
            if (slot.state == PlacementState.SELECTED) {
                result = slot;
                break;
            }
        }
        EventLog builder = createEventBuilder("event_ad_page_result", result);
        builder.put("placements", this.allSlots.size());
        if (result == null) {
            builder.put("waterfall_result", false);
            if (extraInfo != null) {
                builder.put("extra_info", extraInfo);
            }
        }
        builder.report();
    }

    /**
     * Picks the first LOADED slot in key order, then ecpm order, and skips still-pending slots. It
     * then reports, calls the listener, and settles every other ad and bidder. Slots still loading
     * keep that state, and their later results arrive with finished set.
     */
    private void selectBestAd() {
        //we need handle upcoming callback
        //and wrap up event report
        for (Map.Entry<Long, List<PlacementSlot<T>>> entry : this.slotGroups.entrySet()) {
            for (PlacementSlot<T> slot : entry.getValue()) {
                if (selectedSlot == null && slot.ad != null && slot.state == PlacementState.LOADED) {
                    selectedSlot = slot;
                    slot.state = PlacementState.SELECTED;
                } else if (slot.state == PlacementState.PENDING) {
                    slot.state = PlacementState.SKIPPED;
                }
            }
        }

        if (this.selectedSlot != null) {
            selectedSlot.ad.bidWin();
        }

        // The page report goes out before the listener is called.
        finishPage();
        AdLoadListener<T> callback = this.pageRequest.getCallback();
        if (callback != null) {
            if (this.selectedSlot != null) {
                callback.onLoadSuccess(new AdsWrapper<>(this.pageRequest, this.handler, this.selectedSlot.ad));
            } else {
                callback.onLoadFailure();
            }
        } else if (this.selectedSlot != null && this.selectedSlot.ad != null) {
            // No listener can take the ad, so it is destroyed.
            registry.destroyAd(this.selectedSlot.ad);
        }


        for (Map.Entry<Long, List<PlacementSlot<T>>> entry : this.slotGroups.entrySet()) {
            for (PlacementSlot<T> slot : entry.getValue()) {
                if (slot != selectedSlot && slot.ad != null) {
                    // bidLose returning true allows destruction, but ads marked fromCache are left
                    // alone.
                    if (slot.ad.bidLose(BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS, selectedSlot != null ? selectedSlot.ad : null)) {
                        if (!slot.fromCache) {
                            registry.destroyAd(slot.ad);
                        }
                    }
                }
                // Each slot's bidder is removed and notified: a win for the selected slot,
                // otherwise a loss carrying the winner's ecpm and provider, or 0 and null when
                // nothing was selected.
                BiddingAd platformBid = pageRequest.removeBiddingSupport(slot.sequence);
                if (platformBid != null) {
                    if (slot == selectedSlot) {
                        platformBid.notifyWin(registry.getApp());
                    } else if (selectedSlot == null) {
                        platformBid.notifyLoss(registry.getApp(), BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS, 0, null);
                    } else {
                        platformBid.notifyLoss(registry.getApp(), BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS, selectedSlot.ad.getAdsEcpm(), selectedSlot.ad.getAdsProvider());
                    }
                }
            }
        }
        for (T ad : this.losingAds) {
            if (ad.bidLose(BiddingAd.BidLossReason.LOSE_TO_HIGHER_BIDS, selectedSlot != null ? selectedSlot.ad : null)) {
                registry.destroyAd(ad);
            }
        }
        this.losingAds.clear();
    }

    /**
     * Fields common to page and placement events; slot details are added only when a slot is
     * given.
     */
    private EventLog createEventBuilder(String eventType, PlacementSlot<T> slot) {
        EventLog builder = AdUtils.createEvent(eventType);
        builder.put("id", this.pageRequest.getUuid());
        builder.put("policy_group", this.pageRequest.getConfigGroup());
        builder.put("policy_ver", this.pageRequest.getConfigVer());
        builder.put("ad_type", this.adType);
        builder.put("page_name", this.pageRequest.getPage().name);
        builder.put("min_wait_msec", this.pageRequest.getPage().position);
        if (slot != null) {
            appendSlotParams(builder, slot);
        }
        return builder;
    }

    private void notifyFinished(PlacementSlot<T> slot) {
        EventLog builder = createEventBuilder("event_ad_placement_result", slot);
        builder.report();
    }

    private void appendSlotParams(EventLog builder, PlacementSlot<T> slot) {
        if (slot.provider != null) {
            AdapterBase provider = registry.getProvider(slot.provider);
            if (provider != null) {
                String version = provider.getSdkName(registry.getApp());
                if (!TextUtils.isEmpty(version)) {
                    builder.put("platform_ver", version);
                }
            }
        }
        builder.put("dynamic", slot.dynamic);
        builder.put("sequence", slot.sequence);
        builder.put("ad_provider", slot.provider);
        builder.put("placement", slot.placement.base.placementId);
        builder.put("priority", slot.placement.base.priceKey);
        builder.put("ecpm", slot.placement.base.ecpm);
        builder.put("timeout_msec", slot.placement.base.timeoutMillis);
        builder.put("load_start", AdUtils.formatTime(slot.loadStartTime));
        if (slot.loadEndTime > 0) {
            builder.put("load_end", AdUtils.formatTime(slot.loadEndTime));
        }
        builder.put("state", slot.state);

        if (slot.ad != null) {
            builder.put("waterfall_result", true);
            builder.put("from_cache", slot.fromCache);
            // Remaining lifetime in whole seconds, floored at 0; an expiry 90500 ms ahead gives
            // 90.
            long ttl = Math.max(0, slot.ad.getExpireTimeStamp() - SystemClock.elapsedRealtime());
            builder.put("ttl_sec", (int) (ttl / 1000));
            if (slot.ad instanceof BaseAd) {
                ((BaseAd) slot.ad).logAds(builder);
            }
        }

        if (slot.errorCode != null) {
            builder.put("error_code", slot.errorCode.value);
            if (slot.errorExtras != null) {
                // Raw error extras are written inside a group opened with the raw_error_ name and
                // closed right after.
                builder.pushGroup("raw_error_");
                for (Map.Entry<String, Object> entry : slot.errorExtras.entrySet()) {
                    builder.put(entry.getKey(), entry.getValue());
                }
                builder.popGroup();
            }
        }
    }

    /**
     * Deep copy through a serialize and parse round trip; if that throws or yields null, the input
     * itself is returned, so a later change would reach the shared message.
     */
    public static UniAdsProto$AdsPlacement copyPlacement(UniAdsProto$AdsPlacement in) {
        UniAdsProto$AdsPlacement out = null;
        try {
            out = UniAdsProto$AdsPlacement.parseFrom(MessageNano.toByteArray(in));
        } catch (Throwable ignored) {
        }
        if (out == null) {
            return in;
        }
        return out;
    }

    /**
     * Static registry of preloads keyed by page name, with one tracker per ad type, reached from
     * startLoad and from loader callbacks on the main looper. The tracker is the listener of a
     * preloading loader and forwards its result to whatever listener a later load binds; with none
     * bound, a loaded ad is recycled.
     */
    static class PageLoadTracker<T extends Ad> implements AdLoadListener<T> {
        private static final HashMap<String, Set<PageLoadTracker>> pageCache = new HashMap<>();
        private final AdsRequestParams<T> pageRequest;
        private final PageLoader.MessageHandler handler;
        private AdLoadListener<T> callback;
        private final Ad.AdType scope;
        private final String pageName;

        /**
         * Matches on ad type within the set for the page name.
         */
        static boolean isPageLoading(Ad.AdType scope, AdsRequestParams pageRequest) {
            String pageName = pageRequest.getPage().name;
            Set<PageLoadTracker> trackers = pageCache.get(pageName);
            if (trackers == null) {
                return false;
            }
            for (PageLoadTracker trackerScope : trackers) {
                if (trackerScope.scope == scope) {
                    return true;
                }
            }
            return false;
        }

        static PageLoadTracker register(Ad.AdType scope, AdsRequestParams request, PageLoader.MessageHandler handler) {
            String pageName = request.getPage().name;
            Set<PageLoadTracker> trackers = pageCache.get(pageName);
            if (trackers == null) {
                trackers = new HashSet<>();
                pageCache.put(pageName, trackers);
            }
            PageLoadTracker tracker = new PageLoadTracker(scope, request, handler);
            trackers.add(tracker);
            return tracker;
        }

        /**
         * Removes and returns the first tracker of that ad type and drops the page entry when its
         * set empties; the loop breaks right after the removal, so the changed set is not iterated
         * further.
         */
        static PageLoadTracker unregister(Ad.AdType scope, AdsRequestParams request) {
            String pageName = request.getPage().name;
            Set<PageLoadTracker> trackers = pageCache.get(pageName);
            if (trackers == null) {
                return null;
            }
            PageLoadTracker tracker = null;
            for (PageLoadTracker trackerScope : trackers) {
                if (trackerScope.scope == scope) {
                    tracker = trackerScope;
                    trackers.remove(trackerScope);
                    break;
                }
            }
            if (trackers.isEmpty()) {
                pageCache.remove(pageName);
            }
            return tracker;
        }

        PageLoadTracker(Ad.AdType scope, AdsRequestParams<T> pageRequest, PageLoader.MessageHandler handler) {
            this.pageRequest = pageRequest;
            this.handler = handler;
            this.pageName = pageRequest.getPage().name;
            this.scope = scope;
        }

        @Override
        public void onLoadFailure() {
            if (callback != null) {
                callback.onLoadFailure();
            }
            unregisterSelf();
        }

        @Override
        public void onLoadSuccess(AdWrapper<T> wrapper) {
            if (callback != null) {
                callback.onLoadSuccess(wrapper);
            } else {
                //no receiver, discard it
                wrapper.recycle();
            }
            unregisterSelf();
        }

        /**
         * Called after delivery or binding, so the page can be preloaded again.
         */
        private void unregisterSelf() {
            Set<PageLoadTracker> trackers = pageCache.get(pageName);
            if (trackers != null) {
                trackers.remove(this);
                if (trackers.isEmpty()) {
                    pageCache.remove(pageName);
                }
            }
        }

        /**
         * Moves a later request onto this preload: its params and listener are taken over, and the
         * preloading loader's deadline is replaced by the new timeout, or removed when the timeout
         * is not positive.
         */
        void bindPageLoad(AdsRequestParams<T> pageRequest, long timeoutMilli) {
            this.pageRequest.copyFrom(pageRequest);
            callback = pageRequest.getCallback();
            this.handler.removeMessages(MSG_FORCE_FINISH);
            if (timeoutMilli > 0) {
                this.handler.sendEmptyMessageDelayed(MSG_FORCE_FINISH, timeoutMilli);
            }
            // Dropped from the cache so that no further request can bind to the same preload.
            unregisterSelf();
        }

    }

    /**
     * Slot lifecycle: PENDING, then LOADING, then LOADED or FAILED, or SKIPPED when the slot is
     * not tried; SELECTED is set only on the winning slot. toString gives the lowercase name used
     * in events.
     */
    public enum PlacementState {
        PENDING("pending"),
        LOADING("loading"),
        LOADED("loaded"),
        FAILED("failed"),
        SKIPPED("skipped"),
        SELECTED("selected");

        private final String name;

        PlacementState(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return this.name;
        }
    }

    /**
     * Carries one offer to the main thread; the second constructor always leaves ad null, so
     * platform offers bypass the deferral check.
     */
    private static class PendingOffer<T extends Ad> {
        final Ad.AdProvider placementType;
        final RTBProto$BaseRTBOffer offer;
        final T ad;
        final BiddingAd platformOffer;

        PendingOffer(Ad.AdProvider placementType, RTBProto$BaseRTBOffer offer, T ad) {
            this.placementType = placementType;
            this.offer = offer;
            this.ad = ad;
            this.platformOffer = null;
        }

        PendingOffer(Ad.AdProvider placementType, RTBProto$BaseRTBOffer offer, BiddingAd ad) {
            this.placementType = placementType;
            this.offer = offer;
            this.ad = null;
            this.platformOffer = ad;
        }
    }

    /**
     * One placement attempt; each state change that ends an attempt also reports a placement
     * event.
     */
    private class PlacementSlot<T extends Ad> {
        /**
         * Group key; for dynamic slots it may lie between configured keys.
         */
        long key;
        UniAdsProto$AdsPlacement placement;
        PlacementState state;
        Ad.AdProvider provider;
        AdErrorCode errorCode;
        Map<String, Object> errorExtras;
        T ad;
        /**
         * Index in allSlots, which also serves as the id that adapter messages, timeouts and
         * bidders are keyed by.
         */
        int sequence;
        boolean fromCache;
        long loadStartTime;
        long loadEndTime;
        /**
         * True for slots created from RTB offers; such slots take their ecpm from the loaded ad
         * and can block selection in hasBlockingSlot.
         */
        boolean dynamic;

        PlacementSlot(int sequence, UniAdsProto$AdsPlacement placement, Ad.AdProvider provider, long key) {
            this.sequence = sequence;
            this.placement = placement;
            this.provider = provider;
            System.currentTimeMillis();
            this.key = key;
        }

        void notifyFinished() {
            PageLoader.this.notifyFinished((PlacementSlot) this);
        }

        void failWithMessage(AdErrorCode errorCode, String errorMessage) {
            Map<String, Object> params = new HashMap<>();
            params.put("message", errorMessage);
            failWithExtras(errorCode, params);
        }

        void markDynamic() {
            this.dynamic = true;
        }

        /**
         * Marks the slot FAILED with its code, extras and end time, then reports it.
         */
        void failWithExtras(AdErrorCode errorCode, Map<String, Object> errorExtras) {
            this.state = PlacementState.FAILED;
            this.errorCode = errorCode;
            this.errorExtras = errorExtras;
            this.loadEndTime = System.currentTimeMillis();
            notifyFinished();
        }

        /**
         * A skipped slot gets no end time; its event is reported at once.
         */
        void skip(AdErrorCode errorCode) {
            this.state = PlacementState.SKIPPED;
            this.errorCode = errorCode;
            notifyFinished();
        }

        void markLoading() {
            this.state = PlacementState.LOADING;
            this.loadStartTime = System.currentTimeMillis();
        }

        /**
         * Load times come from the ad itself. A dynamic slot adopts the ad's ecpm, so the ecpm
         * checks in canSelectCurrentGroup and the placement event use the ad's own price.
         */
        void markLoaded(T ad) {
            this.state = PlacementState.LOADED;
            this.ad = ad;
            this.loadStartTime = ad.getLoadStartTime();
            this.loadEndTime = ad.getLoadEndTime();
            if (this.dynamic) {
                this.placement.base.ecpm = ad.getAdsEcpm();
            }
            notifyFinished();
        }

        /**
         * Marks the ad as taken without a network load; selectBestAd does not destroy such ads
         * when they lose.
         */
        void loadFromCache(T ad) {
            this.fromCache = true;
            markLoaded(ad);
        }
    }

}
