// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.banner;

import com.bytedance.msdk.api.AdError;

public interface TTAdBannerLoadCallBack {
    void onAdLoadedFail(AdError error);

    void onAdLoaded(TTBannerViewAdAdapter ad);
}
