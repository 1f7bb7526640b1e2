// Stand-in (see TTMediationAdSdk).
package com.bytedance.msdk.api.splash;

import com.bytedance.msdk.api.AdError;

public interface TTSplashAdLoadCallback {
    void onSplashAdLoadSuccess(TTSplashAdAdapter ad);

    void onSplashAdLoadFail(AdError error);

    void onSplashAdLoadTimeOut();
}
