/*
 * Exercises AdSdk's splash and reward pages end to end under Robolectric. Configurations are
 * written into AppPrefs pages or built in code, and each page is loaded through an AdLoader. The
 * tests then check which placement wins, the tracked events, the lifecycle callbacks and the ad
 * report posted to the local server. The Sigmob SDK reads WindAds.noFillPlacements to decide which
 * placement IDs get no fill, which is how failure and fallback are forced. AdTestBase supplies the
 * fresh AdSdk, the event lists and the load helper.
 */
package com.zenralix.uniads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.protobuf.nano.MessageNano;
import com.sigmob.windad.WindAds;
import com.zenralix.matrix.nano.MatrixProto$HttpProtoRequest;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;
import app.ads2.PreferenceStorageFactory;
import app.prefs.AppPrefs;
import policy.nano.Report;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class AdSdkTest extends AdTestBase {
    /**
     * The ad that a splash load produced, or null when the page failed.
     */
    private AdWrapper<ViewAd> loaded;

    @Before
    public void setUp() {
        // noFillPlacements is static, so entries left by an earlier test would otherwise still
        // block placements.
        WindAds.noFillPlacements.clear();
    }

    /** Stores the configuration where policy updates put it, and loads it as the app does. */
    private void storeAndLoad(UniAdsProto$AdsConfiguration config) {
        // Writes the serialized configuration into the ads page, then hands AdSdk the bytes read
        // back, so the round trip through AppPrefs is part of the test.
        AppPrefs.getInstance(app).getPage("page_ads_configuration").edit()
                .putBytes("key_ads_configuration", MessageNano.toByteArray(config)).commit();
        AdSdk.getInstance().updateConfiguration(AppPrefs.getInstance(app).getPage("page_ads_configuration")
                .getBytes("key_ads_configuration", null));
    }

    /** Loads the splash page as SplashActivity does. */
    private void loadSplash() throws Exception {
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        assertNotNull(loader);
        loaded = load(loader);
    }

    /**
     * eCPM and price key get the same number, so a placement's price is the one given.
     */
    private static UniAdsProto$AdsPlacement sigmob(String id, int ecpm) {
        return placement(Ad.AdProvider.SIGMOB, id, ecpm, ecpm);
    }

    private UniAdsProto$AdsConfiguration twoPriceConfig() {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 7;
        config.name = app.getPackageName();
        UniAdsProto$AdsConfiguration defaults = defaultConfig();
        // Provider parameters come from the bundled defaults, so the Sigmob provider is set up as
        // in a real configuration.
        config.providers = defaults.providers;
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "splash_express";
        page.layout = Ad.AdType.SPLASH.value;
        // The cheaper placement is listed first, so a win for sig_high shows that order comes from
        // price, not from position.
        page.placements = new UniAdsProto$AdsPlacement[]{sigmob("sig_low", 100), sigmob("sig_high", 300)};
        config.pages = new UniAdsProto$AdsPage[]{page};
        return config;
    }

    /**
     * Finds the ads configuration among the bundled default preference items and parses it; a
     * parse error or a missing entry fails the test.
     */
    private static UniAdsProto$AdsConfiguration defaultConfig() {
        try {
            for (com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem item : PreferenceStorageFactory.INSTANCE.buildStorage(true).items) {
                if (item.key.equals("key_ads_configuration")) {
                    return UniAdsProto$AdsConfiguration.parseFrom(item.getBytesValue());
                }
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        throw new AssertionError("no ads configuration in the defaults");
    }

    /**
     * events and eventParams are filled together, so index i of one matches index i of the other;
     * each placement result becomes "placement:state".
     */
    private List<String> placementResults() {
        List<String> results = new ArrayList<>();
        for (int i = 0; i < events.size(); i++) {
            if (events.get(i).equals("event_ad_placement_result")) {
                results.add(eventParams.get(i).get("placement") + ":" + eventParams.get(i).get("state"));
            }
        }
        return results;
    }

    @Test
    public void bundledDefaultsLoadTheSplashAndItsShowReachesTrackerAndReport() throws Exception {
        // Installs the bundled default storage as the dynamic storage, before any policy has been
        // fetched.
        AppPrefs.getInstance(app).setDynamicStorage(PreferenceStorageFactory.INSTANCE.buildStorage(true));
        AdSdk.getInstance().updateConfiguration(AppPrefs.getInstance(app).getPage("page_ads_configuration")
                .getBytes("key_ads_configuration", null));
        // The defaults must enable the splash page, or the load below would not be tried.
        assertTrue(AppPrefs.getInstance(app).getPage("splash_express").getBoolean("key_enable", false));

        loadSplash();
        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.SIGMOB, ad.getAdsProvider());
        ad.registerCallback(recorder);
        // The ad view is attached to a set-up activity's layout, and idling the looper lets the
        // show happen.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();

        // Finds the first show event and checks the parameters stored at the same index.
        int show = events.indexOf("event_ad_show");
        assertTrue(show >= 0);
        assertEquals("splash_express", eventParams.get(show).get("page_name"));
        assertEquals(Ad.AdProvider.SIGMOB, eventParams.get(show).get("ad_provider"));
        // The placeholder's "Skip" closes the splash.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ad.getAdsView()).getChildAt(0);
        frame.getChildAt(1).performClick();
        assertTrue(callbacks.contains("dismiss"));
        assertTrue(events.contains("event_ad_dismiss"));

        // The show is also reported to the ad report server.
        long end = System.currentTimeMillis() + 5000;
        while (server.received("/cm/ad-report").isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        List<MatrixProto$HttpProtoRequest> reports = server.received("/cm/ad-report");
        assertEquals(1, reports.size());
        // The payload is an AdReportRequest; the asserts check the type, ad ID and reason code
        // sent for a splash show.
        Report.AdReportRequest report = MessageNano.mergeFrom(new Report.AdReportRequest(), reports.get(0).payload);
        assertEquals(1, report.reportType);
        assertEquals("splash_express", report.adId);
        assertEquals(6, report.reasonCode);
    }

    @Test
    public void higherPricedPlacementLoadsFirst() throws Exception {
        storeAndLoad(twoPriceConfig());
        loadSplash();
        // Only sig_high is tried, and it fills.
        assertEquals("sig_high", loaded.get().getAdsPlacement());
        assertEquals(List.of("sig_high:loaded"), placementResults());
    }

    @Test
    public void noFillFallsBackToTheLowerPrice() throws Exception {
        WindAds.noFillPlacements.add("sig_high");
        storeAndLoad(twoPriceConfig());
        loadSplash();
        assertEquals("sig_low", loaded.get().getAdsPlacement());
        // The higher price is tried first and fails, then the lower one loads.
        assertEquals(List.of("sig_high:failed", "sig_low:loaded"), placementResults());
    }

    @Test
    public void noFillEverywhereFailsThePage() throws Exception {
        WindAds.noFillPlacements.add("sig_high");
        WindAds.noFillPlacements.add("sig_low");
        storeAndLoad(twoPriceConfig());
        loadSplash();
        // With both placements unfilled, no ad comes back and the failure listener fires.
        assertNull(loaded);
        assertTrue(failed);
    }

    @Test
    public void preloadedAdIsTakenByALaterCachedOnlyLoad() {
        storeAndLoad(twoPriceConfig());
        // Preloads the page with no listener; idling the looper lets sig_high fill and be cached.
        AdSdk.getInstance().getTemplateAds("splash_express").load();
        shadowOf(Looper.getMainLooper()).idle();
        // From here on any new request gets no fill, so a later success must come from the cache.
        WindAds.noFillPlacements.add("sig_high");
        WindAds.noFillPlacements.add("sig_low");

        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        loader.setLoadListener(new AdLoadListener<ViewAd>() {
            @Override
            public void onLoadSuccess(AdWrapper<ViewAd> wrapper) {
                loaded = wrapper;
            }

            @Override
            public void onLoadFailure() {
                failed = true;
            }
        });
        // A zero timeout leaves no time for a new request, so only an already cached ad can
        // satisfy this load.
        loader.setTimeoutMillis(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("sig_high", loaded.get().getAdsPlacement());
    }

    @Test
    public void sigmobRewardVideoNoFillFailsThePage() throws Exception {
        WindAds.noFillPlacements.add("sig_reward");
        // A one-page reward video configuration that uses the default Sigmob provider parameters.
        configure(page("reward_video", Ad.AdType.REWARD_VIDEO, sigmob("sig_reward", 100)), defaultConfig().providers);
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("reward_video");
        assertNull(load(loader));
        assertTrue(failed);
        // The single placement is tried once and reported as failed.
        assertEquals(List.of("sig_reward:failed"), placementResults());
    }
}
