// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoad();

    void onInterstitialCached();

    void onInterstitialCached(TTInterstitialAdAdapter ad);

    void onInterstitialLoadFail(AdError error);
}
