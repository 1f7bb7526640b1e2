/*
 * Drives the DP content-express page under Robolectric with two widget kinds. A news widget's list
 * is handed over and shown; a single-video widget's load is forced to fail. The private configure
 * builds a one-placement page around the given content case and widget message and registers it
 * with a DP provider entry. Each test then loads through the base class's load helper and checks
 * either the wrapper, recorded callbacks and handed-over list, or the failure.
 */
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
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;
import com.zenralix.uniads.proto.nano.UniAdsProto$AdsPlacement;
import com.zenralix.uniads.proto.nano.UniAdsProto$ContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPContentExpressParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPNewsWidgetParams;
import com.zenralix.uniads.proto.nano.UniAdsProto$DPSingleVideoParams;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import app.ads.api.AdLoader;
import app.ads.api.ViewAd;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class DPContentTest extends AdTestBase {
    /**
     * Set through the scrollableViewListenerKey option when the ad hands over its list.
     */
    private View scrollable;

    /**
     * Sets contentCase and content as a pair on the DP params, then sets the placement's value and
     * case number. The page is always named finish_news_content, and the placement always
     * dp_content.
     */
    private void configure(int contentCase, MessageNano widget) {
        UniAdsProto$AdsPlacement placement = placement(Ad.AdProvider.DP, "dp_content", 0, 0);
        UniAdsProto$ContentExpressParams content = new UniAdsProto$ContentExpressParams();
        content.dpParams = new UniAdsProto$DPContentExpressParams();
        content.dpParams.contentCase = contentCase;
        content.dpParams.content = widget;
        placement.value = content;
        placement.valueCase_ = 11;
        configure(page("finish_news_content", Ad.AdType.CONTENT_EXPRESS, placement), provider(Ad.AdProvider.DP, "dp_app"));
    }

    @Test
    public void newsContentPageShowsItsItemsAndHandsOverItsList() throws Exception {
        UniAdsProto$DPNewsWidgetParams news = new UniAdsProto$DPNewsWidgetParams();
        news.eighthFlag = true; // one channel
        news.ninthText = "news_local";
        configure(2, news);

        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AdLoader<ViewAd> loader = AdSdk.getInstance().getTemplateAds("finish_news_content");
        // The listener is registered before load, so the list is captured whenever the ad hands it
        // over.
        loader.setOption(AdRegistry.scrollableViewListenerKey, (AdRegistry.ScrollableViewListener) view -> scrollable = view);
        AdWrapper<ViewAd> loaded = load(loader);

        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        assertEquals(Ad.AdProvider.DP, ad.getAdsProvider());
        ad.registerCallback(recorder);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();

        // Attaching the view and idling yields exactly one show callback and no dismiss.
        assertEquals(List.of("show"), callbacks);
        assertTrue(scrollable instanceof RecyclerView);
        RecyclerView list = (RecyclerView) scrollable;
        assertTrue(list.getChildCount() > 0);
        // The first child is cast straight to TextView, so each news row is expected to be a plain
        // text view, with titles numbered from 1.
        assertEquals("News 1", ((TextView) list.getChildAt(0)).getText().toString());
    }

    @Test
    public void singleVideoCardThatFailsToLoadFailsThePage() throws Exception {
        configure(4, new UniAdsProto$DPSingleVideoParams());
        // noFill is a static flag on DPSdk. The finally resets it even if load throws, so later
        // tests are not left with failing loads.
        DPSdk.noFill = true;
        AdWrapper<ViewAd> loaded;
        try {
            loaded = load(AdSdk.getInstance().getTemplateAds("finish_news_content"));
        } finally {
            DPSdk.noFill = false;
        }
        // A failed page load gives a null wrapper and sets the base class's failed flag.
        assertNull(loaded);
        assertTrue(failed);
    }
}
