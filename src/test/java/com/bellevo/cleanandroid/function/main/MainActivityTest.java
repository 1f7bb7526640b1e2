/*
 * Tests MainActivity as reached after consent. openMain launches the splash with its ad unfilled,
 * lets it time out, and launches the intent it started, so MainActivity gets the same intent as in
 * real use. The tests cover the bottom menu and its pages, with and without the news tab, and the
 * first-run permission flow. They also cover the back-press sequence that offers functions before
 * exit, and the ad that shows when a tab switches or after staying on the screen.
 */
package com.bellevo.cleanandroid.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity;
import com.bellevo.cleanandroid.function.clean.garbage.GarbageCleanActivity;
import com.bellevo.cleanandroid.function.exit.AppExitAdActivity;
import com.bellevo.cleanandroid.function.news.NewsFragment;
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity;
import com.bellevo.cleanandroid.ui.widget.BottomMenuView;
import com.fileandroid.server.ctsward.R;
import com.sigmob.windad.WindAds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

import app.prefs.AppPrefs;
import start.Consent;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** After consent: the splash (its ad not filled) opens MainActivity with the intent it builds. */
    public static MainActivity openMain() throws Exception {
        // The splash placement is made to return no fill, so the splash moves on instead of
        // waiting for an ad.
        WindAds.noFillPlacements.add("splash_express");
        Activity splash = SplashConsentTest.launch(SplashConsentTest.launcherIntent());
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        // Clearing the set lets later placements, such as the tab-switch ad, fill again.
        WindAds.noFillPlacements.clear();
        // The next started activity is the one the splash opened after its 3 s of idling.
        return (MainActivity) SplashConsentTest.launch(Shadows.shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void tabsSwitchPagesAndTheSwitchShowsItsAd() throws Exception {
        Consent.agree();
        MainActivity main = openMain();
        BottomMenuView menu = main.findViewById(R.id.menu_bar);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // Without news there are three menu items and three pages.
        assertEquals(3, menu.getMenu().size());
        assertEquals(3, pager.getAdapter().getCount());
        Dialog before = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.action_me).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Me is the third page, at index 2.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(menu.getMenu().findItem(R.id.action_me).isChecked());
        // switch_tab_standalone: the stand-in full-screen ad shows in its own dialog
        assertNotSame(before, ShadowDialog.getLatestDialog());
        menu.findViewById(R.id.action_manager).performClick();
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void newsTabShowsWhenNotInVerifyMode() throws Exception {
        Consent.agree();
        // The flag is committed synchronously before MainActivity reads it.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getStore().edit().putBoolean("key_is_verify", false).commit();
        MainActivity main = openMain();
        BottomMenuView menu = main.findViewById(R.id.menu_bar);
        ViewPager pager = main.findViewById(R.id.main_pager);
        // With verify mode off, the news tab appears as a fourth menu item.
        assertEquals(4, menu.getMenu().size());
        menu.findViewById(R.id.action_news).performClick();
        // News sits at index 2, moving Me after it.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(((androidx.fragment.app.FragmentPagerAdapter) pager.getAdapter()).getItem(2) instanceof NewsFragment);
    }

    @Test
    public void firstRunAsksPermissionsThenOpensThePhoneManagerOnce() throws Exception {
        Consent.agree();
        MainActivity main = openMain();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the first-run permissions dialog (PermissionsDialog's layout)
        assertTrue(dialog.findViewById(R.id.ll_storage) != null);
        // Confirming dismisses the dialog and starts the system permission request.
        dialog.findViewById(R.id.btn_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        String[] asked = Shadows.shadowOf(main).getLastRequestedPermission().requestedPermissions;
        // The phone-state permission is asked first.
        assertEquals(Manifest.permission.READ_PHONE_STATE, asked[0]);
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
        // A zero-filled array reports every permission as granted, since PERMISSION_GRANTED is 0.
        int[] granted = new int[asked.length];
        main.onRequestPermissionsResult(1, asked, granted);
        Intent next = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneManagerActivity.class.getName(), next.getComponent().getClassName());
        // Drains every recorded start so the next check sees only what the second result starts.
        while (Shadows.shadowOf(main).getNextStartedActivity() != null) {
            // the permission request's own intent
        }
        main.onRequestPermissionsResult(1, asked, granted);
        // A second grant result opens nothing, so the phone manager opens only once.
        assertNull(Shadows.shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void backOffersTodaysFunctionsFirstThenExitsOnDoubleBack() throws Exception {
        Consent.agree();
        MainActivity main = openMain();
        main.onBackPressed();
        assertEquals(GarbageCleanActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        main.onBackPressed();
        assertEquals(AntiVirusActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // Three seconds pass before the next press, so it is not treated as a quick second press.
        ShadowSystemClock.advanceBy(3, TimeUnit.SECONDS);
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // The first press after the offered functions only shows a toast and leaves the activity
        // open.
        assertEquals("再次点击退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // A second press straight after the toast opens the exit ad and finishes MainActivity.
        assertEquals(AppExitAdActivity.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }

    @Test
    public void stayingOnMainShowsTheTimedAd() throws Exception {
        Consent.agree();
        openMain();
        Dialog before = ShadowDialog.getLatestDialog();
        // Ninety seconds on the screen are enough for the timed ad to open a new dialog.
        ShadowLooper.idleMainLooper(90, TimeUnit.SECONDS);
        assertNotSame(before, ShadowDialog.getLatestDialog());
    }
}
