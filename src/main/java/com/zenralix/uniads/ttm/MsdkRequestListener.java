/*
 * One listener instance serves every mediation ad. A successful placement registers its wrapper
 * under the SDK ad and subscribes to that ad. After that, show, click, close and reward callbacks
 * look up the wrapper and pass the event to it. Errors skip the map and go straight to the
 * loader's handler.
 */
package com.zenralix.uniads.ttm;

import com.bytedance.msdk.api.BaseAd;
import com.zenralix.uniads.Ad;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import ads.page.PageLoader;
import ads.tt.ErrorMapper;

/**
 * Hands the mediation SDK's load results to the page loader and the SDK ads' show, click, close
 * and reward to the loaded ad that wraps each.
 */
public class MsdkRequestListener implements BaseAd.AdListener {
    // Weak both ways: the wrapper holds its SDK ad, and neither is kept alive from here.
    private final Map<BaseAd, WeakReference<MsdkAd>> loaded = new WeakHashMap<>();

    private MsdkAd find(BaseAd ad) {
        WeakReference<MsdkAd> ref = loaded.get(ad);
        // Null when the SDK ad was never registered or its wrapper has been collected. The
        // callbacks below then drop the event.
        return ref != null ? ref.get() : null;
    }

    public void onAdPlacementSucceeded(PageLoader.MessageHandler handler, String placementId, int index, Ad ad) {
        MsdkAd msdkAd = (MsdkAd) ad;
        // Registered before subscribing, so the first callback already finds the wrapper. A weak
        // value is needed because the wrapper holds its SDK ad, and a strong value would keep this
        // entry's key alive forever.
        loaded.put(msdkAd.sdkAd, new WeakReference<>(msdkAd));
        msdkAd.sdkAd.setAdListener(this);
        handler.sendBidResult(index, ad);
    }

    public void onAdPlacementError(PageLoader.MessageHandler handler, String placementId, int index, int code, String message) {
        handler.sendSequenceEvent(index, AdsError.toErrorCode(code), ErrorMapper.buildResult(code, message));
    }

    @Override
    public void onAdShowed(BaseAd ad) {
        MsdkAd msdkAd = find(ad);
        if (msdkAd != null) msdkAd.eventHelper.fireShow();
    }

    @Override
    public void onAdClicked(BaseAd ad) {
        MsdkAd msdkAd = find(ad);
        if (msdkAd != null) msdkAd.eventHelper.fireInteraction();
    }

    @Override
    public void onAdClosed(BaseAd ad) {
        MsdkAd msdkAd = find(ad);
        if (msdkAd != null) {
            // Dismiss goes out first, while the wrapper still has its listener, and then the ad is
            // recycled.
            msdkAd.eventHelper.fireDismiss();
            msdkAd.recycle();
        }
    }

    @Override
    public void onRewardVerify(BaseAd ad) {
        MsdkAd msdkAd = find(ad);
        if (msdkAd != null) msdkAd.onRewardVerify();
    }
}
