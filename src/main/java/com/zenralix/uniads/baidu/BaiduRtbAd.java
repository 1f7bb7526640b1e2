/*
 * Represents a Baidu bid in the real-time bidding flow, in one of two modes chosen by the factory
 * that built it. ofPlacement builds an offer from a placement and bid figures with
 * auctionResultPending false, so wins and losses go to BiddingAd's default handling. When such an
 * offer's placement is selected, it is sent to the loader as an offer and its sequence slot is
 * skipped. ofAuctionResult wraps an auction offer together with an AuctionReporter; wins and
 * losses are then sent to RtbProvider as auction-result requests, and reportAuctionWin passes
 * bidding to the reporter.
 */
package com.zenralix.uniads.baidu;

import android.content.Context;

import app.rtb.BiddingAd;
import app.rtb.RtbProvider;

import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.AdErrorCode;
import com.zenralix.uniads.proto.nano.RTBProto$BaiduRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$BaseRTBOffer;
import com.zenralix.uniads.proto.nano.RTBProto$RTBAuctionResultRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import ads.page.PageLoader;

public class BaiduRtbAd extends BiddingAd<RTBProto$BaiduRTBOffer> {

    /**
     * Set only by ofAuctionResult, and used only while auctionResultPending is true.
     */
    public AuctionReporter auctionCallback;
    /**
     * Chooses between the two modes; it is true only for ads made by ofAuctionResult.
     */
    public boolean auctionResultPending;

    public BaiduRtbAd(String appId, String requestId, RTBProto$BaiduRTBOffer payload) {
        super(Ad.AdProvider.BAIDU, appId, requestId, payload);
    }

    /**
     * Overwrites the priority of the placement passed in, e.g. a bidPrice of 1250 gives priority
     * 12 by integer division, and stores that same placement object in the offer.
     */
    public static BaiduRtbAd ofPlacement(String appId, String requestId, UniAdsProto$AdsPlacement placement, int bidPrice, int rank, float ctrScore, float quality) {
        RTBProto$BaiduRTBOffer data = new RTBProto$BaiduRTBOffer();
        RTBProto$BaseRTBOffer baseRtbOffer = new RTBProto$BaseRTBOffer();

        // Priority is derived from the bid price
        placement.base.priority = bidPrice / 100;

        baseRtbOffer.placement = placement;
        baseRtbOffer.bidPrice = bidPrice;
        baseRtbOffer.rank = rank;
        baseRtbOffer.ctrScore = ctrScore;
        baseRtbOffer.quality = quality;

        data.baseOffer = baseRtbOffer;

        BaiduRtbAd baiduAd = new BaiduRtbAd(appId, requestId, data);
        baiduAd.auctionResultPending = false;
        return baiduAd;
    }

    /**
     * The callback supplies the ad type for result reports and takes over bidding when
     * reportAuctionWin is called.
     */
    public static BaiduRtbAd ofAuctionResult(String appId, String requestId, RTBProto$BaiduRTBOffer offer, AuctionReporter callback) {
        BaiduRtbAd baiduAd = new BaiduRtbAd(appId, requestId, offer);
        baiduAd.auctionResultPending = true;
        baiduAd.auctionCallback = callback;
        return baiduAd;
    }

    @Override
    public void notifyWin(Context context) {
        if (auctionResultPending) {
            // A win is reported with source 0, the offer's own bid price and the Baidu provider
            // name as currency.
            RTBProto$RTBAuctionResultRequest result = new RTBProto$RTBAuctionResultRequest();
            result.requestId = getRequestId();
            result.auctionId = payload.adId;
            result.resultType = auctionCallback.getAdsType().value;
            result.source = 0;
            result.price = payload.baseOffer.bidPrice;
            result.currency = Ad.AdProvider.BAIDU.name;
            result.setBaiduOffer(payload);

            RtbProvider.reportAuctionResult(result);
        } else {
            super.notifyWin(context);
        }
    }

    /**
     * Returns false and does nothing for placement-built offers; otherwise marks this ad as the
     * winner and starts bidding at auctionPrice.
     */
    public boolean reportAuctionWin(int auctionPrice, PageLoader.MessageHandler callback) {
        if (auctionResultPending) {
            auctionCallback.setWinner(this);
            auctionCallback.startBidding(payload.adId, auctionPrice, callback);
            return true;
        }
        return false;
    }

    @Override
    public RTBProto$BaseRTBOffer getBaseOffer() {
        return payload.baseOffer;
    }

    @Override
    public void onPlacementSelected(PageLoader.MessageHandler sender, int sequenceNumber, Ad placementInfo) {
        if (auctionResultPending) {
            super.onPlacementSelected(sender, sequenceNumber, placementInfo);
        } else {
            // The offer goes to the loader, and the sequence slot is closed with
            // SKIPPED_BY_DYNAMIC_PLACEMENT instead of loading an ad here.
            sender.sendOffer(Ad.AdProvider.BAIDU, payload.baseOffer, placementInfo);
            sender.sendSequenceError(sequenceNumber, AdErrorCode.SKIPPED_BY_DYNAMIC_PLACEMENT);
        }
    }

    @Override
    public void notifyLoss(Context context, BiddingAd.BidLossReason reason, int auctionPrice, Ad.AdProvider winnerProvider) {
        if (auctionResultPending) {
            RTBProto$RTBAuctionResultRequest result = new RTBProto$RTBAuctionResultRequest();
            result.requestId = getRequestId();
            result.auctionId = payload.adId;
            result.resultType = auctionCallback.getAdsType().value;
            result.source = reason.value;
            // Price and currency are filled only when a winner is known; the auction price is
            // multiplied by 100, so 12 is reported as 1200.
            if (winnerProvider != null) {
                result.price = auctionPrice * 100;
                result.currency = winnerProvider.name;
            }
            result.setBaiduOffer(payload);

            RtbProvider.reportAuctionResult(result);
        } else {
            super.notifyLoss(context, reason, auctionPrice, winnerProvider);
        }
    }

}
