// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): a splash bid's request.
package com.mbridge.msdk.mbbid.out;

public class SplashBidRequestParams {
    public final String placementId;
    public final String unitId;
    public final boolean canSkip;
    public final int orientation;
    public final int logoWidth;
    public final int logoHeight;

    public SplashBidRequestParams(String placementId, String unitId, boolean canSkip, int orientation, int logoWidth, int logoHeight) {
        this.placementId = placementId;
        this.unitId = unitId;
        this.canSkip = canSkip;
        this.orientation = orientation;
        this.logoWidth = logoWidth;
        this.logoHeight = logoHeight;
    }
}
