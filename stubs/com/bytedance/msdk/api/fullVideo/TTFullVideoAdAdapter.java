// Stand-in (see TTMediationAdSdk): a loaded full-screen video ad.
package com.bytedance.msdk.api.fullVideo;

import android.content.Context;

import com.bytedance.msdk.api.BaseAd;

public class TTFullVideoAdAdapter extends BaseAd {
    public TTFullVideoAdAdapter(Context context) {
        super(context);
    }
}
