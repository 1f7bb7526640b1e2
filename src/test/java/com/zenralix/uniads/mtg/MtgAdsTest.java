/*
 * Robolectric tests for MTG placements loaded through AdSdk: splash loading, showing and skipping;
 * bid offers; reward-video show failure; and a request made while the SDK start is redone. Tests
 * steer MBridgeSDK through its static noFillUnits and bidPrices collections, which setUp empties
 * so no state carries across tests. Each test builds placements and an MTG provider carrying a
 * key, configures a page through AdTestBase and idles the main looper. It then loads and checks
 * the winning placement, the recorder's callback order, analytics events or the failed flag.
 */
package com.zenralix.uniads.mtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mbridge.msdk.MBridgeSDK;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MTGRewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$RewardParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MtgAdsTest extends AdTestBase {
    /**
     * Set by loadSplash and read by the splash tests afterwards, so a test must call loadSplash
     * before using it.
     */
    private AdWrapper<ViewAd> loaded;

    @Before
    public void setUp() {
        MBridgeSDK.noFillUnits.clear();
        MBridgeSDK.bidPrices.clear();
    }

    /**
     * Builds an MTG splash placement with ecpm as both eCPM arguments. unit becomes the
     * splashToken, the same string the bid test uses as its key in MBridgeSDK.bidPrices; bidding
     * is stored in skipEnabled as it stands.
     */
    private static UniAdsProto$AdsPlacement splash(String id, int ecpm, String unit, boolean bidding) {
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.MTG, id, ecpm, ecpm);
        UniAdsProto$SplashParams params = new UniAdsProto$SplashParams();
        params.splashToken = unit;
        params.skipEnabled = bidding;
        placement.setSplash(params);
        return placement;
    }

    /** Configures the MTG splash page (currency rate 100) and loads it as SplashActivity does. */
    private void loadSplash(UniAdsProto$AdsPlacement... placements) throws Exception {
        UniAdsProto$AdsProviderParams provider = provider(Ad.AdProvider.MTG, "mtg_app");
        UniAdsProto$MtgProviderParams mtg = new UniAdsProto$MtgProviderParams();
        mtg.providerKey = "mtg_key";
        mtg.scoreThreshold = 100f;
        provider.value = mtg;
        // The provider key and scoreThreshold travel in the provider's value, with valueCase_ set
        // alongside.
        provider.valueCase_ = 12;
        configure(page("splash_express", Ad.AdType.SPLASH, placements), provider);
        // Idling lets any main-looper work queued by configure finish before the template loader
        // is requested.
        shadowOf(Looper.getMainLooper()).idle();

        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        assertNotNull(loader);
        loaded = load(loader);
        assertNotNull(loaded);
    }

    @Test
    public void splashLoadsShowsAndClosesOnSkip() throws Exception {
        loadSplash(splash("mtg_splash", 100, "unit_splash", false));
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.MTG, ad.getAdsProvider());
        ad.registerCallback(recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // Adding the ad view to the activity's content and idling runs its show path, which the
        // recorder logs as show.
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        // The placeholder's "Skip" closes the splash.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ad.getAdsView()).getChildAt(0);
        // Child 1 of the inner frame is taken as the Skip control; if the placeholder's child
        // order changes, this index must follow.
        frame.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly two callbacks, in order, and both the show and the dismiss analytics events must
        // have been logged.
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
        assertTrue(events.contains("event_ad_dismiss"));
    }

    @Test
    public void bidOfferJoinsTheWaterfallAndLoadsFromItsToken() throws Exception {
        // Only unit_bid gets a price, so only the bidding placement can receive an offer.
        MBridgeSDK.bidPrices.put("unit_bid", 5.0);
        loadSplash(splash("mtg_bid", 300, "unit_bid", true), splash("mtg_plain", 100, "unit_plain", false));
        // 5.0 at rate 100 is a bid price of 500: eCPM 5, which only the bid's offer carries.
        assertEquals("mtg_bid", loaded.get().getAdsPlacement());
        // The winner's eCPM is 5 rather than its configured 300, so the value must come from the
        // bid price.
        assertEquals(5, loaded.get().getAdsEcpm());
    }

    @Test
    public void noBidFallsBackToThePlainPlacement() throws Exception {
        // No bid price is registered, so mtg_bid gets no offer despite its 300. The plain
        // placement then loads at its configured 100.
        loadSplash(splash("mtg_bid", 300, "unit_bid", true), splash("mtg_plain", 100, "unit_plain", false));
        assertEquals("mtg_plain", loaded.get().getAdsPlacement());
        assertEquals(100, loaded.get().getAdsEcpm());
    }

    @Test
    public void rewardVideoShowFailureStillReportsDismiss() throws Exception {
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.MTG, "mtg_reward", 100, 100);
        UniAdsProto$RewardParams reward = new UniAdsProto$RewardParams();
        // The reward unit id lives in nested mtgRewardParams; the placement value is set together
        // with valueCase_.
        reward.mtgRewardParams = new UniAdsProto$MTGRewardParams();
        reward.mtgRewardParams.unitId = "unit_reward";
        placement.value = reward;
        placement.valueCase_ = 3;
        UniAdsProto$AdsProviderParams provider = provider(Ad.AdProvider.MTG, "mtg_app");
        UniAdsProto$MtgProviderParams mtg = new UniAdsProto$MtgProviderParams();
        mtg.providerKey = "mtg_key";
        provider.value = mtg;
        provider.valueCase_ = 12;
        configure(page("mtg_reward", Ad.AdType.REWARD_VIDEO, placement), provider);
        shadowOf(Looper.getMainLooper()).idle();
        // Reward video is full-screen, so it comes from a standalone loader rather than a template
        // one.
        AdWrapper<FullScreenAd> rewardAd = load(AdSdk.getInstance().getStandaloneAds("mtg_reward"));
        assertNotNull(rewardAd);
        FullScreenAd ad = rewardAd.get();
        ad.registerCallback(recorder);
        // The first show uses the video up (or fails when no activity is in front); the second finds no ad ready.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity);
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        // Only the presence of dismiss is checked, since the test accepts either outcome of the
        // first show.
        assertTrue(callbacks.contains("dismiss"));
    }

    @Test
    public void aRequestQueuedWhileTheSdkStartsFailsWhenTheStartFails() throws Exception {
        UniAdsProto$AdsPage page = page("splash_express", Ad.AdType.SPLASH, splash("mtg_splash", 100, "unit_splash", false));
        UniAdsProto$AdsProviderParams provider = provider(Ad.AdProvider.MTG, "mtg_app");
        UniAdsProto$MtgProviderParams mtg = new UniAdsProto$MtgProviderParams();
        mtg.providerKey = "mtg_key";
        provider.value = mtg;
        provider.valueCase_ = 12;
        configure(page, provider);
        // before the SDK's start answers, a new configuration drops the key: the start is redone
        // with it and fails, and a request made meanwhile waits for it
        mtg.providerKey = "";
        configure(page, provider);

        assertNull(load(AdSdk.getInstance().getTemplateAds("splash_express")));
        assertTrue(failed);
    }
}
