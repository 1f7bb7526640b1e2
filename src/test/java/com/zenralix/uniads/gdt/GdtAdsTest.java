/*
 * Robolectric tests that drive GDT placements through AdSdk. Each test configures a page and the
 * GDT provider through AdTestBase helpers, gets a standalone loader, loads it and checks which
 * placement won. The static no-fill set on GDTAdSdk decides which placements fail to load, so it
 * is emptied before every test.
 */
package com.zenralix.uniads.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$GDTVideoOption;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GdtAdsTest extends AdTestBase {
    @Before
    public void setUp() {
        // The set is static, so entries one test adds would stay for the next test in the same
        // JVM; clearing it here keeps each test's no-fill list its own.
        GDTAdSdk.noFillPlacements.clear();
    }

    /**
     * Builds a GDT interstitial-express placement with ecpm as both eCPM arguments. It attaches
     * params with empty video and media-cache options as the placement's value, with valueCase_
     * set alongside.
     */
    private static UniAdsProto$AdsPlacement gdt(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.GDT, id, ecpm, ecpm);
        UniAdsProto$InterstitialExpressParams params = new UniAdsProto$InterstitialExpressParams();
        params.gdtVideoOption = new UniAdsProto$GDTVideoOption();
        params.mediaCacheParams = new UniAdsProto$MediaCacheParams();
        placement.value = params;
        placement.valueCase_ = 7;
        return placement;
    }

    @Test
    public void interstitialFallsBackOnNoFillShowsAndClosesBackToTheCaller() throws Exception {
        configure(page("interstitial_express", Ad.AdType.INTERSTITIAL_EXPRESS, gdt("gdt_low", 100), gdt("gdt_high", 300)),
                provider(Ad.AdProvider.GDT, "gdt_app"));
        // Only the higher placement (eCPM 300) is marked no-fill. The loaded ad must therefore be
        // gdt_low at 100, which shows the waterfall moves past the failed one.
        GDTAdSdk.noFillPlacements.add("gdt_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("interstitial_express");
        assertNotNull(loader);
        loader.show(activity);
        AdWrapper<FullScreenAd> loaded = load(loader);

        assertNotNull(loaded);
        FullScreenAd ad = loaded.get();
        assertEquals(Ad.AdProvider.GDT, ad.getAdsProvider());
        assertEquals("gdt_low", ad.getAdsPlacement());
        ad.registerCallback(recorder);
        ad.show(activity);
        // Idling the main looper runs the posted work that opens the dialog, so getLatestDialog
        // finds it already showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing the dialog stands in for the user closing the ad. After the looper runs, the
        // recorder must hold exactly show and then dismiss, in that order.
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }

    @Test
    public void extInterstitialPlacementWithoutItsParamsLoadsWithTheDefaults() throws Exception {
        // The placement is built with placement alone, so no interstitial params are attached; the
        // test expects the load to succeed anyway.
        configure(page("ext_interstitial", Ad.AdType.EXT_INTERSTITIAL_EXPRESS, placement(Ad.AdProvider.GDT, "gdt_ext", 100, 100)),
                provider(Ad.AdProvider.GDT, "gdt_app"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("ext_interstitial");
        loader.show(activity);
        AdWrapper<FullScreenAd> loaded = load(loader);

        assertNotNull(loaded);
        assertEquals("gdt_ext", loaded.get().getAdsPlacement());
    }
}
