package com.zenralix.uniads.gdt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.qq.e.comm.managers.GDTAdSdk;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$GDTVideoOption;
import com.zenralix.uniads.proto.nano.UniAdsProto$InterstitialExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$MediaCacheParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class GdtAdsTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private AdWrapper<FullScreenAd> loaded;

    private ServiceStubServer server;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        GDTAdSdk.noFillPlacements.clear();
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private static UniAdsProto$AdsPlacement gdt(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = ecpm;
        placement.base.providerValue = Ad.AdProvider.GDT.value;
        placement.base.sampleRate = 100;
        UniAdsProto$InterstitialExpressParams params = new UniAdsProto$InterstitialExpressParams();
        params.gdtVideoOption = new UniAdsProto$GDTVideoOption();
        params.mediaCacheParams = new UniAdsProto$MediaCacheParams();
        placement.value = params;
        placement.valueCase_ = 7;
        return placement;
    }

    @Test
    public void interstitialFallsBackOnNoFillShowsAndClosesBackToTheCaller() {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 3;
        config.name = app.getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.GDT.value;
        provider.appId = "gdt_app";
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "interstitial_express";
        page.layout = Ad.AdType.INTERSTITIAL_EXPRESS.value;
        page.placements = new UniAdsProto$AdsPlacement[]{gdt("gdt_low", 100), gdt("gdt_high", 300)};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(com.google.protobuf.nano.MessageNano.toByteArray(config));
        GDTAdSdk.noFillPlacements.add("gdt_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("interstitial_express");
        assertNotNull(loader);
        loader.show(activity);
        loader.setLoadListener(new AdLoadListener<FullScreenAd>() {
            @Override
            public void onLoadSuccess(AdWrapper<FullScreenAd> wrapper) {
                loaded = wrapper;
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.setTimeoutMillis(10000L);
        shadowOf(Looper.getMainLooper()).idle();

        assertNotNull(loaded);
        FullScreenAd ad = loaded.get();
        assertEquals(Ad.AdProvider.GDT, ad.getAdsProvider());
        assertEquals("gdt_low", ad.getAdsPlacement());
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
        ad.show(activity);
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }
}
