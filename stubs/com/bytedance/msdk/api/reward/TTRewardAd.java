// Stand-in (see TTMediationAdSdk): the reward video loader; its ad is shown full screen (BaseAd.showAd).
package com.bytedance.msdk.api.reward;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTRewardAd {
    private final Context context;
    private final String codeId;

    public TTRewardAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * Ignores the slot and loads nothing, unlike the real SDK's network request.
     */
    public void loadRewardAd(AdSlot slot, TTRewardedAdLoadCallback callback) {
        TTMediationAdSdk.answer(codeId, () -> {
            callback.onRewardVideoLoadSuccess();
            callback.onRewardVideoCached();
            callback.onRewardVideoCached(new TTRewardAdAdapter(context));
        }, callback::onRewardVideoLoadFail);
    }
}
