// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.BaseAd;

import java.util.List;

public interface TTNativeAdLoadCallback {
    void onAdLoadFail(AdError error);

    void onAdLoadSuccess(List<? extends BaseAd> ads);
}
