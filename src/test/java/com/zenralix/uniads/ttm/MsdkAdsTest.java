package com.zenralix.uniads.ttm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTMediationAdSdk;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MsdkAdsTest {
    private AdWrapper<ViewAd> loaded;

    private static UniAdsProto$AdsPlacement msdk(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = ecpm;
        placement.base.providerValue = Ad.AdProvider.MOBRAIN.value;
        placement.base.sampleRate = 100;
        placement.base.timeoutMillis = 3000;
        return placement;
    }

    @Test
    public void splashPageFallsBackOnNoFillShowsTheMsdkViewAndClosesAtTheLastTick() {
        List<String> events = new ArrayList<>();
        AdSdk.manager = null;
        AdSdk.init(RuntimeEnvironment.getApplication(), (name, params) -> events.add(name));
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 1;
        config.name = RuntimeEnvironment.getApplication().getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.MOBRAIN.value;
        provider.appId = "msdk_app";
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "splash_express";
        page.layout = Ad.AdType.SPLASH.value;
        page.placements = new UniAdsProto$AdsPlacement[]{msdk("msdk_low", 100), msdk("msdk_high", 300)};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
        TTMediationAdSdk.noFillCodeIds.add("msdk_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("splash_express");
        loader.show(activity);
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
        assertEquals(Ad.AdProvider.MOBRAIN, ad.getAdsProvider());
        assertEquals("msdk_low", ad.getAdsPlacement());
        List<String> callbacks = new ArrayList<>();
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
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("show"), callbacks);

        // The countdown ticks 5 s, 4 s, ... each second; the provider ends the splash at the 1 s tick.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertEquals(true, events.contains("event_ad_show"));
    }
}
