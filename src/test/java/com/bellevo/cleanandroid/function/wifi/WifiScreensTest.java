/*
 * Drives the Wi-Fi features through the same entry points the app uses: the home grid item for
 * channel optimisation, a finish page's boost card for acceleration, and back handling on the
 * accelerate screen. Scan results are injected through the shadow WifiManager, each screen is
 * built from the intent an earlier screen started, and Robolectric's clock is advanced until each
 * timed run ends. item locates a list row by its text, so clicks go to the row itself rather than
 * to the label inside it.
 */
package com.bellevo.cleanandroid.function.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.click.AppStoreHolder;

import com.bellevo.cleanandroid.function.common.CleanFeature;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowScanResult;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import start.Consent;

/** The Wi-Fi screens as the app reaches them from its start. */
@RunWith(RobolectricTestRunner.class)
public class WifiScreensTest {

    private static ScanResult network(int frequency) {
        // Every result shares one BSSID, WPA2 and -50 dBm; only the SSID and the frequency vary,
        // and the SSID is built from the frequency, so the two 5180 MHz entries are identical.
        return ShadowScanResult.newInstance("net" + frequency, "00:11:22:33:44:55", "[WPA2]", -50, frequency);
    }

    /** The view in the tree showing this text, climbed up to the list item that holds it. */
    private static View item(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            // The text must sit inside a RecyclerView: the climb stops at the row whose parent is
            // the list, and otherwise it reaches a parent that is not a View and the cast throws.
            while (!(view.getParent() instanceof RecyclerView)) {
                view = (View) view.getParent();
            }
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = item(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Returns null when no row shows the text; the accelerate test relies on that to try
        // again.
        return null;
    }

    @Test
    public void channelOptimiseFromTheHomeGridShowsTheLeastCrowdedChannel() {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        wifi.setWifiEnabled(true);
        List<ScanResult> results = new ArrayList<>();
        // 5 GHz channels 36 (twice) and 40 are taken: 44 is the first free one.
        results.add(network(5180));
        results.add(network(5180));
        results.add(network(5200));
        results.add(network(2412));
        shadowOf(wifi).setScanResults(results);

        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The grid entry is clicked through its row, found by its visible label.
        item(main.getWindow().getDecorView(), "WiFi优化").performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiChannelOptimizeActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(WifiChannelOptimizeActivity.class, intent).setup().get();
        // Nine seconds covers the whole optimisation run before its finish page starts.
        ShadowLooper.idleMainLooper(9, TimeUnit.SECONDS);
        Intent finish = shadowOf(screen).getNextStartedActivity();
        // The finish page receives the chosen channel as its describe_focus text.
        assertEquals("44", finish.getStringExtra("describe_focus"));
        assertEquals(app.getString(R.string.wifi_channel_result), finish.getStringExtra("describe"));
        assertTrue(screen.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void accelerateRunsOnceThenTheFinishPageOpensDirectlyForSixHours() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        Activity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A finish page (here after an antivirus scan) offers its two cards at random: open it until the Wi-Fi boost card is one.
        AppStoreHolder.INSTANCE.putLong("key_deep_clean_time", System.currentTimeMillis());
        Intent intent = null;
        // At most 60 attempts; intent stays null until a page shows the boost card, and the loop
        // stops as soon as it is set. If no attempt shows the card, the assertion below throws a
        // NullPointerException.
        for (int attempt = 0; attempt < 60 && intent == null; attempt++) {
            // The page is started from the application context, so its intent is read from the
            // application's shadow rather than from an activity's.
            NewRecommandActivity.Companion.launchSimple(app, "病毒查杀", "您的手机很安全", null, null,
                    CleanFeature.ANTIVIRUS, null, "feature", null, false);
            Intent finishPage = shadowOf(app).getNextStartedActivity();
            Activity page = Robolectric.buildActivity((Class<Activity>) Class.forName(finishPage.getComponent().getClassName()), finishPage).setup().get();
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            View card = item(page.findViewById(R.id.recycler_view), app.getString(R.string.wifi_accelerate));
            if (card != null) {
                card.findViewById(R.id.tv_action_but).performClick();
                intent = shadowOf(page).getNextStartedActivity();
            }
        }
        assertEquals(WiFiAccelerateActivity.class.getName(), intent.getComponent().getClassName());

        Activity screen = Robolectric.buildActivity(WiFiAccelerateActivity.class, intent).setup().get();
        // The run ends within 2 s and starts its own finish page, titled with the feature name and
        // carrying finish_page as its source.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertEquals(main.getString(R.string.wifi_accelerate), finish.getStringExtra("title"));
        assertEquals("finish_page", finish.getStringExtra("source"));
        assertTrue(screen.isFinishing());

        // A second launch soon after a run does not open the accelerate screen; it goes straight
        // to a page with the already-optimised description.
        WiFiAccelerateActivity.Companion.launch(main, "finish_page");
        Intent again = shadowOf(main).getNextStartedActivity();
        assertNotEquals(WiFiAccelerateActivity.class.getName(), again.getComponent().getClassName());
        assertEquals(main.getString(R.string.network_speed_optimized_best), again.getStringExtra("describe"));
    }

    @Test
    public void backOnAccelerateAsksAndStopLeavesAfterTheAd() {
        Consent.agree();
        Activity screen = Robolectric.buildActivity(WiFiAccelerateActivity.class,
                new Intent().putExtra("source", "finish_page")).setup().get();
        screen.onBackPressed();
        // Back during the run does not leave; it opens a dialog that offers to stop.
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().findViewById(R.id.action_stop).performClick();
        // Before the run's own end (1.5 s) the user closes the ad shown on stop.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        // The screen finishes once the ad dialog is dismissed, before the run's own end.
        assertTrue(screen.isFinishing());
    }
}
