/*
 * Tests MOBRAIN ads in two cases. The first is a splash page that falls back from a no-fill
 * placement, shows its view and closes itself on a countdown. The second is an interstitial built
 * with no interstitial params. msdk() gives each placement a 3000 ms timeout, and no-fill code ids
 * are held in a static set on TTMediationAdSdk.
 */
package com.zenralix.uniads.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MsdkAdsTest extends AdTestBase {
    private static UniAdsProto$AdsPlacement msdk(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.MOBRAIN, id, ecpm, ecpm);
        // Each placement gets a 3000 ms load timeout on its base params.
        placement.base.timeoutMillis = 3000;
        return placement;
    }

    @Test
    public void splashPageFallsBackOnNoFillShowsTheMsdkViewAndClosesAtTheLastTick() throws Exception {
        configure(page("splash_express", Ad.AdType.SPLASH, msdk("msdk_low", 100), msdk("msdk_high", 300)),
                provider(Ad.AdProvider.MOBRAIN, "msdk_app"));
        // msdk_high (eCPM 300) is marked no-fill, so msdk_low (eCPM 100) has to be returned.
        TTMediationAdSdk.noFillCodeIds.add("msdk_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        loader.show(activity);
        AdWrapper<ViewAd> loaded = load(loader);

        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.MOBRAIN, ad.getAdsProvider());
        assertEquals("msdk_low", ad.getAdsPlacement());
        ad.registerCallback(recorder);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        // Right after the view is attached, only show has been reported.
        assertEquals(List.of("show"), callbacks);

        // The countdown ticks 5 s, 4 s, ... each second; the provider ends the splash at the 1 s tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // Worked: ticks at 0, 1, 2, 3 and 4 s read 5, 4, 3, 2 and 1 s. Advancing 4000 ms therefore
        // reaches the final tick and with it the dismiss.
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertEquals(true, events.contains("event_ad_show"));
    }

    @Test
    public void interstitialWithDefaultParamsLoadsWithoutARatio() throws Exception {
        // No interstitial params, so no aspect ratio: the requested (screen) height is used.
        configure(page("msdk_interstitial", Ad.AdType.INTERSTITIAL_EXPRESS, msdk("msdk_interstitial", 100)),
                provider(Ad.AdProvider.MOBRAIN, "msdk_app"));
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("msdk_interstitial");
        // The interstitial loader also gets an activity before load.
        loader.show(Robolectric.buildActivity(Activity.class).setup().get());
        AdWrapper<FullScreenAd> loaded = load(loader);

        assertNotNull(loaded);
        assertEquals(Ad.AdType.INTERSTITIAL_EXPRESS, loaded.get().getAdsType());
        assertEquals("msdk_interstitial", loaded.get().getAdsPlacement());
    }
}
