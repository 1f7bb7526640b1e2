/*
 * Tests PellaNiaViewModel's scan and clean of one app's folders on external storage. It also
 * supplies the write and await helpers that VideoCleanViewModelTest reuses. Files are written
 * under Android/data, then the items are loaded and grouped by type, and the selection is changed.
 * cleanAllSelected is awaited through its callback while the main looper is idled. The test then
 * checks which files were removed and that the clean stays enabled.
 */
package com.torsavio.library.function.clean.wechat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.bootstrap.AppBootstrap;
import app.click.ResultCallback;
import app.model.CleanItem;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PellaNiaViewModelTest {

    /**
     * Creates the parent folders and writes size zero bytes at the path under the external storage
     * root, replacing any file there; returns the file for later existence checks.
     */
    public static File write(String path, int size) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), path);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[size]);
        }
        return f;
    }

    /**
     * Polls up to 500 times, idling the main looper and sleeping 10 ms each round (about five
     * seconds), and returns the value, or null if none arrived.
     */
    public static <T> T await(LiveData<T> data) throws Exception {
        for (int i = 0; i < 500 && data.getValue() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return data.getValue();
    }

    @Test
    public void scansWeChatFoldersByTypeAndDeletesOnlyTheCheckedTypes() throws Exception {
        AppBootstrap.initializer.init(RuntimeEnvironment.getApplication());
        // One file per folder; the one under files/ sits in no scanned folder and must survive.
        File cache = write("Android/data/com.tencent.mm/cache/c1.tmp", 100);
        File image = write("Android/data/com.tencent.mm/MicroMsg/image2/ab/p.jpg", 200);
        File moments = write("Android/data/com.tencent.mm/MicroMsg/sns/s.dat", 50);
        File elsewhere = write("Android/data/com.tencent.mm/files/keep.dat", 70);

        PellaNiaViewModel vm = new PellaNiaViewModel();
        assertTrue(vm.isCleanEnable());
        vm.loadWxFiles();
        List<CleanItem> items = await(vm.getItemListLiveData());
        Map<Integer, CleanItem> byType = new HashMap<>();
        for (CleanItem item : items) {
            byType.put(item.getType(), item);
        }
        // Each type's size is the sum of its files: 257 gets the cache file's 100, 259 the sns
        // file's 50, 263 the image2 file's 200, and 258 exists with 0.
        assertEquals(100, byType.get(257).getSize());
        assertEquals(0, byType.get(258).getSize());
        assertEquals(50, byType.get(259).getSize());
        assertEquals(200, byType.get(263).getSize());
        // Total 100 + 200 + 50 = 350, leaving out the 70 bytes under files/; every item starts
        // selected, so the selected size matches.
        assertEquals(350L, (long) vm.getTotalSize().getValue());
        assertEquals(350L, (long) vm.getSelectedSize().getValue());

        // Toggling type 259 takes its 50 bytes off the selection: 350 - 50 = 300.
        vm.changeItemSelectState(byType.get(259));
        assertEquals(300L, (long) vm.getSelectedSize().getValue());

        // A one-element array lets the anonymous callback hand its result to the polling loop.
        final Boolean[] done = new Boolean[1];
        vm.cleanAllSelected(new ResultCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                done[0] = result;
            }
        });
        // The same polling as await, but on the callback's result.
        for (int i = 0; i < 500 && done[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done[0]);
        assertFalse(cache.exists());
        assertFalse(image.exists());
        assertTrue(moments.exists());
        assertTrue(elsewhere.exists());
        // moments were left, so the clean time is not stored yet
        assertTrue(vm.isCleanEnable());
    }
}
