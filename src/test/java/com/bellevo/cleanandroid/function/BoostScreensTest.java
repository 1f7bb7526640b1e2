/*
 * Opens boost, super boost, cool-down, power saving and battery check through the same home tiles
 * or intents the app uses, and checks that each ends on a NewRecommandActivity page. Running apps
 * are simulated by installing a package, granting this app the usage-stats app op and adding a
 * recent usage record; the ActivityManager shadow then reports which package was killed. Every
 * activity controller is kept in a list and torn down after the test, and setUp clears the static
 * tap filters and records consent before any screen opens. Waiting is done by advancing the main
 * looper clock while sleeping real time, so background work can finish.
 */
package com.bellevo.cleanandroid.function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Process;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.battery.BatteryCheckActivity;
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity;
import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.cooldown.CoolDownActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.memory.MemoryAccelerateActivity;
import com.bellevo.cleanandroid.function.power.PowerSavingActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowUsageStatsManager;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.ads2.AdPageLauncher;
import app.click.AppStoreHolder;
import app.click.CleanGuard;
import app.click.ClickFilter;
import start.Consent;

/** Boost, super boost, cool-down, power saving and battery check, each reached as the app reaches it. */
@RunWith(RobolectricTestRunner.class)
public class BoostScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller opened by tapTile or open; tearDown pauses, stops and destroys each one in
     * that order.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();
    /**
     * The home screen from the last tapTile; tests use it again to read tiles or tap a second
     * time.
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() throws Exception {
        // The tap filters keep their last tap in statics, which outlive a test here; a new process has none.
        Field last = ClickFilter.class.getDeclaredField("lastClickTimes");
        last.setAccessible(true);
        ((java.util.Map<?, ?>) last.get(ClickFilter.getInstance())).clear();
        last = CleanGuard.class.getDeclaredField("lastStart");
        last.setAccessible(true);
        // Passing null as the receiver sets a static field; the value 0 means no earlier start.
        last.setLong(null, 0L);
        Consent.agree();
    }

    @After
    public void tearDown() {
        // screens left open would keep observing the app's singletons in the next test
        for (ActivityController<?> screen : opened) screen.pause().stop().destroy();
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // At most 600 rounds, each moving the looper clock 100 ms and sleeping 20 ms, so up to 60
        // s of simulated time.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        // Fails the test if the condition is still false after the last round.
        assertTrue(done.getAsBoolean());
    }

    private void runningApp(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        // An ApplicationInfo with the same package name is set, since the install is given a full
        // package record.
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // Usage stats are granted to this app's own uid and package, so it may read the records
        // added below.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis();
        shadowOf((UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE)).addUsageStats(
                UsageStatsManager.INTERVAL_BEST, ShadowUsageStatsManager.UsageStatsBuilder.newBuilder()
                        .setPackageName(packageName).setFirstTimeStamp(now - 5000).setLastTimeStamp(now - 1000).build());
    }

    private String killed() {
        // The shadow keeps only the package passed most recently to killBackgroundProcesses, so a
        // test sees only the last kill.
        return shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).getBackgroundPackage();
    }

    /** Taps a tile of the home grid (R.id.recycler_fun) or the Optimize tab (R.id.recycler_clean). */
    private Intent tapTile(int list, int position) {
        // A new MainActivity is built each call and joins the teardown list.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        opened.add(main);
        // One second of looper time lets the list lay out its children; getChildAt counts only
        // laid-out children, so position must be on screen.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView tiles = main.get().findViewById(list);
        tiles.getChildAt(position).performClick();
        // Null if the tap started nothing; open then fails on getComponent.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    private <T extends Activity> T open(Class<T> type, Intent intent) {
        // The tapped intent must target the expected screen before it is built with that intent.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static void assertFinishPage(Activity screen) throws Exception {
        // Waits until the screen finishes, then checks what it started on the way out.
        await(screen::isFinishing);
        assertFinishPage(shadowOf(screen).getNextStartedActivity());
    }

    private static void assertFinishPage(Intent next) throws Exception {
        // isAssignableFrom also accepts subclasses of NewRecommandActivity, since the intent may
        // name one.
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(next.getComponent().getClassName())));
    }

    @Test
    public void homeBoostStopsTheBackgroundAppsAndTheTileShowsItDone() throws Exception {
        runningApp("com.example.racer");
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        AccelerateActivity boost = open(AccelerateActivity.class, tapTile(R.id.recycler_fun, 0));
        assertFinishPage(boost);
        // The one running app is the package the boost killed.
        assertEquals("com.example.racer", killed());

        // Pausing and resuming rebuilds what the tiles show.
        main.pause().resume(); // back on the home tab: the memory tile reads the recorded boost time
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView tiles = main.get().findViewById(R.id.recycler_fun);
        TextView memory = tiles.getChildAt(0).findViewById(R.id.tv_des);
        assertEquals(boost.getMemFinalPercent() + "%", memory.getText().toString());
        // 0x66000000 is black at alpha 0x66, about 40 % opacity.
        assertEquals(0x66000000, memory.getCurrentTextColor());
    }

    @Test
    public void superBoostStopsThePickedRunningApps() throws Exception {
        runningApp("com.example.chat");
        // Two running apps, so the list is expected to show two rows.
        runningApp("com.example.maps");
        MemoryAccelerateActivity screen = open(MemoryAccelerateActivity.class,
                new Intent(app, MemoryAccelerateActivity.class).putExtra("source", "feature"));
        RecyclerView apps = screen.findViewById(R.id.recycler_view);
        // Waits for both the adapter's count and the laid-out rows, since getChildAt below needs
        // the views.
        await(() -> apps.getAdapter().getItemCount() == 2 && apps.getChildCount() == 2);
        String kept = ((TextView) apps.getChildAt(0).findViewById(R.id.tv_title)).getText().toString();
        apps.getChildAt(1).performClick(); // the user leaves the second app out
        screen.findViewById(R.id.but_action).performClick();
        assertFinishPage(screen);
        // The app left in the list was killed last.
        assertEquals(kept, killed());
    }

    @Test
    public void coolDownReachesTheFinishPage() throws Exception {
        CoolDownActivity screen = open(CoolDownActivity.class,
                new Intent(app, CoolDownActivity.class).putExtra("source", "feature"));
        // Eleven seconds of looper time run past the 10 s cool-down animation.
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // The text has switched to the done string before the finish check.
        assertEquals(app.getString(R.string.cool_down_done), ((TextView) screen.findViewById(R.id.tv_content)).getText().toString());
        assertFinishPage(screen);
    }

    @Test
    public void coolDownDestroyedMidAnimationStoresNoTimeAndOpensNoFinishPage() {
        ShadowChoreographer.setPaused(true); // frames follow the clock, so the 10 s animation is still running after setup
        ActivityController<CoolDownActivity> screen = Robolectric.buildActivity(CoolDownActivity.class,
                new Intent(app, CoolDownActivity.class).putExtra("source", "feature")).setup();
        // Two seconds in, the animation is still running and shows the in-progress text.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(app.getString(R.string.optimize_sys), ((TextView) screen.get().findViewById(R.id.tv_content)).getText().toString());
        screen.pause().stop().destroy(); // as a rotation does
        ShadowLooper.idleMainLooper(11, TimeUnit.SECONDS);
        // Even after the animation's full time passes, the destroyed screen has started nothing.
        assertNull(shadowOf(screen.get()).getNextStartedActivity());
        // The stored cool-down time is still at the default 0.
        assertEquals(0L, AppStoreHolder.instance.getLong(CoolDownActivity.PRE_COOL_DOWN_TIME, 0L));
    }

    @Test
    public void powerSavingFromTheOptimizeTabReachesTheFinishPage() throws Exception {
        Activity screen = open(PowerSavingActivity.class,
                tapTile(R.id.recycler_clean, 7));
        // open added the saving screen last, after tapTile added the home screen.
        ActivityController<?> saving = opened.get(opened.size() - 1);
        screen.findViewById(R.id.to_save_power).performClick();
        // the saving page's ad shows while the saving runs; on a phone it is a screen of its own, so
        // the saving screen pauses under it and resumes when the user closes it
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The pause, dismiss and resume order copies the ad screen opening over the saving screen
        // and closing again.
        saving.pause();
        ShadowDialog.getLatestDialog().dismiss();
        ShadowLooper.idleMainLooper();
        saving.resume();
        assertFalse("the page's ad was shown, so its interval runs", AdPageLauncher.isEnabled("save_power_finish_standalone"));
        assertFinishPage(screen);
        // within the next half hour the tile opens the finish page straight away; the tap filter
        // counts the real time since the screen's last tap
        Thread.sleep(ClickFilter.INTERVAL_MS);
        ((RecyclerView) main.get().findViewById(R.id.recycler_clean)).getChildAt(7).performClick();
        // The second tap, on the home screen, must open a finish page at once.
        assertFinishPage(shadowOf(main.get()).getNextStartedActivity());
    }

    @Test
    public void batteryCheckShowsTheBroadcastLevelThenOptimizes() throws Exception {
        Activity screen = open(BatteryCheckActivity.class,
                tapTile(R.id.recycler_clean, 6));
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
        ShadowLooper.idleMainLooper();
        assertEquals("45%", ((TextView) screen.findViewById(R.id.tv_level)).getText().toString());
        // The estimate must start with "Lasts about" and hold at least one digit.
        assertTrue(((TextView) screen.findViewById(R.id.tv_time_to_empty)).getText().toString().matches("Lasts about .*\\d.*"));
        screen.findViewById(R.id.btn_optimize).performClick();
        assertFinishPage(screen);
    }
}
