/*
 * Gives a loaded TT SDK ad the full-screen video type and shows it through the SDK over the given
 * activity. Events and recycling come from TtAdWrapper.
 */
package com.zenralix.uniads.ttobf;

import android.app.Activity;

import com.bykv.vk.openvk.VfAd;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.internal.UniAdsManager;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import java.util.UUID;

import app.ads.api.FullScreenAd;

/**
 * A full-screen video of the renamed TT SDK, shown over the caller's activity.
 */
public class TTCustomFullVideo extends TtAdWrapper implements FullScreenAd {
    public TTCustomFullVideo(UniAdsManager manager, UUID uuid, UniAdsProto$AdsPage page, UniAdsProto$AdsPlacement placement,
            long startTime, VfAd ad) {
        // Because the type is fixed to full-screen video here, the wrapper's reward callback never
        // rewards this ad.
        super(manager, uuid, page, placement, startTime, Ad.AdType.FULLSCREEN_VIDEO, ad);
    }

    @Override
    public void show(Activity activity) {
        vfAd.showAd(activity);
    }
}
