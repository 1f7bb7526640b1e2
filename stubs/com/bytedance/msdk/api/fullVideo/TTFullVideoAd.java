// Stand-in (see TTMediationAdSdk): the full-screen video loader; its ad is shown full screen (BaseAd.showAd).
package com.bytedance.msdk.api.fullVideo;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTFullVideoAd {
    private final Context context;
    private final String codeId;

    public TTFullVideoAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * Ignores the slot and loads nothing, unlike the real SDK's network request.
     */
    public void loadFullAd(AdSlot slot, TTFullVideoAdLoadCallback callback) {
        TTMediationAdSdk.answer(codeId, () -> {
            callback.onFullVideoLoadSuccess();
            callback.onFullVideoCached();
            callback.onFullVideoCached(new TTFullVideoAdAdapter(context));
        }, callback::onFullVideoLoadFail);
    }
}
