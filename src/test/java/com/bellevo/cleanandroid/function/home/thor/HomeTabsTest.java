/*
 * Drives the three home tabs of MainActivity after consent, reached through the splash via
 * MainActivityTest.openMain. Views are found by their shown text: find walks the hierarchy
 * depth-first, and rowOf climbs from the match to the list's direct child, the view that carries
 * the row's click listener. The tests check the home score range with and without a recent
 * optimisation, and the permission gate on one function item. They also check the Optimize tab's
 * tiles and file sizes with its one-time guide, and the Me tab's stats. Each navigation is checked
 * by the class name of the next started activity.
 */
package com.bellevo.cleanandroid.function.home.thor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.antivirus.AntiVirusActivity;
import com.bellevo.cleanandroid.function.clean.accelerate.AccelerateActivity;
import com.bellevo.cleanandroid.function.filemanager.FileManagerActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.main.MainActivityTest;
import com.bellevo.cleanandroid.function.phonemanager.PhoneManagerActivity;
import com.bellevo.cleanandroid.function.settings.SettingsActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

import app.click.AppStoreHolder;
import start.Consent;

@RunWith(RobolectricTestRunner.class)
public class HomeTabsTest {
    /**
     * The shared application, which is also where started activities and granted permissions are
     * recorded.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Returns the first TextView, in depth-first order, whose text equals text, or null when none
     * matches.
     */
    private static View find(View view, String text) {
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

    /** Taps the list row (the view its adapter listens on) that shows text. */
    private static void tapRow(View list, String text) {
        View view = rowOf(list, text);
        // past the click filter's interval
        SystemClock.sleep(600);
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /**
     * Climbs parents until the list is the direct parent. If text is absent, find returns null and
     * this throws, which fails the test with no further message.
     */
    private static View rowOf(View list, String text) {
        View view = find(list, text);
        while (view.getParent() != list) {
            view = (View) view.getParent();
        }
        return view;
    }

    /**
     * Throws if nothing was started, so a missing navigation shows up as an exception.
     */
    private static String started(Activity activity) {
        return Shadows.shadowOf(activity.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeShowsAScoreAndItsSixItemsWhichOpenTheirScreens() throws Exception {
        Consent.agree();
        MainActivity main = MainActivityTest.openMain();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // With no recent optimisation recorded, the score is expected between 30 and 65.
        int score = Integer.parseInt(text(main.getWindow().getDecorView(), R.id.tv_score));
        assertTrue(score >= 30 && score <= 65);
        RecyclerView grid = main.findViewById(R.id.recycler_fun);
        // The function grid always has six items, whether or not they are laid out.
        assertEquals(6, grid.getAdapter().getItemCount());
        tapRow(grid, "内存加速");
        assertEquals(AccelerateActivity.class.getName(), started(main));
        // tv_action leads to the phone manager, not to another home item.
        main.findViewById(R.id.tv_action).performClick();
        Intent manager = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(PhoneManagerActivity.class.getName(), manager.getComponent().getClassName());
    }

    @Test
    public void withinFiveMinutesOfOptimisingTheScoreIsHigh() throws Exception {
        Consent.agree();
        // The last optimisation is stamped as now, which keeps the score in the high band of 80 to
        // 95 and changes the action button's label.
        AppStoreHolder.INSTANCE.putLong("phone_manager_optimize_time", System.currentTimeMillis());
        MainActivity main = MainActivityTest.openMain();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        int score = Integer.parseInt(text(main.getWindow().getDecorView(), R.id.tv_score));
        assertTrue(score >= 80 && score <= 95);
        assertEquals("再次检测", text(main.getWindow().getDecorView(), R.id.tv_action));
    }

    @Test
    public void junkItemAsksForStorageFirst() throws Exception {
        Consent.agree();
        MainActivity main = MainActivityTest.openMain();
        // The latest dialog is kept so a new one can be told apart by identity.
        Dialog before = ShadowDialog.getLatestDialog();
        RecyclerView grid = main.findViewById(R.id.recycler_fun);
        tapRow(grid, "垃圾清理");
        // the storage permission dialog, and no junk clean yet
        assertNotSame(before, ShadowDialog.getLatestDialog());
        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void optimizeListsTilesAndFileTypesWithSizesOfTheFilesOnStorage() throws Exception {
        // Permissions are granted before MainActivity opens, so the Optimize scan can read the
        // file.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File pictures = new File(Environment.getExternalStorageDirectory(), "DCIM");
        pictures.mkdirs();
        // 3 * 1024 = 3072 bytes, which the images row must show as 3.0KB.
        try (FileOutputStream out = new FileOutputStream(new File(pictures, "a.jpg"))) {
            out.write(new byte[3 * 1024]);
        }
        Consent.agree();
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.action_optimization).performClick();
        ShadowLooper.idleMainLooper();
        // the new-user guide shows over the tab the first time; close it
        main.findViewById(R.id.iv_close).performClick();
        RecyclerView tiles = main.findViewById(R.id.recycler_clean);
        // The tab has eight tiles and six file types.
        assertEquals(8, tiles.getAdapter().getItemCount());
        RecyclerView types = main.findViewById(R.id.recycler_reduce);
        assertEquals(6, types.getAdapter().getItemCount());
        View row = null;
        // Polls up to 50 times, 100 ms apart, re-finding the row each time because rows can be
        // rebound. The size reads "-" until the scan fills it.
        for (int i = 0; i < 50 && (row == null || text(row, R.id.tv_size).equals("-")); i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper();
            row = rowOf(types, "图片");
        }
        assertEquals("3.0KB", text(row, R.id.tv_size));
        tapRow(types, "图片");
        Intent files = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(FileManagerActivity.class.getName(), files.getComponent().getClassName());
    }

    @Test
    public void guideShowsOnceOnTheOptimizeTabAndOpensTheAntivirusScan() throws Exception {
        Consent.agree();
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.action_optimization).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup container = main.findViewById(R.id.container);
        // The guide is added into container, so a non-empty container means it is showing.
        assertTrue(container.getChildCount() > 0);
        main.findViewById(R.id.iv_img).performClick();
        assertEquals(AntiVirusActivity.class.getName(), started(main));
        // Tapping the guide's image opens the antivirus scan and removes the guide.
        assertEquals(0, container.getChildCount());
        main.findViewById(R.id.action_manager).performClick();
        main.findViewById(R.id.action_optimization).performClick();
        // Leaving the tab and returning does not add the guide again.
        assertEquals(0, container.getChildCount());
    }

    @Test
    public void meShowsTheDaysSinceFirstOpenAndTheStats() throws Exception {
        Consent.agree();
        // The stored memory-boost count of 4 appears as a stats row reading 4次.
        AppStoreHolder.INSTANCE.putLong("count_memory_use", 4);
        MainActivity main = MainActivityTest.openMain();
        main.findViewById(R.id.action_me).performClick();
        ShadowLooper.idleMainLooper();
        View root = main.getWindow().getDecorView();
        // On the day of first opening the day counter reads 1.
        assertEquals("1", text(root, R.id.tv_we_day_size));
        RecyclerView stats = main.findViewById(R.id.recycler_view);
        // The Me tab lists four stats.
        assertEquals(4, stats.getAdapter().getItemCount());
        tapRow(stats, "4次");
        assertEquals(AccelerateActivity.class.getName(), started(main));
        // The settings icon opens SettingsActivity.
        main.findViewById(R.id.iv_setting).performClick();
        assertEquals(SettingsActivity.class.getName(), started(main));
    }
}
