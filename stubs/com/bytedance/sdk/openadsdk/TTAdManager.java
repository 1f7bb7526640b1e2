// Stand-in for the TT ad SDK's manager (see TTAdSdk).
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    public TTAdNative createAdNative(Context context) {
        return new PlaceholderAds.Native(context);
    }

    public String getSDKVersion() {
        // A fixed string here; the real SDK reports its own build.
        return "4.2.1.0";
    }
}
