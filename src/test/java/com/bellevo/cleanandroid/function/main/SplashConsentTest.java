/*
 * Drives the launcher flow under Robolectric by building each activity from the intent the
 * previous one started, so the chain splash, consent page, splash again, MainActivity is followed
 * as the app itself starts it. launch turns an explicit intent into a set-up activity and drains
 * the main looper, next pops the most recent started intent, and find searches a view tree by
 * text. Static state outlives a single test (MatrixPreferences.preferences,
 * WindAds.noFillPlacements, Consent), so setUp and launchFirstTime reset it before a test relies
 * on it. Timed transitions are reached by advancing the looper clock explicitly.
 */
package com.bellevo.cleanandroid.function.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellevo.cleanandroid.function.extActivity.PrivacyPolicyActivity;
import com.bellevo.cleanandroid.function.outside.NewsWebActivity;
import com.fileandroid.server.ctsward.R;
import com.sigmob.windad.WindAds;
import com.zenralix.matrix.MatrixPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.bootstrap.AppBootstrap;
import start.Consent;

/** The launcher's path: consent screen while consent is pending, then the splash and MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashConsentTest {
    /**
     * The Robolectric application, used to read string resources and to check that bootstrap
     * recorded this same instance.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The no-fill set is static, so clearing it keeps one test's no-fill placement from
        // suppressing the ad in the next test.
        WindAds.noFillPlacements.clear();
    }

    /**
     * Resolves the class from the intent's component name, so only explicit intents work. setup()
     * runs create, start and resume, and idling the looper afterwards runs whatever the activity
     * posted during startup, such as its hand-off to the next screen.
     */
    static Activity launch(Intent intent) throws Exception {
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /** The launcher's splash with consent pending in this test's own storage. */
    private static Activity launchFirstTime() throws Exception {
        // Clears the static preferences reference so consent is read from this test's storage
        // rather than from whatever an earlier test left cached in it.
        MatrixPreferences.preferences = null;
        return launch(launcherIntent());
    }

    /**
     * The component's package is the one that also holds R, not SplashActivity's Java package;
     * launch reads only the class name from it.
     */
    static Intent launcherIntent() {
        return new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.fileandroid.server.ctsward", SplashActivity.class.getName());
    }

    /**
     * Each call pops one entry from the shadow's queue of started intents, so calling it twice for
     * one start loses that start, and it returns null once the queue is empty.
     */
    private static Intent next(Activity activity) {
        return Shadows.shadowOf(activity.getApplication()).getNextStartedActivity();
    }

    @Test
    public void agreeingStoresConsentInitialisesAppAndReachesMain() throws Exception {
        Activity splash = launchFirstTime();
        // The first launch must hand off to the consent page and finish itself, instead of going
        // on to the splash ad.
        Intent toConsent = next(splash);
        assertEquals(PrivacyPolicyActivity.class.getName(), toConsent.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        Activity consent = launch(toConsent);
        CharSequence text = ((TextView) consent.findViewById(R.id.tv_desc)).getText();
        // The consent text must mention the app name taken from resources.
        assertTrue(text.toString().contains(app.getString(R.string.app_name)));
        consent.findViewById(R.id.btn_confirm).performClick();
        // Draining the looper lets anything the confirm handler posted run before the checks:
        // consent must be stored and bootstrap must have recorded the application as appContext.
        ShadowLooper.idleMainLooper();
        assertTrue(MatrixPreferences.isUserAgreementAllowed(app));
        assertSame(app, AppBootstrap.appContext);
        assertTrue(consent.isFinishing());

        // After agreeing, the consent page starts the splash again rather than MainActivity
        // directly.
        Intent again = next(consent);
        assertEquals(SplashActivity.class.getName(), again.getComponent().getClassName());
        Activity splash2 = launch(again);
        // the stand-in splash ad closes itself after 5 s; the splash then opens MainActivity
        ShadowLooper.idleMainLooper(6, TimeUnit.SECONDS);
        // Six seconds covers the 5 s self-close plus whatever the splash posts after it.
        assertEquals(MainActivity.class.getName(), next(splash2).getComponent().getClassName());
    }

    @Test
    public void refusingLeavesConsentPendingAndBackIsBlocked() throws Exception {
        // Splash and consent page in one line; the splash's own hand-off is already asserted in
        // the first test.
        Activity consent = launch(next(launchFirstTime()));
        // the privacy policy link opens its page
        TextView desc = consent.findViewById(R.id.tv_desc);
        // The description must carry exactly two URL spans, and index 1 is the one that opens the
        // privacy policy.
        URLSpan[] links = ((Spanned) desc.getText()).getSpans(0, desc.getText().length(), URLSpan.class);
        assertEquals(2, links.length);
        // onClick is called directly instead of simulating a touch on the text; the span must open
        // NewsWebActivity in the app with the policy URL in the url extra.
        links[1].onClick(desc);
        Intent web = next(consent);
        assertEquals(NewsWebActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(app.getString(R.string.privacy_policy_page_url), web.getStringExtra("url"));
        // Back is swallowed while consent is pending: the page stays open.
        consent.onBackPressed();
        assertFalse(consent.isFinishing());
        consent.findViewById(R.id.btn_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(consent.isFinishing());
        // Cancel finishes the page without starting anything, not even the splash, and consent
        // stays unset.
        assertNull(next(consent));
        assertFalse(MatrixPreferences.isUserAgreementAllowed(app));
    }

    @Test
    public void splashShowsItsAdAndOpensMainWhenTheAdIsSkipped() throws Exception {
        // Consent is granted up front, so the splash skips the consent page and goes to its ad.
        Consent.agree();
        Activity splash = launch(launcherIntent());
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        ViewGroup holder = splash.findViewById(R.id.splash_holder);
        // At 4 s, still under the 5 s self-close, the ad view sits in the holder and nothing has
        // been started yet.
        assertEquals(1, holder.getChildCount());
        assertNull(next(splash));
        // The skip control is looked up by its visible text inside the holder.
        View skip = find(holder, "Skip");
        skip.performClick();
        ShadowLooper.idleMainLooper();
        Intent main = next(splash);
        // Skipping leads straight to MainActivity and finishes the splash.
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void withoutAdTheSplashStaysThreeSeconds() throws Exception {
        Consent.agree();
        // Marking the splash placement as no-fill makes the splash wait out its own timer instead
        // of showing an ad.
        WindAds.noFillPlacements.add("splash_express");
        Activity splash = launch(launcherIntent());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Two seconds is not enough and three is, which places the fallback delay in the range
        // from 2 s exclusive to 3 s inclusive.
        assertNull(next(splash));
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(MainActivity.class.getName(), next(splash).getComponent().getClassName());
    }

    /**
     * Depth-first, pre-order search returning the first TextView whose text equals text;
     * contentEquals compares characters, so spanned text matches a plain string. Returns null when
     * nothing matches.
     */
    static View find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
