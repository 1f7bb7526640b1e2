/*
 * Tests run the junk scan and clean over real files written under Robolectric's mounted external
 * storage, with a small content provider on the "media" authority that reports the test's APK
 * list. Each test resets the database and manager singletons first, so no scan result carries over
 * from an earlier test. One test goes through CleanViewModel and waits on its LiveData; the others
 * call the manager singleton directly and read its copied result lists right after scanAllGarbage
 * returns. Sizes are kept distinct per file, so each group's byte total shows which file the scan
 * put in it.
 */
package app.clean.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;

import app.bootstrap.AppBootstrap;
import com.torsavio.library.function.clean.CleanViewModel;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.function.BooleanSupplier;

/**
 * The junk scan and clean through CleanViewModel, over files the test made under external
 * storage, the shipped path rules and a MediaStore that lists the test's APK.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class GarbageCleanTest {
    /** MediaStore's files table as far as the scanner asks it: the APKs the test put there. */
    public static class MediaFiles extends ContentProvider {
        /**
         * Static, so it outlives a single test; setUp clears it and each test fills it before
         * scanning.
         */
        static final List<File> apks = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The cursor takes whatever columns the caller asked for, and any query not matched
            // below gets it back empty.
            MatrixCursor cursor = new MatrixCursor(projection);
            // Only a query whose one selection argument is "%.apk%" gets rows. Each row is path
            // then length, so the projection must have exactly two columns in that order, or
            // MatrixCursor.addRow throws.
            if (args != null && args.length == 1 && args[0].equals("%.apk%")) {
                for (File apk : apks) cursor.addRow(new Object[]{apk.getPath(), apk.length()});
            }
            return cursor;
        }

        /**
         * Only query answers anything; type, insert, delete and update return null or zero rows
         * and change nothing.
         */
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /**
     * The external storage directory under which every junk file of a test is written.
     */
    private File root;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        AppBootstrap.initializer.setAppContext(app);
        // Clearing the database singleton and destroying the manager makes the scan in this test
        // start from an empty state.
        GarbageDatabase.instance = null;
        GarbageCleanManager.Companion.destroy();
        // The state is set to mounted before the directory is read.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        root = Environment.getExternalStorageDirectory();
        MediaFiles.apks.clear();
        // Registers the provider under "media", the authority MediaStore content URIs use, so the
        // scanner's file queries land on it.
        Robolectric.setupContentProvider(MediaFiles.class, "media");
    }

    private static File write(File file, int size) throws Exception {
        // Parent folders are created first, so nested paths such as Android/data/... can be
        // written in one call.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes size zero bytes, so the file's length equals size; this is what the group
            // totals are compared against.
            out.write(new byte[size]);
        }
        return file;
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Polls at most 600 times with 50 ms sleeps, about 30 s, idling the main looper each round
        // so posted LiveData values are delivered.
        for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // Fails the test if the condition still does not hold when the rounds run out.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Sums getGarbageSize over one group; an empty group gives 0.
     */
    private static long size(List<CleanExpandItemBean> group) {
        long total = 0;
        for (CleanExpandItemBean bean : group) total += bean.getGarbageSize();
        return total;
    }

    @Test
    public void scanFillsTheGroupsAndCleanDeletesOnlyTheSelected() throws Exception {
        PackageInfo douyin = new PackageInfo();
        douyin.packageName = "com.ss.android.ugc.aweme";
        // With the package installed, its Android/data cache is expected in the cache group, while
        // the other app folder counts as a leftover.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(douyin);
        File ad = write(new File(root, ".adcache/banner.bin"), 2000);
        File cache = write(new File(root, "Android/data/com.ss.android.ugc.aweme/cache/video.tmp"), 4000);
        File leftover = write(new File(root, "tencent/MicroMsg/cache/img.tmp"), 3000);
        // Sizes 2000, 4000, 3000 and 1000 differ, so a total such as 4000 in group 0 can only be
        // the cache file.
        File apk = write(new File(root, "Download/game.apk"), 1000);
        MediaFiles.apks.add(apk);

        CleanViewModel model = new CleanViewModel();
        model.getItemBeanLiveData();
        model.loadExpandData();
        await(() -> model.getExpandLiveData().getValue() != null);
        List<List<CleanExpandItemBean>> groups = model.getExpandLiveData().getValue();

        // Five groups are expected: 0 app cache, 1 ads, 2 leftovers of an uninstalled app, 3 APKs;
        // group 4 is not checked here.
        assertEquals(5, groups.size());
        assertEquals(4000, size(groups.get(0)));
        assertEquals(2000, size(groups.get(1)));
        assertEquals(3000, size(groups.get(2)));
        assertEquals("com.tencent.mm", groups.get(2).get(0).getGarbageInfo().getAppPackageName());
        assertEquals(1000, size(groups.get(3)));
        assertEquals(apk.getPath(), groups.get(3).get(0).getGarbageInfo().getGarbageCatalog());

        // Changes the selection of the leftover at group 2, item 0. Only that file survives the
        // clean, so the other three must have been selected.
        model.changeExpandItemSelectState(2, 0);
        model.cleanAllSelected();
        // Boolean.TRUE.equals treats a still-null value as not done.
        await(() -> Boolean.TRUE.equals(model.getCleanGarbageComplete().getValue()));

        assertFalse(ad.exists());
        assertFalse(cache.exists());
        assertFalse(apk.exists());
        assertTrue(leftover.exists());
        model.clearData();
    }

    @Test
    public void emptyStorageGivesEmptyGroups() throws Exception {
        // No files are written, so the scan sees only the empty storage.
        GarbageCleanManager manager = GarbageCleanManager.getInstance();
        manager.scanAllGarbage();

        assertTrue(manager.copyAdGarbage().isEmpty());
        assertTrue(manager.copyUninstallGarbage().isEmpty());
        assertTrue(manager.copyApkFiles().isEmpty());
        // Cache entries may still be listed, but each must total zero bytes.
        for (GarbageInfoLevelOne item : manager.copyCacheGarbage()) assertEquals(0, item.getTotalSize());
        GarbageCleanManager.Companion.destroy();
        // the finished scan's threads go with the manager
        Field scope = GarbageCleanManager.class.getDeclaredField("scope");
        // Reads the private "scope" field; the casts fail with ClassCastException if it is not an
        // executor-backed dispatcher over an ExecutorService.
        scope.setAccessible(true);
        assertTrue(((ExecutorService) ((ExecutorCoroutineDispatcher) scope.get(manager)).getExecutor()).isShutdown());
    }

    @Test
    public void aRescanThatFindsNoApkLeavesNoStoredApkForTheNextStart() throws Exception {
        File apk = write(new File(root, "Download/game.apk"), 1000);
        MediaFiles.apks.add(apk);
        GarbageCleanManager.getInstance().scanAllGarbage();
        // The first scan finds the one reported APK.
        assertEquals(1, GarbageCleanManager.getInstance().copyApkFiles().size());

        // The file and its provider row both go, so the rescan finds no APK at all.
        apk.delete();
        MediaFiles.apks.clear();
        RuntimeEnvironment.getApplication().getSharedPreferences("garbage_clean_config", 0).edit()
                .putLong("last_scan_time", 0).commit(); // the next scan comes after the 3 minutes
        GarbageCleanManager.getInstance().scanAllGarbage();
        GarbageCleanManager.Companion.destroy(); // as the junk screen leaves; a new start loads what was stored
        // After destroy, getInstance builds a new manager; its APK list must come back empty from
        // what the rescan stored.
        assertTrue(GarbageCleanManager.getInstance().copyApkFiles().isEmpty());
        GarbageCleanManager.Companion.destroy();
    }

    @Test
    public void aFolderNamedLikeAnApkIsNotApkJunk() throws Exception {
        // A directory whose name ends in .apk, holding a 1000-byte photo so it is not empty.
        File folder = new File(root, "Download/backup.apk");
        write(new File(folder, "photo.jpg"), 1000);
        // The provider reports the folder like an APK, so only the scanner's own checks can keep
        // it out of the list.
        MediaFiles.apks.add(folder);

        GarbageCleanManager manager = GarbageCleanManager.getInstance();
        manager.scanAllGarbage();

        assertTrue(manager.copyApkFiles().isEmpty());
        GarbageCleanManager.Companion.destroy();
    }
}
