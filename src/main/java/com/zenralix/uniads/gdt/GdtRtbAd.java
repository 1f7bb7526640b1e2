/*
 * Represents one GDT bid in the RTB flow, with a GDTRTBOffer as its payload. It is built in one of
 * two ways. From a configured placement and price, bidding stays false, and selecting the ad only
 * forwards the offer and skips its sequence slot. From a server offer, bidding is true. Only
 * bidding ads report wins and losses through RtbProvider.reportAuctionResult, using the offer's
 * adId as the auction id and the ad type from the attached listener or the adType field.
 */
package com.zenralix.uniads.gdt;

import android.content.Context;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$GDTRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import ads.page.PageLoader;

import app.rtb.BiddingAd;
import app.rtb.RtbProvider;

public class GdtRtbAd extends BiddingAd<RTBProto$GDTRTBOffer> {
    /**
     * True only for ads made by createFromOffer; it gates auction reporting and which
     * placement-selection path runs.
     */
    public boolean bidding;
    /** The ad type the RTB request was made for. */
    public Ad.AdType adType;

    public GdtRtbAd(String placementId, String requestId, RTBProto$GDTRTBOffer offer) {
        super(Ad.AdProvider.GDT, placementId, requestId, offer);
    }

    public static GdtRtbAd createFromPlacement(String placementId, String requestId,
                                               UniAdsProto$AdsPlacement placement, int bidPrice, int rank, float ctrScore,
                                               float quality) {
        RTBProto$GDTRTBOffer offer = new RTBProto$GDTRTBOffer();
        RTBProto$BaseRTBOffer base = new RTBProto$BaseRTBOffer();
        offer.baseOffer = base;
        base.placement = placement;
        // The placement is the caller's object, so its base.ecpm is overwritten with the price
        // divided by 100 in integer math: 1250 gives 12, 99 gives 0.
        base.placement.base.ecpm = bidPrice / 100;
        base.bidPrice = bidPrice;
        base.rank = rank;
        base.ctrScore = ctrScore;
        base.quality = quality;
        GdtRtbAd ad = new GdtRtbAd(placementId, requestId, offer);
        ad.bidding = false;
        return ad;
    }

    public static GdtRtbAd createFromOffer(String placementId, String requestId, RTBProto$GDTRTBOffer offer) {
        GdtRtbAd ad = new GdtRtbAd(placementId, requestId, offer);
        ad.bidding = true;
        return ad;
    }

    @Override
    public void notifyWin(Context context) {
        super.notifyWin(context);
        if (bidding) {
            RTBProto$RTBAuctionResultRequest notify = new RTBProto$RTBAuctionResultRequest();
            notify.requestId = getRequestId();
            notify.auctionId = getBidToken();
            // Win reports use source 0 and this ad's own bid price.
            notify.resultType = getAdsType().value;
            notify.source = 0;
            notify.price = payload.baseOffer.bidPrice;
            notify.currency = Ad.AdProvider.GDT.name;
            notify.setGdtOffer(payload);
            RtbProvider.reportAuctionResult(notify);
        }
    }

    @Override
    public RTBProto$BaseRTBOffer getBaseOffer() {
        return payload.baseOffer;
    }

    @Override
    public void onPlacementSelected(
            PageLoader.MessageHandler messageHandler, int index, Ad currentSelected) {
        if (!bidding) {
            // A non-bidding ad hands its offer to the handler and marks its index as skipped by
            // dynamic placement, instead of taking the base-class path.
            messageHandler.sendOffer(Ad.AdProvider.GDT, payload.baseOffer, currentSelected);
            messageHandler.sendSequenceError(index, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        } else {
            super.onPlacementSelected(messageHandler, index, currentSelected);
        }
    }

    @Override
    public void notifyLoss(
            Context context, BidLossReason reason, int winnerECPM, Ad.AdProvider winner) {
        super.notifyLoss(context, reason, winnerECPM, winner);
        if (bidding) {
            RTBProto$RTBAuctionResultRequest notify = new RTBProto$RTBAuctionResultRequest();
            notify.requestId = getRequestId();
            notify.auctionId = getBidToken();
            notify.resultType = getAdsType().value;
            // Loss reports carry the reason's value as source. Price and currency are set only
            // when the winner is known, with price being winnerECPM times 100.
            notify.source = reason.value;
            if (winner != null) {
                notify.price = winnerECPM * 100;
                notify.currency = winner.name;
            }
            notify.setGdtOffer(payload);
            RtbProvider.reportAuctionResult(notify);
        }
    }

    /** The GDT ad id of the offer, the auction's token. */
    public String getBidToken() {
        return payload.adId;
    }

    /** The type of the ad this bid was made for (the ad listening for its outcome, if one loaded). */
    public Ad.AdType getAdsType() {
        // Prefers the listener's type when the listener is an Ad; otherwise returns adType, which
        // stays null unless something sets it.
        return listener instanceof Ad ? ((Ad) listener).getAdsType() : adType;
    }
}
