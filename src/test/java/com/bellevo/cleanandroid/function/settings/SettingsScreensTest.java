/*
 * Exercises the settings screen and the pages it opens, reaching it the way a user does: @Before
 * agrees to consent, builds MainActivity, selects the Me tab, taps the settings icon and builds
 * the activity that tap started. Every test then works from the settings field, using tap for
 * entries whose started intent is enough and open when the started page itself must be built and
 * inspected. Toasts and dialogs are read through ShadowToast and ShadowDialog, and the main looper
 * is drained or advanced after clicks so posted work has run before the assertions.
 */
package com.bellevo.cleanandroid.function.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bellevo.cleanandroid.function.extActivity.PrivacyPolicyActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.main.SplashActivity;
import com.bellevo.cleanandroid.function.outside.NewsWebActivity;
import com.fileandroid.server.ctsward.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zenralix.matrix.DeviceUtils;
import com.zenralix.matrix.MatrixPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;
import app.prefs.AppPrefs;

import start.Consent;

/** Settings and the pages it links, reached from the Me tab as the app does. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Set once per test by openSettingsFromTheMeTab; every helper and test below reads it.
     */
    private Activity settings;

    @Before
    public void openSettingsFromTheMeTab() {
        Consent.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One second lets MainActivity finish startup before the tab is switched.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ((BottomNavigationView) main.findViewById(R.id.menu_bar)).setSelectedItemId(R.id.action_me);
        main.findViewById(R.id.iv_setting).performClick();
        settings = open(main);
        // Checked with instanceof rather than the class name, so a subclass of SettingsActivity
        // also passes.
        assertTrue(settings instanceof SettingsActivity);
    }

    /** Builds the activity that the given one started last. */
    static Activity open(Activity from) {
        // Pops the next started intent, so calling this when nothing was started throws a
        // NullPointerException on getComponent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) loadClass(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // Draining the looper lets the page's posted startup work run before it is returned.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Turns a missing class into an AssertionError, so open and its callers need no throws clause.
     */
    private static Class<?> loadClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Clicks a settings view and returns the intent it started, or null when the click started
     * nothing, as with the update check.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void eachEntryOpensItsPage() {
        // The two arrays are parallel: each row id must open NewsWebActivity with the URL string
        // at the same index.
        int[] web = {R.id.service_terms, R.id.privacy_policy, R.id.tv_app_permission, R.id.tv_personal_phone_info, R.id.tv_third_party_service};
        int[] urls = {R.string.terms_of_service_page_url, R.string.privacy_policy_page_url, R.string.app_permission_page_url,
                R.string.collect_user_info_page_url, R.string.third_part_server_page_info};
        for (int i = 0; i < web.length; i++) {
            Intent intent = tap(web[i]);
            assertEquals(NewsWebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(settings.getString(urls[i]), intent.getStringExtra("url"));
        }
        // The privacy policy is tapped again and this time built, to check that the WebView
        // actually loads the URL it was given.
        settings.findViewById(R.id.privacy_policy).performClick();
        NewsWebActivity page = (NewsWebActivity) open(settings);
        assertEquals(settings.getString(R.string.privacy_policy_page_url), shadowOf((android.webkit.WebView) page.findViewById(R.id.wv_news)).getLastLoadedUrl());

        // The update check starts nothing; its result is only a toast.
        tap(R.id.tv_check_for_updates);
        assertEquals(settings.getString(R.string.no_upgrade_version), ShadowToast.getTextOfLatestToast());
        assertEquals(FeedbackActivity.class.getName(), tap(R.id.tv_feed_back).getComponent().getClassName());
        assertEquals(PermissionsSettingActivity.class.getName(), tap(R.id.permission_settings).getComponent().getClassName());
        assertEquals(AdSetUpActivity.class.getName(), tap(R.id.tv_use_setting).getComponent().getClassName());
    }

    @Test
    public void feedbackAsksForContentThenClosesAfterItsToast() {
        settings.findViewById(R.id.tv_feed_back).performClick();
        Activity feedback = open(settings);
        feedback.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper();
        // Sending with no content shows the invalid-content toast.
        assertEquals(feedback.getString(R.string.feedback_content_invalid), ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("The scan is slow");
        ((EditText) feedback.findViewById(R.id.et_contacts)).setText("user@example.com");
        feedback.findViewById(R.id.btn_send).performClick();
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        // After a valid send the page is still open at 400 ms and closed by 600 ms with the
        // success toast shown, so its delayed close falls between those two times.
        assertFalse(feedback.isFinishing());
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        assertEquals(feedback.getString(R.string.feedback_result_success), ShadowToast.getTextOfLatestToast());
        assertTrue(feedback.isFinishing());
    }

    @Test
    public void permissionsShowGrantedAndDeniedAndATapOpensAppDetails() {
        // One permission granted and one denied, so both the granted and the denied labels are
        // covered.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        settings.findViewById(R.id.permission_settings).performClick();
        Activity permissions = open(settings);
        assertEquals(permissions.getString(R.string.permission_granted), ((TextView) permissions.findViewById(R.id.tv_permission_phone_state)).getText().toString());
        assertEquals(permissions.getString(R.string.permission_denied), ((TextView) permissions.findViewById(R.id.tv_permission_storage_state)).getText().toString());

        permissions.findViewById(R.id.permission_storage_desc).performClick();
        Intent details = shadowOf(permissions).getNextStartedActivity();
        // Tapping the storage row opens the system app-details settings for this package.
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", details.getAction());
        assertEquals("package:" + permissions.getPackageName(), details.getDataString());
    }

    @Test
    public void chargeProtectTurnsOnAtOnceAndOffOnlyThroughItsDialog() {
        // the row shows once the policy has lifted the verify mode
        AppPrefs.get(settings).getPreferences().edit().putBoolean("key_is_verify", false).apply();
        settings.findViewById(R.id.permission_settings).performClick();
        Activity permissions = open(settings);
        // The row is visible only once that flag is false.
        assertEquals(View.VISIBLE, permissions.findViewById(R.id.permission_charging_protection).getVisibility());
        permissions.findViewById(R.id.iv_charging_state).performClick();
        // Turning the mode on takes one tap and is stored at once; the default of false in this
        // read shows the true came from storage.
        assertTrue(AppStoreHolder.instance.getBoolean(PermissionsSettingActivity.KEY_CHARGE_PROTECT_MODE, false));

        permissions.findViewById(R.id.iv_charging_state).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Turning it off first shows a dialog, and until that dialog is confirmed the stored mode
        // stays true.
        assertTrue(AppStoreHolder.instance.getBoolean(PermissionsSettingActivity.KEY_CHARGE_PROTECT_MODE, false));
        dialog.findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        // The default of true in this read shows the false came from storage and not from a
        // missing key.
        assertFalse(AppStoreHolder.instance.getBoolean(PermissionsSettingActivity.KEY_CHARGE_PROTECT_MODE, true));
    }

    @Test
    public void debugModeDumpsThePolicyAndShowsTheDeviceInfo() {
        MatrixPreferences.setDebugMode(settings, true);
        File download = new File(Environment.getExternalStorageDirectory(), "Download");
        // The test creates Download itself before the tap that writes the dump.
        download.mkdirs();
        settings.findViewById(R.id.iv_app_icon).performClick();

        // Dumps are matched by the policy_ prefix and the .proto suffix, and exactly one must
        // exist.
        File[] dumps = download.listFiles((dir, name) -> name.startsWith("policy_") && name.endsWith(".proto"));
        assertEquals(1, dumps.length);
        assertTrue(readText(dumps[0]).contains("ad configuration:"));
        // The latest dialog's message must include the Android ID as DeviceUtils reports it.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString()
                .contains("AndroidID:" + DeviceUtils.getAndroidId(settings)));
    }

    /**
     * Reads the whole file as UTF-8, turning an IOException into an AssertionError.
     */
    private static String readText(File file) {
        try {
            return new String(java.nio.file.Files.readAllBytes(file.toPath()), "UTF-8");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void revokingConsentBringsTheConsentScreenBackOnTheNextStart() {
        settings.findViewById(R.id.tv_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_cancel).performClick();
        // The logout dialog is cancelled and must close before authorisation is revoked through
        // its own dialog.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        settings.findViewById(R.id.tv_unauth).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm).performClick();

        // A fresh splash, built without the launcher intent, must route to the consent page again;
        // 5 s lets its timers start that page.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals(PrivacyPolicyActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
