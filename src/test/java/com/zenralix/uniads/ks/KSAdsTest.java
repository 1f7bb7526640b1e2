package com.zenralix.uniads.ks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.protobuf.nano.MessageNano;
import com.kwad.sdk.api.KsAdSDK;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
public class KSAdsTest {
    private final List<String> events = new ArrayList<>();
    private final List<String> callbacks = new ArrayList<>();
    private Application app;
    private ServiceStubServer server;
    private AdWrapper<ViewAd> loaded;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        KsAdSDK.noFillPosIds.clear();
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private static UniAdsProto$AdsPlacement ks(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = ecpm;
        placement.base.providerValue = Ad.AdProvider.KS.value;
        placement.base.sampleRate = 100;
        return placement;
    }

    @Test
    public void splashFallsBackOnNoFillShowsAndSkips() {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 3;
        config.name = app.getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.KS.value;
        provider.appId = "ks_app";
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "splash_express";
        page.layout = Ad.AdType.SPLASH.value;
        page.placements = new UniAdsProto$AdsPlacement[]{ks("2001", 100), ks("2002", 300)};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
        KsAdSDK.noFillPosIds.add(2002L);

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
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.KS, ad.getAdsProvider());
        assertEquals("2001", ad.getAdsPlacement());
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
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        // The placeholder's "Skip" closes the splash.
        ((ViewGroup) ad.getAdsView()).getChildAt(1).performClick();
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }
}
