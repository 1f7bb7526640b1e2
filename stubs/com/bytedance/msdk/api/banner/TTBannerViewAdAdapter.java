// Stand-in (see TTMediationAdSdk): a loaded banner.
package com.bytedance.msdk.api.banner;

import android.content.Context;

import com.bytedance.msdk.api.BaseAd;

public class TTBannerViewAdAdapter extends BaseAd {
    public TTBannerViewAdAdapter(Context context) {
        super(context);
    }
}
