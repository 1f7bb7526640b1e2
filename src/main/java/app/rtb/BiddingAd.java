/*
 * Carries one provider's bid: the provider, a typed payload O, an optional tag and request id, and
 * a replaceable listener. Subclasses supply getBaseOffer. notifyWin and notifyLoss forward the
 * auction outcome to the attached listener, and do nothing when none is attached.
 * onPlacementSelected passes the chosen ad and its sequence number to the page's handler.
 */
package app.rtb;

import android.content.Context;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;

import ads.page.PageLoader;

/**
 * A bid in the page's waterfall: a provider's offer with its price. The ad that the bid loads
 * listens for the outcome through BiddingListener.
 */
public abstract class BiddingAd<O> {
    public enum BidLossReason {
        /**
         * Explicit integer codes run from 0 for WIN to 5 for OTHER_FAILURE.
         */
        WIN(0), LOSE_TO_HIGHER_BIDS(1), BIDDING_TIMEOUT(2), ADS_NO_FILL(3), INVALID_BIDDING_RESPONSE(4), OTHER_FAILURE(5);

        public final int value;

        BidLossReason(int value) {
            this.value = value;
        }
    }

    public interface BiddingListener {
        void onBidWin(Context context);

        void onBidLose(Context context, BidLossReason reason, int topEcpm, Ad.AdProvider winnerProvider);
    }

    public final Ad.AdProvider provider;
    public final O payload;
    /**
     * Public and not final, so both attachListener and direct assignment replace it, and the last
     * one set receives the outcome.
     */
    public BiddingListener listener;
    /** The provider's tag for the bid (app id, placement or notice url) and the RTB request id. */
    public final String tag;
    public final String requestId;

    public BiddingAd(Ad.AdProvider provider, O payload) {
        // The short constructor leaves tag and requestId null.
        this(provider, null, null, payload);
    }

    public BiddingAd(Ad.AdProvider provider, String tag, String requestId, O payload) {
        this.provider = provider;
        this.tag = tag;
        this.requestId = requestId;
        this.payload = payload;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * The ad loaded for this bid is the page's pick for its slot: it goes to the page as a bid
     * result.
     */
    public void onPlacementSelected(PageLoader.MessageHandler handler, int sequence, Ad ad) {
        handler.sendBidResult(sequence, ad);
    }

    /**
     * The offer's price (bidPrice, in hundredths of the eCPM unit), rank flags and placement.
     */
    public abstract RTBProto$BaseRTBOffer getBaseOffer();

    public void attachListener(BiddingListener listener) {
        this.listener = listener;
    }

    public void notifyWin(Context context) {
        if (listener != null) {
            listener.onBidWin(context);
        }
    }

    public void notifyLoss(Context context, BidLossReason reason, int topEcpm, Ad.AdProvider winnerProvider) {
        if (listener != null) {
            listener.onBidLose(context, reason, topEcpm, winnerProvider);
        }
    }
}
