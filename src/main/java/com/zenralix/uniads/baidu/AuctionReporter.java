/*
 * Holds the load-and-report state shared by the Baidu ads. The constructor stamps the start time
 * and builds the event dispatcher, a subclass starts the SDK load, and the SDK callbacks end in
 * notifyLoaded or reportError. Both report only while loadListener is set and then clear it, so
 * the first result wins and later callbacks are ignored. When the inherited bidding field holds an
 * offer, a successful load goes through the offer rather than straight to the page, and a failed
 * load tells the offer of its loss.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;
import android.os.SystemClock;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdEventDispatcher;
import com.zenralix.uniads.internal.BaseAd;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import ads.page.PageLoader;
import ads.tt.ErrorMapper;
import app.ads.api.AdLifecycleListener;
import app.rtb.BiddingAd;

/**
 * Base of the Baidu ads that can bid: reports the load result to the page once, keeps the load
 * times, and carries the ad into an auction, either with the SDK's own eCPM (reportAuction) or as
 * the holder of a Baidu RTB offer (setWinner, then startBidding with the won bid).
 */
public abstract class AuctionReporter extends BaseAd {
    /**
     * Turns SDK show, click and close callbacks into lifecycle events for the registered listener.
     */
    public final AdEventDispatcher callback;
    public final long expireDuration;
    public final long loadStartTime;
    /**
     * Subclasses pass their RTB flag here. It decides whether getBiddingToken asks the SDK and
     * whether startBidding loads.
     */
    public final boolean biddingEnabled;
    public long loadEndTime;
    /**
     * Measured on SystemClock.elapsedRealtime, not wall time. Set only when a load is reported.
     */
    public long expireTime;
    public int sequence;
    /**
     * Non-null until the load result is reported, then cleared so reporting happens once.
     */
    public PageLoader.MessageHandler loadListener;

    public AuctionReporter(Context context, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement, int sequence,
                           PageLoader.MessageHandler loadListener, long expireDuration, boolean biddingEnabled) {
        super(context, uuid, page, placement);
        this.sequence = sequence;
        this.loadListener = loadListener;
        this.expireDuration = expireDuration;
        this.biddingEnabled = biddingEnabled;
        this.loadStartTime = System.currentTimeMillis();
        this.callback = new AdEventDispatcher(this);
    }

    /** The SDK's loss code for a lost auction. */
    public static String toLossCode(BiddingAd.BidLossReason reason) {
        // Gives the reason's numeric value as decimal text, so a value of 2 gives "2".
        return Integer.toString(reason.value);
    }

    @Override
    public Ad.AdProvider getAdsProvider() {
        return Ad.AdProvider.BAIDU;
    }

    @Override
    public void registerCallback(AdLifecycleListener listener) {
        // A recycled ad takes no listener, so no events reach a caller after recycling.
        if (!recycled) {
            callback.setListener(listener);
        }
    }

    @Override
    public long getLoadStartTime() {
        return loadStartTime;
    }

    @Override
    public long getLoadEndTime() {
        return loadEndTime;
    }

    @Override
    public long getExpireTimeStamp() {
        return expireTime;
    }

    /** The token a bidding request carries for this ad; only bidding ads have one. */
    public String getBiddingToken() {
        return null;
    }

    /** The won Baidu offer this ad loads for. */
    public void setWinner(BaiduRtbAd winner) {
        // Attaching makes this ad the offer's listener, so notifyLoaded then routes through the
        // offer.
        bidding = winner;
        winner.attachListener(this);
    }

    /** A won bid: the ad loads for the given slot of the page and reports there. */
    public void startBidding(String bidResult, int sequence, PageLoader.MessageHandler callback) {
        // Only records where the result goes. Subclasses call this first and then start the SDK
        // load, so loadListener is set before any load callback can arrive.
        this.sequence = sequence;
        this.loadListener = callback;
    }

    /**
     * Offers the SDK's eCPM level (in hundredths, like a bid price) to the page's auction once.
     */
    public void reportAuction(String ecpmLevel, int rank, float ctrScore, float quality) {
        // Only the first report creates an offer, and an ad that already holds one keeps it. A
        // non-numeric level makes Integer.parseInt throw NumberFormatException.
        if (bidding == null) {
            BaiduRtbAd offer = BaiduRtbAd.ofPlacement(getAdsID().toString(), getAdsPageName(), PageLoader.copyPlacement(placement),
                    Integer.parseInt(ecpmLevel), rank, ctrScore, quality);
            offer.attachListener(this);
            bidding = offer;
        }
    }

    /**
     * Reports the load once; expires after the cache interval, or earlier at the SDK's own positive
     * expiry time.
     */
    public void notifyLoaded(long expireTimeStamp) {
        if (loadListener != null) {
            loadEndTime = System.currentTimeMillis();
            // Example: expireDuration 30000 and elapsedRealtime 1000000 give 1030000. An SDK time
            // of 1020000 would replace it, while 0 or 1040000 would not.
            expireTime = SystemClock.elapsedRealtime() + expireDuration;
            if (expireTimeStamp > 0 && expireTimeStamp < expireTime) {
                expireTime = expireTimeStamp;
            }
            // With an offer, the offer decides what the page hears. Without one, the ad goes to
            // the page as its own bid result.
            if (bidding != null) {
                bidding.onPlacementSelected(loadListener, sequence, this);
            } else {
                loadListener.sendBidResult(sequence, this);
            }
            loadListener = null;
        }
    }

    /** Reports a failed load once, tells a bid it had no fill, and recycles the ad. */
    public void reportError(int errorCode, String message) {
        if (loadListener != null) {
            loadEndTime = System.currentTimeMillis();
            // Maps the SDK error code to the page's error type and result before sending.
            loadListener.sendSequenceEvent(sequence, ErrorMapper.toErrorType(errorCode), ErrorMapper.buildResult(errorCode, message));
            if (bidding != null) {
                // Tells the offer of a no-fill loss, with 0 and null for the remaining arguments.
                bidding.notifyLoss(getContext(), BiddingAd.BidLossReason.ADS_NO_FILL, 0, null);
            }
            loadListener = null;
            // A failed ad is recycled here, but a loaded one is not.
            recycle();
        }
    }
}
