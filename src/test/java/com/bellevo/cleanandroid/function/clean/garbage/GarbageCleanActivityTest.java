/*
 * Exercises junk clean on real files. The test grants storage permissions, marks external storage
 * as mounted and writes two files there, then opens GarbageCleanActivity from the home grid. It
 * treats the clean button becoming enabled as the end of the scan. It then unchecks one group,
 * cleans, and checks that only the selected file was deleted and that a scan time was saved. Views
 * are reached by child position inside the container, so these checks depend on the order of the
 * list and the button in the layout.
 */
package com.bellevo.cleanandroid.function.clean.garbage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.fileandroid.server.ctsward.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.click.ClickFilter;
import start.Consent;

/** Junk clean from the home grid: the scan finds the test's files, the clean deletes the selected ones. */
@RunWith(RobolectricTestRunner.class)
public class GarbageCleanActivityTest {
    /**
     * Creates any missing parent folders and writes size zero bytes, so the scan sees a file of
     * exactly that length.
     */
    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Polls up to 600 times, each time moving the main looper 100 ms and sleeping 20 ms so worker
     * threads can progress. That allows at most 60 simulated and about 12 real seconds; the final
     * assert fails if the condition never held.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void homeGridScansAndCleansTheSelectedJunk() throws Exception {
        Consent.agree();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File root = Environment.getExternalStorageDirectory();
        // A 2000-byte file in a hidden ad-cache folder; its group stays selected, so it must be
        // gone after the clean.
        File ad = write(new File(root, ".adcache/banner.bin"), 2000);
        // A 3000-byte file in another app's cache folder; its group is unchecked below, so it must
        // survive the clean.
        File leftover = write(new File(root, "tencent/MicroMsg/cache/img.tmp"), 3000);

        ActivityController<MainActivity> home = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = home.get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        RecyclerView grid = main.findViewById(R.id.recycler_fun);
        grid.getChildAt(3).performClick(); // the grid's fourth tile: junk clean
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(GarbageCleanActivity.class.getName(), intent.getComponent().getClassName());

        ActivityController<GarbageCleanActivity> screen = Robolectric.buildActivity(GarbageCleanActivity.class, intent).setup();
        // The fragment's root is the container's first child; inside it, child 1 is the expandable
        // list and child 2 is the clean button.
        ViewGroup content = (ViewGroup) screen.get().<ViewGroup>findViewById(R.id.fl_container).getChildAt(0);
        Button clean = (Button) content.getChildAt(2);
        // The test takes the button becoming enabled as the sign that the scan has finished.
        await(clean::isEnabled);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ExpandableListView list = (ExpandableListView) content.getChildAt(1);
        // every group with items starts selected
        ImageView check = list.getChildAt(2).findViewById(R.id.iv_state);
        assertEquals(R.drawable.lbesec_ic_chosen, shadowOf(check.getDrawable()).getCreatedFromResId());
        // leave the leftovers of the uninstalled app out: tap the check of their group (the third)
        check.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The row is looked up again after the tap, because the list may rebind its views when the
        // selection changes.
        check = list.getChildAt(2).findViewById(R.id.iv_state);
        assertEquals(R.drawable.lbesec_ic_choose_default, shadowOf(check.getDrawable()).getCreatedFromResId());
        clean.performClick();
        await(() -> screen.get().isFinishing());

        assertFalse(ad.exists());
        assertTrue(leftover.exists());
        Intent finish = shadowOf(screen.get()).getNextStartedActivity();
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(finish.getComponent().getClassName())));
        // A completed ad-junk scan stores a string in garbage_clean_config; null would mean it was
        // never written.
        assertNotNull(app.getSharedPreferences("garbage_clean_config", 0).getString("last_scan_all_ad_garbage", null));
        screen.pause().stop().destroy(); // open screens would keep observing the app's singletons in the next test
        home.pause().stop().destroy();
    }
}
