// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): header bidding for one unit.
// bid answers on the main thread: no bid before init, for a no-fill unit or a unit the demand
// prices at nothing (MBridgeSDK.bidPrices); else a bid at the unit's price (ten percent more for a
// reward video with the reward-plus option) with a token issued for that unit.
package com.mbridge.msdk.mbbid.out;

import com.mbridge.msdk.MBridgeSDK;

public class BidManager {
    public final String placementId;
    public final String unitId;
    public boolean rewardPlus;
    public BidListennning listener;

    public BidManager(String placementId, String unitId) {
        this.placementId = placementId;
        this.unitId = unitId;
    }

    public BidManager(SplashBidRequestParams params) {
        this(params.placementId, params.unitId);
    }

    public void setRewardPlus(boolean rewardPlus) {
        this.rewardPlus = rewardPlus;
    }

    public void setBidListener(BidListennning listener) {
        this.listener = listener;
    }

    public void bid() {
        MBridgeSDK.post(new Runnable() {
            @Override
            public void run() {
                String error = MBridgeSDK.loadError(unitId);
                Double price = MBridgeSDK.bidPrices.get(unitId);
                if (error == null && (price == null || price <= 0)) {
                    error = "no bid for unit " + unitId;
                }
                if (error != null) {
                    listener.onFailed(error);
                    return;
                }
                double offer = rewardPlus ? price * 1.1 : price;
                listener.onSuccessed(new BidResponsed(String.valueOf(offer), MBridgeSDK.issueToken(unitId)));
            }
        });
    }
}
