package com.zenralix.uniads.dp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.sdk.dp.DPSdk;
import com.google.protobuf.nano.MessageNano;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsConfiguration;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPage;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsProviderParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$BaseAdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPNewsWidgetParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPSingleVideoParams;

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

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DPContentTest {
    private AdWrapper<ViewAd> loaded;
    private View scrollable;
    private boolean failed;

    private void configure(int contentCase, MessageNano widget) {
        AdSdk.manager = null;
        AdSdk.init(RuntimeEnvironment.getApplication(), (name, params) -> { });
        UniAdsProto$AdsConfiguration config = new UniAdsProto$AdsConfiguration();
        config.version = 1;
        config.name = RuntimeEnvironment.getApplication().getPackageName();
        UniAdsProto$AdsProviderParams provider = new UniAdsProto$AdsProviderParams();
        provider.providerType = Ad.AdProvider.DP.value;
        provider.appId = "dp_app";
        config.providers = new UniAdsProto$AdsProviderParams[]{provider};
        UniAdsProto$AdsPlacement placement = new UniAdsProto$AdsPlacement();
        placement.base = new UniAdsProto$BaseAdsPlacement();
        placement.base.placementId = "dp_content";
        placement.base.providerValue = Ad.AdProvider.DP.value;
        placement.base.sampleRate = 100;
        UniAdsProto$ContentExpressParams content = new UniAdsProto$ContentExpressParams();
        content.dpParams = new UniAdsProto$DPContentExpressParams();
        content.dpParams.contentCase = contentCase;
        content.dpParams.content = widget;
        placement.value = content;
        placement.valueCase_ = 11;
        UniAdsProto$AdsPage page = new UniAdsProto$AdsPage();
        page.name = "finish_news_content";
        page.layout = Ad.AdType.CONTENT_EXPRESS.value;
        page.placements = new UniAdsProto$AdsPlacement[]{placement};
        config.pages = new UniAdsProto$AdsPage[]{page};
        AdSdk.getInstance().updateConfiguration(MessageNano.toByteArray(config));
    }

    private void load(AdLoader<ViewAd> loader) {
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
        loader.setTimeoutMillis(10000L);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void newsContentPageShowsItsItemsAndHandsOverItsList() {
        UniAdsProto$DPNewsWidgetParams news = new UniAdsProto$DPNewsWidgetParams();
        news.eighthFlag = true; // one channel
        news.ninthText = "news_local";
        configure(2, news);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("finish_news_content");
        loader.setOption(AdRegistry.scrollableViewListenerKey, (AdRegistry.ScrollableViewListener) view -> scrollable = view);
        load(loader);

        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.DP, ad.getAdsProvider());
        List<String> callbacks = new ArrayList<>();
        ad.registerCallback(new AdLifecycleListener() {
            @Override
            public void onAdShow(Ad a) {
                callbacks.add("show");
            }

            @Override
            public void onAdDismiss(Ad a) {
            }

            @Override
            public void onAdInteraction(Ad a) {
            }
        });
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show"), callbacks);
        assertTrue(scrollable instanceof RecyclerView);
        RecyclerView list = (RecyclerView) scrollable;
        assertTrue(list.getChildCount() > 0);
        assertEquals("News 1", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void singleVideoCardThatFailsToLoadFailsThePage() {
        configure(4, new UniAdsProto$DPSingleVideoParams());
        DPSdk.noFill = true;
        try {
            load(AdSdk.getInstance().getTemplateAds("finish_news_content"));
        } finally {
            DPSdk.noFill = false;
        }
        assertNull(loaded);
        assertTrue(failed);
    }
}
