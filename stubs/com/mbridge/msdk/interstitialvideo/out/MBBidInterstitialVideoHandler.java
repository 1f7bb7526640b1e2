// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): an interstitial video
// loaded from a bid token, which must have been issued for this unit (see MBridgeSDK).
package com.mbridge.msdk.interstitialvideo.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

public class MBBidInterstitialVideoHandler extends MBInterstitialVideoHandler {
    public MBBidInterstitialVideoHandler(Context context, String placementId, String unitId) {
        super(context, placementId, unitId);
    }

    public void loadFromBid(String token) {
        answer(MBridgeSDK.tokenError(ids.getUnitId(), token));
    }

    public void showFromBid() {
        show();
    }
}
