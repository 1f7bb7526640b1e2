// Stand-in: the Sigmob SDK's splash callbacks.
package com.sigmob.windad.Splash;

public interface WindSplashADListener {
    void onSplashAdSuccessPresentScreen();

    void onSplashAdFailToPresent(WindSpreadAdError error, String placementId);

    void onSplashAdClicked();

    void onSplashAdDismiss();

    void onSplashAdLoadSuccess();

    void onSplashAdLoadFail(WindSpreadAdError error, String placementId);
}
