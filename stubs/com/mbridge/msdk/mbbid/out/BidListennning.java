// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): told how a bid ended.
package com.mbridge.msdk.mbbid.out;

public interface BidListennning {
    void onFailed(String message);

    void onSuccessed(BidResponsed response);
}
