// Stand-in (see TTMediationAdSdk): a loaded reward video ad.
package com.bytedance.msdk.api.reward;

import android.content.Context;

import com.bytedance.msdk.api.BaseAd;

public class TTRewardAdAdapter extends BaseAd {
    public TTRewardAdAdapter(Context context) {
        super(context);
    }
}
