// Stand-in for the Baidu ad SDK (no registry serves it): a full-screen video, a RewardVideoAd that
// gives no reward.
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class FullScreenVideoAd extends RewardVideoAd {
    public FullScreenVideoAd(Context context, String placeId, ScreenVideoAdListener listener) {
        super(placeId, listener, false);
    }
}
