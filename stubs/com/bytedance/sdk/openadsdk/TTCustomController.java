// Stand-in for the TT ad SDK's privacy controller (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

public abstract class TTCustomController {
    public boolean isCanUseWifiState() {
        return true;
    }
}
