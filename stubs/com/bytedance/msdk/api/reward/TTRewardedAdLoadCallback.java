// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoLoadSuccess();

    void onRewardVideoCached();

    void onRewardVideoCached(TTRewardAdAdapter ad);

    void onRewardVideoLoadFail(AdError error);
}
