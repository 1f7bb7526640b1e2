/*
 * Exercises the ad screens through the paths the app uses to open them. start records consent and
 * builds MainActivity. next turns the latest Intent an activity started into a set-up controller
 * of the named class, which is how each test follows a screen to the one it opens. Full-screen ads
 * appear as dialogs; shownAd reads the latest one and dismissing it closes the ad. The main looper
 * is idled in measured steps to pin the delay a screen waits before finishing. finishPage opens
 * the garbage-clean finish page through NewRecommandActivity's launcher, the start of the reward
 * and return-ad tests.
 */
package com.bellevo.cleanandroid.function.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import app.ads2.AdPageLauncher;
import app.click.AppStoreHolder;
import app.prefs.AppPrefs;

import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.exit.AppExitAdActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.settings.AdSetUpActivity;
import com.bellevo.cleanandroid.function.settings.UniAdsTestActivity;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.jaredrummler.materialspinner.MaterialSpinner;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.uniads.AdSdk;
import com.zenralix.uniads.internal.UniAdsManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import start.Consent;

/** The ad screens, each opened the way the app opens it. */
@RunWith(RobolectricTestRunner.class)
public class AdScreensTest {
    /**
     * Built fresh before each test, so back presses and menu state start from a new home screen.
     */
    private MainActivity main;

    @Before
    public void start() {
        Consent.agree();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second of looper time lets the home screen's delayed startup work run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private static ActivityController<? extends Activity> next(Activity from) {
        // getNextStartedActivity removes the Intent from the queue, so the next call sees the
        // following start.
        Intent intent = shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Idling runs what the new screen posted during setup, such as starting an ad load.
            ShadowLooper.idleMainLooper();
            return controller;
        } catch (ClassNotFoundException e) {
            // The Intent named a class that cannot be loaded.
            throw new AssertionError(e);
        }
    }

    /** The finish page a garbage clean opens (from a notification or popup when launchSplash). */
    private Activity finishPage(boolean launchSplash) {
        NewRecommandActivity.Companion.launchSimple(main, "Cleaned", "100 MB", null, null,
                CleanFeature.GARBAGE_CLEAN, null, "feature", null, launchSplash);
        // Returns the finish page itself, built from the Intent the launcher started.
        return next(main).get();
    }

    /** The stand-in's full-screen video, shown as a dialog over the screen. */
    private static Dialog shownAd() {
        Dialog ad = ShadowDialog.getLatestDialog();
        assertNotNull(ad);
        // The dialog must still be showing, not merely created.
        assertTrue(ad.isShowing());
        return ad;
    }

    @Test
    public void deepCleanRewardVideoReturnsItsResultAfterTheAdClosesAndTheFinishPageGoesOn() {
        Activity page = finishPage(false);
        // The deep clean entry starts the reward screen for a result.
        page.findViewById(R.id.rl_deep_clean).performClick();
        // peek leaves the Intent queued, so next(page) can still take it; the request is kept to
        // deliver the result later.
        Intent sent = shadowOf(page).peekNextStartedActivityForResult().intent;
        Activity award = next(page).get();
        // Dismissing the dialog closes the video without any interaction with the ad.
        shownAd().dismiss();
        // the video was closed without an interaction with the ad: the page waits 3 s, then answers
        ShadowLooper.idleMainLooper(2900, TimeUnit.MILLISECONDS);
        // At 2.9 s the screen is still open.
        assertFalse(award.isFinishing());
        // At 3.1 s it must have finished, so the 3 s wait is pinned within 0.2 s.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(award.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(award).getResultCode());
        Intent result = shadowOf(award).getResultIntent();
        // AWARD_FAILED because the ad was never interacted with; the 0 default would fail this
        // check if the status were missing.
        assertEquals(AwardVideoActivity.AWARD_FAILED, result.getIntExtra(AwardVideoActivity.RESULT_STATUS, 0));
        // The page key tells the caller which page's reward this answer belongs to.
        assertEquals("deep_clean_enter_reward", result.getStringExtra(AwardVideoActivity.INTENT_AD_PAGE_KEY));

        // the finish page takes the answer for its page and opens the deep clean's own finish page
        shadowOf(page).receiveResult(sent, Activity.RESULT_OK, result);
        // The result makes the finish page start another page of its own.
        Intent deepCleanFinish = shadowOf(page).getNextStartedActivity();
        // recommend_type carries the ordinal of the feature whose finish page is opened.
        assertEquals(CleanFeature.DEEP_CLEAN.ordinal(), deepCleanFinish.getIntExtra("recommend_type", -1));
        assertTrue(page.isFinishing());
    }

    @Test
    public void returnFullScreenAdShowsClosesAndOpensMain() {
        Activity page = finishPage(true);
        // Back on a page opened with launchSplash starts the return ad screen.
        page.onBackPressed();
        ActivityController<? extends Activity> controller = next(page);
        Activity screen = controller.get();
        assertTrue(screen instanceof FullScreenAdActivity);
        shownAd().dismiss();
        // Idling lets the screen react to the closed ad before it is checked.
        ShadowLooper.idleMainLooper();
        assertTrue(screen.isFinishing());
        // After the ad the screen opens MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void returnAdThatFailsToFillStillClosesAndOpensMain() {
        // Adding the code id makes loads for it return no fill; the static set is cleared in
        // finally so other tests still get ads.
        TTAdSdk.noFillCodeIds.add("clean_garbage_return_standalone");
        try {
            Activity page = finishPage(true);
            page.onBackPressed();
            Activity screen = next(page).get();
            // Five seconds of looper time covers the failed load being reported and handled.
            ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
            assertTrue(screen.isFinishing());
            assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        } finally {
            TTAdSdk.noFillCodeIds.clear();
        }
    }

    @Test
    public void enabledPageWithNoConfiguredAdClosesTheSpinnerScreen() {
        String page = "page_without_ads_standalone";
        // Enables a page for which no ad is configured.
        AppPrefs.get(main).getPagePreferences(page).edit().putBoolean("key_enable", true).commit();
        // The launcher must see the page as enabled, or the test would not reach the screen's
        // no-ad path.
        assertTrue(AdPageLauncher.isEnabled(page));
        FullScreenAdActivity.Companion.start(main, page, false);
        Activity screen = next(main).get();
        assertTrue(screen instanceof FullScreenAdActivity);
        // The screen finishes during setup because there is no ad to load.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void fullScreenAdScreenBringsItsTaskForwardOnRestart() {
        Activity page = finishPage(false);
        page.onBackPressed();
        ActivityController<? extends Activity> controller = next(page);
        // Restarting the screen after it stopped goes through onRestart.
        controller.pause().stop().restart();
        Intent sent = shadowOf(controller.get()).getNextStartedActivity();
        // On restart the screen starts FrontStartActivity.
        assertEquals(FrontStartActivity.class.getName(), sent.getComponent().getClassName());
        // FrontStartActivity finishes inside onCreate.
        assertTrue(Robolectric.buildActivity(FrontStartActivity.class, sent).create().get().isFinishing());
    }

    @Test
    public void secondBackOnMainOpensTheExitAdWhichClosesTwoSecondsAfterTheAd() {
        // the home functions not yet offered today come first (one per back), then the double back
        for (int i = 0; i < 4; i++) {
            main.onBackPressed();
            // Idling after each back runs what that back posted before the next one.
            ShadowLooper.idleMainLooper();
        }
        // Only the latest started Intent is read, so earlier starts do not matter here.
        Intent sent = shadowOf(main).getNextStartedActivity();
        assertEquals(AppExitAdActivity.class.getName(), sent.getComponent().getClassName());
        Activity exit = Robolectric.buildActivity(AppExitAdActivity.class, sent).setup().get();
        shownAd().dismiss();
        // At 1.9 s after the ad closes the exit screen is still open.
        ShadowLooper.idleMainLooper(1900, TimeUnit.MILLISECONDS);
        assertFalse(exit.isFinishing());
        // At 2.1 s it has finished, which pins the two-second delay.
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertTrue(exit.isFinishing());
    }

    /** Settings, opened from the Me tab. */
    private Activity settings() {
        ((BottomNavigationView) main.findViewById(R.id.menu_bar)).setSelectedItemId(R.id.action_me);
        // The settings icon is only reached after switching to the Me tab.
        main.findViewById(R.id.iv_setting).performClick();
        return next(main).get();
    }

    @Test
    public void adSettingsSwitchTurnsPersonalisedAdsOffInTheStoreAndTheSdk() {
        Activity settings = settings();
        // This entry opens the ad setup screen.
        settings.findViewById(R.id.tv_use_setting).performClick();
        Activity screen = next(settings).get();
        assertTrue(screen instanceof AdSetUpActivity);
        // One tap turns personalised ads off.
        screen.findViewById(R.id.ll_ad_switch).performClick();

        // The store flag defaults to true here, so false proves the tap wrote it.
        assertFalse(AppStoreHolder.instance.getBoolean("is_show_allow_recommend_switch", true));
        // The same choice reaches the ad SDK.
        assertTrue(((UniAdsManager) AdSdk.getInstance()).isPersonalAdDisabled());
        // The label is the switch text formatted with the "off" word.
        assertEquals(screen.getString(R.string.setting_switch_text, screen.getString(R.string.setting_switch_off)),
                ((TextView) screen.findViewById(R.id.tv_setting_switch)).getText().toString());
    }

    @Test
    public void adTestScreenInDebugModeLoadsTheChosenPlacementOfTheDemoConfiguration() {
        // Debug mode is set before settings is opened, so the version tap opens the ad test
        // screen.
        MatrixPreferences.setDebugMode(main, true);
        Activity settings = settings();
        settings.findViewById(R.id.tv_app_version).performClick();
        UniAdsTestActivity screen = (UniAdsTestActivity) next(settings).get();
        // Loads the demo configuration from the screen's menu.
        shadowOf(screen).clickMenuItem(R.id.load_demo);
        // The version after the demo load, against which the placement load is measured.
        int version = AdSdk.getInstance().getPolicyVersion();

        MaterialSpinner pages = screen.findViewById(R.id.ads_page);
        int page = -1;
        for (int i = 0; i < pages.getItems().size(); i++) {
            // Keeps the last page whose label starts with "splash_express ".
            if (String.valueOf(pages.getItems().get(i)).startsWith("splash_express ")) {
                page = i;
            }
        }
        // as the spinners report a choice: the page, then its one placement (after the prompt and the waterfall entry)
        pages.setSelectedIndex(page);
        // Setting the index alone is not taken as a pick, so the screen's listener is called with
        // what a user pick would report.
        screen.onItemSelected(pages, page, page, "");
        MaterialSpinner placements = screen.findViewById(R.id.ads_placement);
        assertEquals(3, placements.getItems().size());
        // Index 2 is the page's one placement, after the prompt and the waterfall entry.
        placements.setSelectedIndex(2);
        screen.onItemSelected(placements, 2, 2, "");
        screen.findViewById(R.id.load_ads).performClick();
        ShadowLooper.idleMainLooper();

        // Loading one placement raises the SDK's policy version by exactly one over the demo
        // version.
        assertEquals(version + 1, AdSdk.getInstance().getPolicyVersion());
        // Both toasts the screen shows, for a successful load and for showing the ad, must have
        // appeared.
        assertTrue(ShadowToast.showedToast("广告加载成功"));
        assertTrue(ShadowToast.showedToast("广告展示"));
        // Exactly one ad view ends up in the container.
        assertEquals(1, ((ViewGroup) screen.findViewById(R.id.ads_container)).getChildCount());
    }
}
