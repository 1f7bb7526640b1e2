// Stand-in for the Mintegral (MBridge) ad SDK (no registry serves it): told how init ended.
package com.mbridge.msdk.out;

public interface SDKInitStatusListener {
    void onInitSuccess();

    void onInitFail(String msg);
}
