// Stand-in (see TTMediationAdSdk): the banner loader; its ad is a view (BaseAd.getAdView).
package com.bytedance.msdk.api.banner;

import android.content.Context;

import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTMediationAdSdk;

public class TTBannerViewAd {
    private final Context context;
    private final String codeId;
    public int refreshTimeSeconds;
    public boolean allowShowCloseBtn;

    public TTBannerViewAd(Context context, String codeId) {
        this.context = context;
        this.codeId = codeId;
    }

    /**
     * Only stored; this stub never refreshes the banner, unlike the real SDK.
     */
    public void setRefreshTime(int seconds) {
        refreshTimeSeconds = seconds;
    }

    public void setAllowShowCloseBtn(boolean allow) {
        allowShowCloseBtn = allow;
    }

    public void loadAd(AdSlot slot, TTAdBannerLoadCallBack callback) {
        TTMediationAdSdk.answer(codeId, () -> callback.onAdLoaded(new TTBannerViewAdAdapter(context)), callback::onAdLoadedFail);
    }
}
