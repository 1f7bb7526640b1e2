/*
 * Tests two cleaners that scan app folders on external storage. Files are written with
 * PellaNiaViewModelTest.write, the owning package is installed, and the screen is opened from a
 * grid item found by its model object. Each test waits for the list to fill, taps rows to change
 * what is picked, cleans, waits for the finish page, and then checks which files remain. startMain
 * installs packages and grants storage permissions before MainActivity is built. It also closes a
 * guide overlay if one is shown, so later taps reach the grid.
 */
package com.bellevo.cleanandroid.function.clean.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bellevo.cleanandroid.function.common.NewRecommandActivity;
import com.bellevo.cleanandroid.function.main.MainActivity;
import com.bellevo.cleanandroid.function.video.VideoCleanActivity;
import com.drakeet.multitype.MultiTypeAdapter;
import com.fileandroid.server.ctsward.R;
import com.torsavio.library.function.clean.wechat.PellaNiaViewModelTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.files.PellaNiaManager;
import app.model.CleanItem;
import bean.VideoItem;
import start.Consent;

/** WeChat clean from the home grid and Douyin clean from the Optimize tab, on files under their folders. */
@RunWith(RobolectricTestRunner.class)
public class WeChatAndVideoCleanTest {

    /**
     * Each given package is installed with only its name set, before the home screen is built.
     */
    private static MainActivity startMain(String... installed) {
        for (String pkg : installed) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Consent.agree();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // iv_close is not always present. When it is, it is clicked so the overlay is closed
        // before the grid is tapped.
        View closeGuide = main.findViewById(R.id.iv_close);
        if (closeGuide != null) closeGuide.performClick();
        return main;
    }

    /** Taps the grid cell whose item satisfies the match, returns the screen it starts. */
    private static <T extends Activity> T tap(Activity from, RecyclerView grid, Class<T> type, Match match) {
        // Items come from the MultiTypeAdapter's backing list, so list indexes equal adapter
        // positions.
        List<?> items = ((MultiTypeAdapter) grid.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Every matching cell is tapped; with several matches, only the first started intent
            // is read below.
            if (match.is(items.get(i))) grid.findViewHolderForAdapterPosition(i).itemView.performClick();
        }
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private interface Match {
        boolean is(Object item);
    }

    /**
     * Waits until the list has an adapter with at least one item. That takes at most 300 passes of
     * 100 ms simulated and 10 ms real. It then idles two more seconds so the remaining results and
     * their view holders settle.
     */
    private static RecyclerView awaitList(Activity screen) throws Exception {
        RecyclerView list = screen.findViewById(R.id.recycler);
        for (int i = 0; i < 300 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        return list;
    }

    /**
     * Shared ending of both tests: tap clean, wait up to 300 passes for the screen to finish, then
     * expect NewRecommandActivity or a subclass as the next screen.
     */
    private static void cleanAndAwaitFinishPage(Activity screen) throws Exception {
        screen.findViewById(R.id.tv_clean).performClick();
        for (int i = 0; i < 300 && !screen.isFinishing(); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(10);
        }
        Intent finish = shadowOf(screen).getNextStartedActivity();
        assertTrue(NewRecommandActivity.class.isAssignableFrom(Class.forName(finish.getComponent().getClassName())));
    }

    @Test
    public void weChatCleanListsTheFoldersByTypeAndDeletesTheCheckedOnes() throws Exception {
        // the scanner, a process singleton, reuses a scan under 3 minutes old: forget an earlier test's
        Field scanned = PellaNiaManager.class.getDeclaredField("wxFilesMap");
        // The map is a private field, so reflection opens it before it is cleared.
        scanned.setAccessible(true);
        ((Map<?, ?>) scanned.get(PellaNiaManager.getInstance())).clear();
        // A 100-byte cache file; its row stays checked, so it must be deleted.
        File cache = PellaNiaViewModelTest.write("Android/data/com.tencent.mm/cache/c1.tmp", 100);
        File moments = PellaNiaViewModelTest.write("Android/data/com.tencent.mm/MicroMsg/sns/s.dat", 50);
        MainActivity main = startMain("com.tencent.mm");
        PellaNiaActivity screen = tap(main, (RecyclerView) main.findViewById(R.id.recycler_fun), PellaNiaActivity.class,
                item -> ((belrilia.FuncItem) item).getId() == belrilia.CleanItems.getWechatType());

        RecyclerView list = awaitList(screen);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            CleanItem item = (CleanItem) items.get(i);
            // The row of type 259 must total 50 bytes, the size of the file written under
            // MicroMsg/sns. Tapping that row unchecks it, so that file survives the clean.
            if (item.getType() == 259) {
                assertEquals(50, item.getSize());
                list.findViewHolderForAdapterPosition(i).itemView.performClick();   // keep the moments
            }
        }
        cleanAndAwaitFinishPage(screen);
        assertFalse(cache.exists());
        assertTrue(moments.exists());
    }

    @Test
    public void douyinCleanFromTheOptimizeTabListsItsVideosAndDeletesThePicked() throws Exception {
        // Writes 300- and 400-byte files in the installed package's video cache and a 500-byte
        // file under a package that is never installed.
        File picked = PellaNiaViewModelTest.write("Android/data/com.ss.android.ugc.aweme/cache/video/a", 300);
        File kept = PellaNiaViewModelTest.write("Android/data/com.ss.android.ugc.aweme/cache/video/b", 400);
        File kuaishou = PellaNiaViewModelTest.write("Android/data/com.smile.gifmaker/cache/video/k", 500);
        MainActivity main = startMain("com.ss.android.ugc.aweme");
        // Switches to the Optimize tab that holds recycler_clean; a second of idling lets it lay
        // out before it is tapped.
        main.findViewById(R.id.action_optimization).performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        VideoCleanActivity screen = tap(main, (RecyclerView) main.findViewById(R.id.recycler_clean), VideoCleanActivity.class,
                item -> ((app.model.ModuleFunc) item).getId() == 17);

        RecyclerView list = awaitList(screen);
        List<?> items = ((MultiTypeAdapter) list.getAdapter()).getItems();
        // Only the two files of the installed package are listed; the `kuaishou` file under the
        // other package is left out.
        assertEquals(2, items.size());
        for (int i = 0; i < items.size(); i++) {
            if (((VideoItem) items.get(i)).getFile().equals(picked)) {
                // Tapping a row picks it; only the 300-byte file is picked, so it alone is deleted
                // while `kept` remains.
                list.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        cleanAndAwaitFinishPage(screen);
        assertFalse(picked.exists());
        assertTrue(kept.exists());
        assertTrue(kuaishou.exists());
    }
}
