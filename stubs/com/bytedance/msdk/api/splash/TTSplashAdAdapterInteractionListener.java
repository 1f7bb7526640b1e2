// Stand-in (see TTMediationAdSdk): a splash's show, click, countdown tick and close.
package com.bytedance.msdk.api.splash;

public interface TTSplashAdAdapterInteractionListener {
    void onSplashAdShow(TTSplashAdAdapter ad);

    void onSplashAdClick(TTSplashAdAdapter ad);

    void onSplashAdClose(TTSplashAdAdapter ad, int closeType);

    void onSplashAdTick(TTSplashAdAdapter ad, long millisLeft);
}
