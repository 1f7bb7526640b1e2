/*
 * Wraps an express ad of the TT SDK and offers both display paths: the SDK ad's view for
 * embedding, or the SDK's own full-screen show over an activity. Which path the caller uses
 * follows the ad type given at construction.
 */
package com.zenralix.uniads.ttobf;

import android.app.Activity;
import android.view.View;

import com.bykv.vk.openvk.VfAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

/**
 * An express ad of the renamed TT SDK: native, draw and banner express show as a view, the
 * interstitial express types over the caller's activity.
 */
public class TTCustomExpress extends TtAdWrapper implements ViewAd, FullScreenAd {
    public TTCustomExpress(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
                           long startTime, Ad.AdType adType, VfAd ad) {
        // The ad type is passed through unchanged, so this one class serves whichever express type
        // the loader builds.
        super(manager, uuid, page, placement, startTime, adType, ad);
    }

    @Override
    public View getAdsView() {
        return vfAd.getAdView();
    }

    @Override
    public void show(Activity activity) {
        vfAd.showAd(activity);
    }
}
