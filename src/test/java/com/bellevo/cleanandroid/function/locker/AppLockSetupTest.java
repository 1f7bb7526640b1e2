/*
 * Checks the app-lock setup grid in LockInitActivity. Launcher apps come from the package manager,
 * where install registers each one. Locked packages come from the Room database applocker.db,
 * which the test fills before the screen opens. assertListsEachAppOnce lays the grid out and maps
 * each app name to the drawable resource of its choose icon, so locked and unlocked rows can be
 * told apart. The first test also reopens the screen to check that cached and fresh app lists
 * together leave no duplicates.
 */
package com.bellevo.cleanandroid.function.locker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import com.fileandroid.server.ctsward.R;
import com.torsavio.library.function.locker.model.LockerDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.HashMap;
import java.util.Map;

import app.apps.AppDataProvider;
import start.Consent;

/** The app-lock setup grid: the installed apps, with the locked state stored in applocker.db. */
@RunWith(RobolectricTestRunner.class)
public class AppLockSetupTest {
    @Test
    public void listsEachInstalledAppOnceAndMarksTheStoredOneAsLocked() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        // Opens the same database file the screen uses, allowing queries on the test thread. It
        // inserts the locked package with raw SQL and closes before the screen opens its own
        // instance.
        LockerDatabase db = Room.databaseBuilder(app, LockerDatabase.class, "applocker.db").allowMainThreadQueries().build();
        db.getOpenHelper().getWritableDatabase().execSQL("INSERT INTO locked_app (packageName) VALUES (?)", new Object[]{"com.example.notes"});
        db.close();
        // Notes is stored as locked and Maps is not, which gives one row of each state.
        install(app, "com.example.notes", "Notes");
        install(app, "com.example.maps", "Maps");

        ActivityController<LockInitActivity> first = Robolectric.buildActivity(LockInitActivity.class, new Intent(app, LockInitActivity.class)).setup();
        RecyclerView grid = first.get().findViewById(R.id.lock_first_rv_apps);
        // Waits up to 100 rounds of 50 ms for both apps to reach the adapter.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() < 2; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertListsEachAppOnce(grid);
        // The first screen is destroyed so the second launch starts fresh, while the provider
        // keeps its cached list.
        first.pause().stop().destroy();

        // Opened again, the screen gets the provider's cached list, then the fresh one: with the value an
        // observer gets at once, three emissions.
        int[] emissions = {0};
        AppDataProvider.Companion.getInstance().getAppListLiveData().observeForever(apps -> emissions[0]++);
        grid = Robolectric.buildActivity(LockInitActivity.class, new Intent(app, LockInitActivity.class)).setup().get().findViewById(R.id.lock_first_rv_apps);
        for (int i = 0; i < 100 && emissions[0] < 3; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Exactly three emissions; more would mean an extra reload that could duplicate rows.
        assertEquals(3, emissions[0]);
        assertListsEachAppOnce(grid);
    }

    @Test
    public void listsAnAppWhoseLabelIsStyledText() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.example.notes", new SpannableString("Notes"));

        RecyclerView grid = Robolectric.buildActivity(LockInitActivity.class, new Intent(app, LockInitActivity.class)).setup().get().findViewById(R.id.lock_first_rv_apps);
        // A list cached by an earlier fetch may show first: wait for this install's one-app list.
        for (int i = 0; i < 100 && grid.getAdapter().getItemCount() != 1; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // A one-app list means only the styled-label install is shown.
        assertEquals(1, grid.getAdapter().getItemCount());
        // A RecyclerView creates no child views until it is measured and laid out. A 1080 by 1920
        // frame is large enough to hold the rows being checked.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        // The styled label must still come through as its plain text.
        assertEquals("Notes", ((TextView) grid.getChildAt(0).findViewById(R.id.item_first_tv_name)).getText().toString());
    }

    /**
     * The adapter count of two rules out duplicates. The map then keys each row's mark by app
     * name, so a missing name gives null and fails the matching assert.
     */
    private static void assertListsEachAppOnce(RecyclerView grid) {
        assertEquals(2, grid.getAdapter().getItemCount());
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        Map<String, Integer> marks = new HashMap<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View row = grid.getChildAt(i);
            ImageView choose = row.findViewById(R.id.item_first_iv_choose);
            marks.put(((TextView) row.findViewById(R.id.item_first_tv_name)).getText().toString(),
                    shadowOf(choose.getDrawable()).getCreatedFromResId());
        }
        // The stored package shows the chosen icon and the other shows the default one.
        assertEquals(Integer.valueOf(R.mipmap.ic_choose_chosen), marks.get("Notes"));
        assertEquals(Integer.valueOf(R.mipmap.ic_choose_default), marks.get("Maps"));
    }

    /**
     * Registers a launcher activity for pkg, resolved by a MAIN intent with the LAUNCHER category.
     * label is set as its non-localised label, so it can be plain or styled text.
     */
    private static void install(Application app, String pkg, CharSequence label) {
        ResolveInfo info = new ResolveInfo();
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = pkg;
        info.activityInfo.name = pkg + ".MainActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = pkg;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }
}
