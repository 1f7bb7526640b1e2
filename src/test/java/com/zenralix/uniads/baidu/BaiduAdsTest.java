package com.zenralix.uniads.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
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

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.ads.api.AdLifecycleListener;
import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import app.ads2.PreferenceStorageFactory;
import app.prefs.AppPrefs;
import localserver.ServiceStubServer;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaiduAdsTest {
    private final List<String> events = new ArrayList<>();
    private Application app;
    private ServiceStubServer server;
    private AdWrapper<?> loaded;
    private View scrollable;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        BDAdConfig.noFillPlacements.clear();
        AdSdk.manager = null;
        AdSdk.init(app, (name, params) -> events.add(name));
    }

    @After
    public void tearDown() {
        // recycled here, not by a later test's collection of it
        if (loaded != null) {
            loaded.recycle();
        }
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
        server.stop();
    }

    private <T extends Ad> void load(AdLoader<T> loader, Activity activity) {
        loader.show(activity);
        loader.setOption(AdRegistry.scrollableViewListenerKey, (AdRegistry.ScrollableViewListener) view -> scrollable = view);
        loader.setLoadListener(new AdLoadListener<T>() {
            @Override
            public void onLoadSuccess(AdWrapper<T> wrapper) {
                loaded = wrapper;
            }

            @Override
            public void onLoadFailure() {
            }
        });
        loader.setTimeoutMillis(10000L);
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(com.zenralix.uniads.R.id.baidu_content_express_top_text_view)).getText().toString();
    }

    @Test
    public void homeContentPageListsTheFeedAndLoadsTheNextPageOnLoadMore() {
        AppPrefs.getInstance(app).setDynamicStorage(PreferenceStorageFactory.INSTANCE.buildStorage(true));
        AdSdk.getInstance().updateConfiguration(AppPrefs.getInstance(app).getPage("page_ads_configuration")
                .getBytes("key_ads_configuration", null));
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        root.setId(View.generateViewId());
        activity.setContentView(root);

        load(AdSdk.getInstance().getExpressAds("home_content"), activity);
        assertNotNull(loaded);
        FragmentAd ad = (FragmentAd) loaded.get();
        assertEquals(Ad.AdProvider.BAIDU, ad.getAdsProvider());
        activity.getSupportFragmentManager().beginTransaction().replace(root.getId(), ad.getAdsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) scrollable;
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Channel 1022, page 1, item 1", firstTitle(list));
        assertTrue(events.contains("event_ad_show"));

        // A drag upwards at the end of the list asks for the next page, which is appended.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        View refresher = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = list.findViewHolderForAdapterPosition(19).itemView.findViewById(com.zenralix.uniads.R.id.baidu_content_express_top_text_view);
        assertEquals("Channel 1022, page 2, item 10", last.getText().toString());
    }

    private static UniAdsProto$AdsPlacement baidu(String id, int ecpm) {
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = id;
        placement.base.ecpm = ecpm;
        placement.base.priceKey = ecpm;
        placement.base.providerValue = Ad.AdProvider.BAIDU.value;
        placement.base.sampleRate = 100;
        return placement;
    }

    @Test
    public void splashFallsBackOnNoFillShowsAndDismisses() {
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 5;
        config.name = app.getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.BAIDU.value;
        provider.appId = "bd_app";
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "splash_express";
        page.layout = Ad.AdType.SPLASH.value;
        page.placements = new UniAdsProto$AdsPlacement[]{baidu("bd_low", 100), baidu("bd_high", 300)};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
        BDAdConfig.noFillPlacements.add("bd_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(AdSdk.getInstance().getTemplateAds("splash_express"), activity);
        assertNotNull(loaded);
        ViewAd ad = (ViewAd) loaded.get();
        assertEquals("bd_low", ad.getAdsPlacement());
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
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.ViewGroup) ad.getAdsView()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "click", "dismiss"), callbacks);
    }
}
