/*
 * Loads a KS splash page of two placements, with the higher one marked no-fill. It then checks
 * that the lower one is returned, reports show once attached, and is dismissed by its skip
 * control. The static no-fill set on KsAdSDK is cleared before each test.
 */
package com.zenralix.uniads.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kwad.sdk.api.KsAdSDK;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KSAdsTest extends AdTestBase {
    @Before
    public void setUp() {
        KsAdSDK.noFillPosIds.clear();
    }

    @Test
    public void splashFallsBackOnNoFillShowsAndSkips() throws Exception {
        configure(page("splash_express", Ad.AdType.SPLASH, placement(Ad.AdProvider.KS, "2001", 100, 100), placement(Ad.AdProvider.KS, "2002", 300, 300)),
                provider(Ad.AdProvider.KS, "ks_app"));
        // 2002 has eCPM 300 and gets no fill, so 2001 (eCPM 100) is expected.
        KsAdSDK.noFillPosIds.add(2002L);

        // No activity is given to this loader; one is built only after loading, to host the view.
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        assertNotNull(loader);
        AdWrapper<ViewAd> loaded = load(loader);

        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.KS, ad.getAdsProvider());
        assertEquals("2001", ad.getAdsPlacement());
        ad.registerCallback(recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        // The placeholder's "Skip" closes the splash.
        ((ViewGroup) ad.getAdsView()).getChildAt(1).performClick();
        // The assertion follows the click with no idle, so the dismiss must be delivered
        // synchronously.
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }
}
