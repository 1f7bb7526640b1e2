/*
 * Checks that MemoryAccelerateViewModel lists the apps that usage stats show as recently used, and
 * then stops them. The test grants the usage-stats app op and installs three packages through the
 * shadow package manager. It records usage for two of them and for the test app itself, and
 * expects only the used, non-system, foreign package to be listed. After startSpeedUp it waits for
 * the clean-complete flag. It then checks which package the shadow ActivityManager saw stopped and
 * that the count fell to 0.
 */
package com.torsavio.library.function.memory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.os.Process;

import app.bootstrap.AppBootstrap;
import appinfo.AppItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.util.List;
import java.util.function.BooleanSupplier;

/** Super boost: the apps used in the last seconds are listed (not system apps, not this app) and stopped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MemoryAccelerateViewModelTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Installs a package whose ApplicationInfo carries the given flags; FLAG_SYSTEM marks the one
     * that must be left out.
     */
    private void install(String packageName, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.flags = flags;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    private void used(String packageName, long now) {
        UsageStatsManager usage = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // Each record spans from five seconds to one second before now, so every recorded package
        // was last used one second before the test's now.
        shadowOf(usage).addUsageStats(UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder
                .newBuilder().setPackageName(packageName).setFirstTimeStamp(now - 5000).setLastTimeStamp(now - 1000).build());
    }

    /**
     * Polls up to 400 times at 50 ms (about 20 seconds), idling the main looper each round, and
     * fails the test if the condition still does not hold.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheRecentlyUsedAppsAndStopsThem() throws Exception {
        // Only the app context is set here, not the full init the clean tests use.
        AppBootstrap.initializer.setAppContext(app);
        // The usage-stats app op is set to allowed for this uid and package before any usage is
        // read.
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        install("com.example.game", 0);
        install("com.example.dialer", ApplicationInfo.FLAG_SYSTEM);
        // com.example.idle has no usage record, so it must not be listed.
        install("com.example.idle", 0);
        long now = System.currentTimeMillis();
        used("com.example.game", now);
        used("com.example.dialer", now);
        // The test app's own usage is recorded so that leaving it out is actually checked.
        used(app.getPackageName(), now);

        MemoryAccelerateViewModel model = new MemoryAccelerateViewModel();
        model.loadMemoryAppInfo();
        await(() -> model.getMemoryAppInfo().getValue() != null);
        List<AppItem> apps = model.getMemoryAppInfo().getValue();
        // Of the three used packages the dialer is a system app and the third is this app, which
        // leaves only the game.
        assertEquals(1, apps.size());
        assertEquals("com.example.game", apps.get(0).getPackageName());

        model.startSpeedUp();
        await(() -> Boolean.TRUE.equals(model.getCleanCompleteAppState().getValue()));
        ActivityManager am = (ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE);
        // The shadow records the package last passed to killBackgroundProcesses.
        assertEquals("com.example.game", shadowOf(am).getBackgroundPackage());
        // Stopping the listed app brings the count to 0.
        assertEquals(Integer.valueOf(0), model.getMemoryAppCount().getValue());
    }
}
