package com.zenralix.uniads.umeng;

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
import com.umeng.union.UMUnionSdk;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$PushNotificationParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$UMengPushNotificationParams;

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
public class UMengAdsTest {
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
        UMUnionSdk.noFill = false;
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void pushNotificationAdLoadsShowsAndCloses() {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 3;
        config.name = app.getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.UMENG.value;
        UniAdsProto$UMengProviderParams umeng = new UniAdsProto$UMengProviderParams();
        umeng.appKey = "umeng_key";
        provider.setUMeng(umeng);
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = "umeng_push";
        placement.base.ecpm = 100;
        placement.base.priceKey = 100;
        placement.base.providerValue = Ad.AdProvider.UMENG.value;
        placement.base.sampleRate = 100;
        UniAdsProto$PushNotificationParams push = new UniAdsProto$PushNotificationParams();
        push.umengParams = new UniAdsProto$UMengPushNotificationParams();
        placement.value = push;
        placement.valueCase_ = 13;
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "push_notification";
        page.layout = Ad.AdType.PUSH_NOTIFICATION.value;
        page.placements = new UniAdsProto$AdsPlacement[]{placement};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));

        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("push_notification");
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
        assertEquals(Ad.AdProvider.UMENG, ad.getAdsProvider());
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
        ViewGroup view = (ViewGroup) ad.getAdsView();
        // Title, text, then the close mark.
        view.getChildAt(2).performClick();
        assertEquals(List.of("show", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }
}
