/*
 * Checks the three outcomes of AdPageLauncher.showAd for one page by rewriting the shared defaults
 * between calls. switchPage builds a policy storage holding the page's enable flag and a
 * one-minute interval, then hands it to AppPrefs.updateDefaults. The continued counter records
 * each run of the next runnable, so the expected total after each call shows whether showAd went
 * straight on or waited for the ad first.
 */
package app.ads2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import app.prefs.AppPrefs;

/**
 * A full-screen page as the screens show it, with the App's stored ads configuration, switched by
 * the policy.
 */
@RunWith(RobolectricTestRunner.class)
public class AdPageLauncherTest {
    private static final String PAGE = "app_exit_standalone";

    @Test
    public void aPageShowsItsAdOnlyWhenSwitchedOnAndOutsideItsInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] continued = {0};
        Runnable next = () -> continued[0]++;

        // Each switchPage call passes a higher revision than the one before, 2 and then 3.
        switchPage(2, false);
        AdPageLauncher.showAd(activity, PAGE, next);
        assertEquals("a switched-off page goes straight on", 1, continued[0]);

        switchPage(3, true);
        AdPageLauncher.showAd(activity, PAGE, next);
        assertEquals("a switched-on page waits for its ad's load", 1, continued[0]);
        // Five seconds of looper time pass without real waiting; by then next has run, taking the
        // count from 1 to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(2, continued[0]);

        // as the ad's show does
        AdPageLauncher.markShown(PAGE);
        AdPageLauncher.showAd(activity, PAGE, next);
        assertEquals("inside its interval the page goes straight on", 3, continued[0]);
    }

    /** As a fetched policy does (PolicyManager.update). */
    private static void switchPage(long revision, boolean enabled) {
        PreferenceProto$PreferenceStorage policy = new PreferenceProto$PreferenceStorage();
        policy.revision = revision;
        PreferenceProto$TimeInterval interval = new PreferenceProto$TimeInterval();
        // A step of 60000 ms is one minute, so after markShown the page stays inside its interval
        // for the rest of the test.
        interval.step = 60_000L;
        policy.items = new PreferenceProto$PreferenceItem[]{
                new PreferenceItemBuilder().setPage(PAGE).setType(11).setKey("key_enable").setValue(enabled).build(),
                new PreferenceItemBuilder().setPage(PAGE).setPersistent(true).setType(31).setKey("key_interval").setValue(interval).build()};
        // The storage goes to the AppPrefs of the Robolectric application, the same context the
        // activity belongs to.
        AppPrefs.getInstance(RuntimeEnvironment.getApplication()).updateDefaults(policy);
    }
}
