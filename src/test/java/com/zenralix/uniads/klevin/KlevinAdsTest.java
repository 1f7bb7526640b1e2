/*
 * Tests Klevin full-screen ads, interstitial and reward video, through one shared helper. The
 * helper sets up a page of two placements, marks the higher one no-fill, loads, shows the lower
 * one and dismisses its dialog. Each test passes extra loader options to the helper and then
 * checks the callbacks recorded during the show. The static no-fill id set on KlevinManager is
 * cleared before each test.
 */
package com.zenralix.uniads.klevin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;

import com.tencent.klevin.KlevinManager;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.function.Consumer;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class KlevinAdsTest extends AdTestBase {
    @Before
    public void setUp() {
        KlevinManager.noFillPosIds.clear();
    }

    @Test
    public void interstitialFallsBackOnNoFillShowsAndCloses() throws Exception {
        // With no extra options, the recorded callbacks are only show and dismiss.
        showTheLowerPlacementAndClose("interstitial_express", Ad.AdType.INTERSTITIAL_EXPRESS, loader -> { });
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }

    @Test
    public void rewardVideoFallsBackOnNoFillAndReportsRewardAndClose() throws Exception {
        // The reward listener appends reward:<verified> to the same callbacks list the recorder
        // writes to, so the assertion also fixes its place between show and dismiss.
        showTheLowerPlacementAndClose("reward_video", Ad.AdType.REWARD_VIDEO, loader -> loader.setOption(AdRegistry.rewardVerifyKey,
                (AdRegistry.RewardVerifyListener) (verified, amount, name, code, message) -> callbacks.add("reward:" + verified)));
        assertEquals(List.of("show", "reward:true", "dismiss"), callbacks);
    }

    /** A page of two Klevin placements, the higher one no fill, loaded with a load listener as the app loads it: the lower one shows and is dismissed. */
    private void showTheLowerPlacementAndClose(String name, Ad.AdType type, Consumer<AdLoader<FullScreenAd>> options) throws Exception {
        configure(page(name, type, placement(Ad.AdProvider.KLEVIN, "1001", 100, 100), placement(Ad.AdProvider.KLEVIN, "1002", 300, 300)),
                provider(Ad.AdProvider.KLEVIN, "klevin_app"));
        // Position ids are held as longs, so placement 1002, the eCPM 300 one, is marked no-fill
        // as 1002L; the load must then return 1001.
        KlevinManager.noFillPosIds.add(1002L);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds(name);
        assertNotNull(loader);
        // Options are applied before show and load, so listeners such as the reward one are in
        // place for the whole load and show.
        options.accept(loader);
        loader.show(activity);
        AdWrapper<FullScreenAd> loaded = load(loader);

        assertNotNull(loaded);
        FullScreenAd ad = loaded.get();
        assertEquals(Ad.AdProvider.KLEVIN, ad.getAdsProvider());
        assertEquals("1001", ad.getAdsPlacement());
        ad.registerCallback(recorder);
        ad.show(activity);
        // No idle runs between show and the dialog lookup, so show must display the dialog
        // synchronously.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
