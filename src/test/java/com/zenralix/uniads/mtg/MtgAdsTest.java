package com.zenralix.uniads.mtg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.protobuf.nano.MessageNano;
import com.mbridge.msdk.MBridgeSDK;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$MtgProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$SplashParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.ViewAd;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MtgAdsTest {
    private final List<String> events = new ArrayList<>();
    private ServiceStubServer server;
    private AdWrapper<ViewAd> loaded;

    @Before
    public void setUp() throws Exception {
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        MBridgeSDK.noFillUnits.clear();
        MBridgeSDK.bidPrices.clear();
        AdSdk.manager = null;
        AdSdk.init(RuntimeEnvironment.getApplication(), (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private static UniAdsProto$AdsPlacement splash(String id, int ecpm, String unit, boolean bidding) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = ecpm;
        placement.base.providerValue = Ad.AdProvider.MTG.value;
        placement.base.sampleRate = 100;
        UniAdsProto$SplashParams params = new UniAdsProto$SplashParams();
        params.splashToken = unit;
        params.skipEnabled = bidding;
        placement.setSplash(params);
        return placement;
    }

    /** Configures the MTG splash page (currency rate 100) and loads it as SplashActivity does. */
    private void loadSplash(UniAdsProto$AdsPlacement... placements) {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 5;
        config.name = RuntimeEnvironment.getApplication().getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.MTG.value;
        provider.appId = "mtg_app";
        UniAdsProto$MtgProviderParams mtg = new UniAdsProto$MtgProviderParams();
        mtg.providerKey = "mtg_key";
        mtg.scoreThreshold = 100f;
        provider.value = mtg;
        provider.valueCase_ = 12;
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "splash_express";
        page.layout = Ad.AdType.SPLASH.value;
        page.placements = placements;
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
        shadowOf(Looper.getMainLooper()).idle();

        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        assertNotNull(loader);
        loader.setLoadListener(new AdLoadListener<ViewAd>() {
            @Override
            public void onLoadSuccess(AdWrapper<ViewAd> wrapper) {
                loaded = wrapper;
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.setTimeoutMillis(10000L);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(loaded);
    }

    @Test
    public void splashLoadsShowsAndClosesOnSkip() {
        loadSplash(splash("mtg_splash", 100, "unit_splash", false));
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.MTG, ad.getAdsProvider());
        final List<String> callbacks = new ArrayList<>();
        ad.registerCallback(new AdLifecycleListener() {
            @Override
            public void onAdShow(Ad a) {
                callbacks.add("show");
            }

            @Override
            public void onAdDismiss(Ad a) {
                callbacks.add("dismiss");
            }

            @Override
            public void onAdInteraction(Ad a) {
                callbacks.add("click");
            }
        });
        Activity activity = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        // The placeholder's "Skip" closes the splash.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ad.getAdsView()).getChildAt(0);
        frame.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
        assertTrue(events.contains("event_ad_dismiss"));
    }

    @Test
    public void bidOfferJoinsTheWaterfallAndLoadsFromItsToken() {
        MBridgeSDK.bidPrices.put("unit_bid", 5.0);
        loadSplash(splash("mtg_bid", 300, "unit_bid", true), splash("mtg_plain", 100, "unit_plain", false));
        // 5.0 at rate 100 is a bid price of 500: eCPM 5, which only the bid's offer carries.
        assertEquals("mtg_bid", loaded.get().getAdsPlacement());
        assertEquals(5, loaded.get().getAdsEcpm());
    }

    @Test
    public void noBidFallsBackToThePlainPlacement() {
        loadSplash(splash("mtg_bid", 300, "unit_bid", true), splash("mtg_plain", 100, "unit_plain", false));
        assertEquals("mtg_plain", loaded.get().getAdsPlacement());
        assertEquals(100, loaded.get().getAdsEcpm());
    }
}
