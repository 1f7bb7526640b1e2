// Stand-in (see TTMediationAdSdk): the interstitial loader; its ad is shown full screen (BaseAd.showAd).
package com.bytedance.msdk.api.interstitial;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTInterstitialAd {
    private final Context context;
    private final String codeId;

    public TTInterstitialAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * Ignores the slot and loads nothing, unlike the real SDK's network request.
     */
    public void loadAd(AdSlot slot, TTInterstitialAdLoadCallback callback) {
        TTMediationAdSdk.answer(codeId, () -> {
            callback.onInterstitialLoad();
            callback.onInterstitialCached();
            callback.onInterstitialCached(new TTInterstitialAdAdapter(context));
        }, callback::onInterstitialLoadFail);
    }
}
