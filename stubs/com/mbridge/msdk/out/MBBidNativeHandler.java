// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): native ads loaded from a
// bid token, which must have been issued for this unit (see MBridgeSDK).
package com.mbridge.msdk.out;

import android.content.Context;

import com.mbridge.msdk.MBridgeSDK;

import java.util.Map;

public class MBBidNativeHandler extends MBNativeHandler {
    public MBBidNativeHandler(Map<String, Object> properties, Context context) {
        super(properties, context);
    }

    public void bidLoad(String token) {
        answer(MBridgeSDK.tokenError(getUnitId(), token));
    }

    public void bidRelease() {
        release();
    }
}
