// Stand-in (see TTMediationAdSdk): a loaded interstitial ad.
package com.bytedance.msdk.api.interstitial;

import android.content.Context;

import com.bytedance.msdk.api.BaseAd;

public class TTInterstitialAdAdapter extends BaseAd {
    public TTInterstitialAdAdapter(Context context) {
        super(context);
    }
}
