// Stand-in (see TTMediationAdSdk): the native loader; it answers the slot's ad count of
// placeholder ads (views, BaseAd.getAdView).
package com.bytedance.msdk.api.nativeAd;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.BaseAd;
import com.bytedance.msdk.api.TTMediationAdSdk;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd {
    private final Context context;
    private final String codeId;

    public TTUnifiedNativeAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * Answers max(1, adCount) placeholders, so adCount 0 gives one; the real SDK fetches ads over
     * the network.
     */
    public void loadAd(AdSlot slot, TTNativeAdLoadCallback callback) {
        TTMediationAdSdk.answer(codeId, () -> {
            List<BaseAd> ads = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                ads.add(new BaseAd(context));
            }
            callback.onAdLoadSuccess(ads);
        }, callback::onAdLoadFail);
    }
}
