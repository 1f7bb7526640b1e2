/*
 * Runs the antivirus flow under Robolectric against a local stub server. Each test starts the
 * server, puts its address in the system property named by ProtoHttpClient.SERVER_PROPERTY and
 * installs fake packages. It then goes from the home screen to AntiVirusActivity and polls until
 * the result fragment appears. The server and the property must be in place before the scan screen
 * is set up, because the scan runs with no further action after setup. The server field is shared
 * with tearDown, which undoes both so that no test sees another test's server.
 */
package com.bellevo.cleanandroid.function.antivirus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;
import com.zenralix.matrix.ProtoHttpClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import belrilia.CleanItems;
import localserver.ServiceStubServer;
import start.Consent;

/** The home grid's virus entry scans the installed apps through the check-virus server. */
@RunWith(RobolectricTestRunner.class)
public class AntiVirusScanTest {
    /**
     * Set by each test, and still null if a test fails before creating it, which tearDown allows
     * for.
     */
    private ServiceStubServer server;

    @After
    public void tearDown() {
        if (server != null) server.stop();
        // Cleared even when no server was made, so the address never carries over into a later
        // test.
        System.clearProperty(ProtoHttpClient.SERVER_PROPERTY);
    }

    /**
     * Registers a package with one signature built from the given hex string, with version and
     * applicationInfo filled in so code that reads them finds values.
     */
    private static void install(String pkg, String signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "1.0";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.signatures = new Signature[]{new Signature(signature)};
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    private static MainActivity startMain() {
        Consent.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // One simulated second lets the tasks posted during setup run, so the grid has laid-out
        // view holders before it is tapped.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return main;
    }

    /** Taps the virus entry of the home grid and returns the screen it starts. */
    private static Intent tapVirusEntry(MainActivity main) {
        RecyclerView grid = main.findViewById(R.id.recycler_fun);
        int position = -1;
        // The loop keeps the last index whose id equals the virus type; if nothing matches,
        // position stays -1.
        for (int i = 0; i < CleanItems.getItems().size(); i++) {
            if (CleanItems.getItems().get(i).getId() == CleanItems.getVirusType()) position = i;
        }
        // findViewHolderForAdapterPosition only returns holders that are laid out, so the virus
        // tile must be on screen after startMain's idle.
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // The tap only records the started intent and nothing launches it, so the caller has to
        // build the next screen itself.
        return shadowOf(main).getNextStartedActivity();
    }

    private static AntiVirusActivity openScan(MainActivity main) {
        Intent intent = tapVirusEntry(main);
        // On the first visit no clean has happened yet, so the tap must lead to the scan screen
        // rather than the finish page.
        assertEquals(AntiVirusActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(AntiVirusActivity.class, intent).setup().get();
    }

    /**
     * Polls up to 300 times. Each pass moves the main looper 200 ms and sleeps 20 ms so background
     * work can post back. That allows at most 60 simulated seconds and about 6 real seconds before
     * the AssertionError.
     */
    private static Fragment awaitResult(AntiVirusActivity scan) throws Exception {
        for (int i = 0; i < 300; i++) {
            Fragment shown = scan.getSupportFragmentManager().findFragmentById(R.id.fl_container);
            if (shown instanceof AntiVirusScanResultFragment) return shown;
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        throw new AssertionError("no scan result");
    }

    @Test
    public void scanListsTheFlaggedAppAndCleaningReachesTheFinishPage() throws Exception {
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        // Only com.example.bad is flagged, so of the two packages installed below, only that one
        // may appear in the result list.
        server.flagVirus("com.example.bad");
        install("com.example.bad", "0a0b");
        install("com.example.good", "0c0d");

        MainActivity main = startMain();
        AntiVirusActivity scan = openScan(main);
        Fragment result = awaitResult(scan);
        // All installed apps go out in a single check-virus request, not one request per package.
        assertEquals(1, server.received("/cm/check-virus").size());
        RecyclerView list = result.getView().findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        TextView title = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_title);
        assertEquals("com.example.bad", title.getText().toString());

        // Cleaning from the result page must end the scan screen; the loop below waits up to 300
        // passes of 200 ms for isFinishing.
        result.getView().findViewById(R.id.tv_action).performClick();
        for (int i = 0; i < 300 && !scan.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // The finish page may be NewRecommandActivity or a subclass of it, hence isAssignableFrom
        // rather than comparing names.
        Intent finish = shadowOf(scan).getNextStartedActivity();
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(finish.getComponent().getClassName())));
        // within two hours of a clean the entry goes straight to the finish page
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The same home activity is tapped a second time, and now the intent must skip the scan.
        Intent again = tapVirusEntry(main);
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(again.getComponent().getClassName())));
    }

    @Test
    public void withTheServerDownTheScanEndsWithNoRiskListed() throws Exception {
        server = new ServiceStubServer();
        System.setProperty(ProtoHttpClient.SERVER_PROPERTY, server.start());
        // Stopping the server right away leaves its address in the property with nothing
        // listening, so the check-virus call fails.
        server.stop();
        install("com.example.bad", "0a0b");

        Fragment result = awaitResult(openScan(startMain()));
        RecyclerView list = result.getView().findViewById(R.id.recyclerView);
        // A failed request ends in an empty list with the no-risk notice, not an error screen.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.anti_virus_no_risk),
                ((TextView) result.getView().findViewById(R.id.tv_virus_size_notice)).getText().toString());
    }
}
