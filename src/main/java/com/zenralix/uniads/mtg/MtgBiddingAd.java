/*
 * Wraps a bid response from the MBridge bidding SDK as a BiddingAd whose payload is an RTB offer,
 * and passes win and loss outcomes back to that response. fromBidResponse builds the offer from
 * the response price and a copied placement. The ad format classes then hand getBidToken to their
 * SDK handlers to load the winning creative. notifyWin and notifyLoss send the SDK notice first
 * and then let the base class handle the result.
 */
package com.zenralix.uniads.mtg;

import android.content.Context;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.mbridge.msdk.mbbid.out.BidLossCode;
import com.mbridge.msdk.mbbid.out.BidResponsed;

import ads.page.PageLoader;
import app.rtb.BiddingAd;

public class MtgBiddingAd extends BiddingAd<RTBProto$BaseRTBOffer> {

    public final BidResponsed bidResponse;

    public MtgBiddingAd(
            String nurl, String burl, BidResponsed bidResponsed, RTBProto$BaseRTBOffer offer) {
        super(Ad.AdProvider.MTG, nurl, burl, offer);
        this.bidResponse = bidResponsed;
    }

    /**
     * If the price string is null or not a number, the catch leaves the bid at 0, so the offer
     * still builds with a zero bid and a zero eCPM. Example: price "4" with multiplier 50 gives a
     * bid of 200 and an eCPM of 2.
     */
    public static MtgBiddingAd fromBidResponse(
            String nurl,
            String burl,
            BidResponsed bidResponsed,
            UniAdsProto$AdsPlacement placement,
            float ecpmMultiplier) {
        float bidPrice = 0;
        try {
            bidPrice = (float) Double.parseDouble(bidResponsed.getPrice());
        } catch (Throwable ignored) {
        }
        bidPrice *= ecpmMultiplier;
        RTBProto$BaseRTBOffer offer = new RTBProto$BaseRTBOffer();
        offer.bidPrice = bidPrice;
        // A copy is taken so setting the eCPM does not change the shared placement.
        offer.placement = PageLoader.copyPlacement(placement);
        // The eCPM is the scaled price in hundreds, truncated: a price of 250 after scaling
        // gives 2, anything below 100 gives 0.
        offer.placement.base.ecpm = (int) (bidPrice / 100);
        return new MtgBiddingAd(nurl, burl, bidResponsed, offer);
    }

    /**
     * Returns null when the ad was built without a response. The format classes pass this token
     * straight into loadFromBid or bidLoad.
     */
    public String getBidToken() {
        if (bidResponse != null) {
            return bidResponse.getBidToken();
        }
        return null;
    }

    @Override
    public RTBProto$BaseRTBOffer getBaseOffer() {
        return payload;
    }

    @Override
    public void notifyWin(Context context) {
        if (bidResponse != null) {
            bidResponse.sendWinNotice(context);
        }
        super.notifyWin(context);
    }

    @Override
    public void notifyLoss(Context context, BiddingAd.BidLossReason lossReason, int winningPrice, Ad.AdProvider winningProvider) {
        if (bidResponse != null) {
            bidResponse.sendLossNotice(context, lossCodeOf(lossReason));
        }
        super.notifyLoss(context, lossReason, winningPrice, winningProvider);
    }

    /**
     * Only a higher bid maps to the not-highest code. Timeout, no fill, an invalid response and
     * other failure all share the timeout code, and any other reason falls through to
     * win-but-not-shown.
     */
    public static BidLossCode lossCodeOf(BiddingAd.BidLossReason lossReason) {
        switch (lossReason) {
            case LOSE_TO_HIGHER_BIDS:
                return BidLossCode.bidPriceNotHighest();
            case BIDDING_TIMEOUT:
            case ADS_NO_FILL:
            case INVALID_BIDDING_RESPONSE:
            case OTHER_FAILURE:
                return BidLossCode.bidTimeOut();
            default:
                return BidLossCode.bidWinButNotShow();
        }
    }
}
