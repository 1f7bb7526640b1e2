// Stand-in (see TTMediationAdSdk): the splash loader.
package com.bytedance.msdk.api.splash;

import android.app.Activity;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTSplashAd {
    private final Activity activity;
    private final String codeId;

    public TTSplashAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    /**
     * Ignores timeoutMillis, never calling onSplashAdLoadTimeOut, unlike the real SDK.
     */
    public void loadAd(AdSlot slot, TTSplashAdLoadCallback callback, int timeoutMillis) {
        TTMediationAdSdk.answer(codeId, () -> callback.onSplashAdLoadSuccess(new TTSplashAdAdapter(activity)),
                callback::onSplashAdLoadFail);
    }
}
