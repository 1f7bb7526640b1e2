/*
 * Runs BAIDU-provider ads through the SDK facade under Robolectric. The first test builds a
 * content-express page from stored preferences and checks that its fragment feed loads a second
 * page on a drag. The second builds a two-placement splash and checks that it falls back from a
 * no-fill placement. Both tests go through the local load helper, which stores the loaded wrapper
 * and the handed-over scrollable view in fields that the assertions then read. Main-looper work
 * runs only when the test calls idle, so each UI step is followed by an idle before its effects
 * are checked.
 */
package com.zenralix.uniads.baidu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.List;

import app.ads.api.AdLoadListener;
import app.ads.api.AdLoader;
import app.ads.api.FragmentAd;
import app.ads.api.ViewAd;
import app.ads2.PreferenceStorageFactory;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class BaiduAdsTest extends AdTestBase {
    /**
     * Set only by the load listener on success, so it stays null when loading fails; the tests
     * catch that with assertNotNull.
     */
    private AdWrapper<?> loaded;
    /**
     * Filled through the scrollableViewListenerKey option when the ad hands over its list; the
     * content test casts it to RecyclerView.
     */
    private View scrollable;

    @Before
    public void setUp() {
        // noFillPlacements is static on BDAdConfig, so without this a no-fill mark added by one
        // test would carry into the next.
        BDAdConfig.noFillPlacements.clear();
    }

    @After
    public void tearDown() {
        // recycled here, not by a later test's collection of it
        if (loaded != null) {
            loaded.recycle();
        }
    }

    /**
     * Gives the activity to the loader, registers the scroll and load listeners, then starts the
     * load with a 10 s timeout. It drains the main looper afterwards so that results posted there
     * have arrived before it returns. A failure is ignored and leaves loaded null.
     */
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

    /**
     * Reads the top text of the first attached child, so it sees the first item only while the
     * list is at its start.
     */
    private static String firstTitle(RecyclerView list) {
        return ((TextView) list.getChildAt(0).findViewById(com.zenralix.uniads.R.id.baidu_content_express_top_text_view)).getText().toString();
    }

    @Test
    public void homeContentPageListsTheFeedAndLoadsTheNextPageOnLoadMore() {
        // The configuration bytes come from the stored preferences page rather than from
        // configure(), so dynamic storage has to be in place before they are read.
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
        // commitNow attaches the fragment at once, and the idle that follows lets its views be
        // created before the list is read.
        activity.getSupportFragmentManager().beginTransaction().replace(root.getId(), ad.getAdsFragment()).commitNow();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = (RecyclerView) scrollable;
        assertEquals(10, list.getAdapter().getItemCount());
        assertEquals("Channel 1022, page 1, item 1", firstTitle(list));
        assertTrue(events.contains("event_ad_show"));

        // A drag upwards at the end of the list asks for the next page, which is appended.
        list.scrollToPosition(9);
        shadowOf(Looper.getMainLooper()).idle();
        // The gesture goes to the list's parent: down at y 400, moves to 200 and then 100, up at
        // 100. That is a 300 px upward drag within 30 ms, made at the end of the list.
        View refresher = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 400, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 100, 200, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 100, 100, 0));
        refresher.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idle();
        // The second page of 10 is appended, giving 10 + 10 = 20 items, so position 19 is that
        // page's tenth item.
        assertEquals(20, list.getAdapter().getItemCount());
        list.scrollToPosition(19);
        shadowOf(Looper.getMainLooper()).idle();
        TextView last = list.findViewHolderForAdapterPosition(19).itemView.findViewById(com.zenralix.uniads.R.id.baidu_content_express_top_text_view);
        assertEquals("Channel 1022, page 2, item 10", last.getText().toString());
    }

    @Test
    public void splashFallsBackOnNoFillShowsAndDismisses() {
        // Two BAIDU placements with eCPM 100 and 300. bd_high is marked no-fill below, so the load
        // has to fall back to bd_low.
        configure(page("splash_express", Ad.AdType.SPLASH, placement(Ad.AdProvider.BAIDU, "bd_low", 100, 100),
                placement(Ad.AdProvider.BAIDU, "bd_high", 300, 300)), provider(Ad.AdProvider.BAIDU, "bd_app"));
        BDAdConfig.noFillPlacements.add("bd_high");

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        load(AdSdk.getInstance().getTemplateAds("splash_express"), activity);
        assertNotNull(loaded);
        ViewAd ad = (ViewAd) loaded.get();
        assertEquals("bd_low", ad.getAdsPlacement());
        ad.registerCallback(recorder);
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.ViewGroup) ad.getAdsView()).getChildAt(0).performClick();
        // Advances the looper clock 5 s after the click so that delayed work posted by the ad,
        // including the dismiss the assertion expects, gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(List.of("show", "click", "dismiss"), callbacks);
    }
}
