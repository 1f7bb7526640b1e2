/*
 * Brings a Robolectric test to the state after first-run consent: it builds the consent screen,
 * clicks its confirm button and runs what that click posted to the main looper.
 */
package start;

import android.app.Activity;

import com.bellevo.cleanandroid.function.extActivity.PrivacyPolicyActivity;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.MatrixPreferences;

import org.robolectric.Robolectric;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/**
 * For tests that run with the manifest's App: gives consent the way a first-time user does, by
 * tapping "agree" on the consent screen, which stores it and starts the App's consent-bound part.
 */
public final class Consent {
    private Consent() {
    }

    /**
     * Call this before building a screen that needs consent.
     */
    public static void agree() {
        // MatrixPreferences keeps its store statically: let it open this test's own, so consent lands there
        MatrixPreferences.preferences = null;
        Activity screen = Robolectric.buildActivity(PrivacyPolicyActivity.class).setup().get();
        screen.findViewById(R.id.btn_confirm).performClick();
        // Runs the main-looper tasks that the click posted, so their effects are in place before
        // agree returns.
        ShadowLooper.idleMainLooper();
        // takes the splash restart off the started-activity queue, so a test's next look finds its own
        Shadows.shadowOf(screen).getNextStartedActivity();
    }
}
