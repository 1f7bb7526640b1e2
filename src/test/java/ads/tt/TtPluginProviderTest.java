/*
 * Runs the TT ad provider end to end under Robolectric. setUp waits for AdSdk.executor's queued
 * work, clears TTAdSdk's no-fill list and feeds AdSdk the ads configuration from the bundled
 * default storage. Each test then asks AdSdk for a page's loader, loads it through AdTestBase's
 * load helper and checks the ad it yields. The reward and feed tests drive the ad on a real
 * activity and compare the ordered callbacks list. The interstitial test configures its own page,
 * and the no-fill test expects load to give null.
 */
package ads.tt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.zenralix.uniads.Ad;
import com.zenralix.uniads.AdRegistry;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.AdTestBase;
import com.zenralix.uniads.AdWrapper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.FutureTask;

import app.ads.api.AdLoader;
import app.ads.api.FullScreenAd;
import app.ads.api.ViewAd;
import app.ads2.PreferenceStorageFactory;
import app.prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class TtPluginProviderTest extends AdTestBase {
    @Before
    public void setUp() throws Exception {
        // The last test's ad reports read the app's preferences on the report thread, with that test's app: let them end first.
        FutureTask<Void> reportsDone = new FutureTask<>(() -> null);
        AdSdk.executor.execute(reportsDone);
        reportsDone.get();
        // The list is static, so a code id added by noFillFailsThePage would otherwise force no
        // fill in every later test.
        TTAdSdk.noFillCodeIds.clear();
        // The bundled defaults, which route the reward, full-screen and feed pages to TT.
        AppPrefs.getInstance(app).setDynamicStorage(PreferenceStorageFactory.INSTANCE.buildStorage(true));
        // The bytes are read after setDynamicStorage, so AdSdk gets the bundled configuration
        // rather than whatever the previous test's storage held.
        AdSdk.getInstance().updateConfiguration(AppPrefs.getInstance(app).getPage("page_ads_configuration")
                .getBytes("key_ads_configuration", null));
    }

    @Test
    public void rewardPageShowsTheTtVideoAndReportsRewardAndClose() throws Exception {
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("deep_clean_enter_reward");
        // The reward listener writes to the same callbacks list that recorder fills, so the final
        // assert checks the order of show, reward and dismiss across both.
        loader.setOption(AdRegistry.rewardVerifyKey, (AdRegistry.RewardVerifyListener)
                (verified, amount, name, code, message) -> callbacks.add("reward:" + verified));
        AdWrapper<FullScreenAd> loaded = load(loader);
        assertNotNull(loaded);
        FullScreenAd ad = loaded.get();
        assertEquals(Ad.AdProvider.TT, ad.getAdsProvider());
        ad.registerCallback(recorder);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ad.show(activity);
        // Runs the main looper's queued work so the dialog that show posts exists before
        // getLatestDialog looks for it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog video = ShadowDialog.getLatestDialog();
        // Dismissing the dialog and idling the looper once more end the video; only after this
        // does the list hold reward and dismiss.
        video.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(List.of("show", "reward:true", "dismiss"), callbacks);
        assertTrue(events.contains("event_ad_show"));
    }

    @Test
    public void feedPageShowsTheTtPlaceholderView() throws Exception {
        AdWrapper<ViewAd> loaded = load(AdSdk.getInstance().getTemplateAds("antivirus_feed_native_express"));
        assertNotNull(loaded);
        ViewAd ad = loaded.get();
        ad.registerCallback(recorder);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        // The view is attached and the looper idled before the click, which is why show comes
        // before click in the expected list.
        root.addView(ad.getAdsView());
        shadowOf(Looper.getMainLooper()).idle();
        ad.getAdsView().performClick();

        assertEquals(List.of("show", "click"), callbacks);
    }

    @Test
    public void interstitialExpressWithoutAspectRatioLoads() throws Exception {
        // A placement with no interstitial params has no ttAspectRatio: the requested height is used.
        configure(page("tt_interstitial", Ad.AdType.INTERSTITIAL_EXPRESS,
                placement(Ad.AdProvider.TT, "tt_interstitial_unit", 100, 100)), provider(Ad.AdProvider.TT, "tt_app"));
        AdLoader<FullScreenAd> loader = AdSdk.getInstance().getStandaloneAds("tt_interstitial");
        // The interstitial is activity-scoped: the caller hands its activity before loading.
        loader.show(Robolectric.buildActivity(Activity.class).setup().get());
        AdWrapper<FullScreenAd> loaded = load(loader);
        assertNotNull(loaded);
        // The type given to page() carries through to the loaded ad.
        assertEquals(Ad.AdType.INTERSTITIAL_EXPRESS, loaded.get().getAdsType());
    }

    @Test
    public void noFillFailsThePage() throws Exception {
        // A code id on this list gets no fill from TTAdSdk, so the page fails: load returns null
        // and failed is set.
        TTAdSdk.noFillCodeIds.add("deep_clean_enter_reward");
        assertNull(load(AdSdk.getInstance().getStandaloneAds("deep_clean_enter_reward")));
        assertTrue(failed);
    }
}
