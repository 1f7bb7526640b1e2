// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): a bid, its price and the
// token that loads it. A noticed loss withdraws the token; a win keeps it for the load.
package com.mbridge.msdk.mbbid.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class BidResponsed {
    private final String price;
    private final String token;
    public BidLossCode lossCode;
    public boolean won;

    public BidResponsed(String price, String token) {
        this.price = price;
        this.token = token;
    }

    public String getPrice() {
        return price;
    }

    public String getBidToken() {
        return token;
    }

    /**
     * Only records the win; the SDK sends the notice to its bidding service.
     */
    public void sendWinNotice(Context context) {
        won = true;
    }

    public void sendLossNotice(Context context, BidLossCode code) {
        lossCode = code;
        MBridgeSDK.dropToken(token);
    }
}
