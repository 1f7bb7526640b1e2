/*
 * Checks VideoCleanViewModel for each app type, using files written with
 * PellaNiaViewModelTest.write into two apps' cached video folders. Each type must load only the
 * videos it covers. Loading, selection, the clean check, the selected size and cleanSelectedVideo
 * are then run on type 17. The main looper is idled while the callback's result is awaited.
 */
package com.torsavio.library.function.video;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.bootstrap.AppBootstrap;
import app.click.ResultCallback;
import bean.VideoItem;
import videoclean.VideoCleanBean;

import com.torsavio.library.function.clean.wechat.PellaNiaViewModelTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoCleanViewModelTest {

    /**
     * Starts a load for the type, waits for the LiveData through PellaNiaViewModelTest.await and
     * flattens the video map; the bean's count must match the flattened list.
     */
    private static List<VideoItem> load(VideoCleanViewModel vm, int type) throws Exception {
        vm.startLoadVideoInfo(type);
        VideoCleanBean bean = PellaNiaViewModelTest.await(vm.getVideoLiveData());
        List<VideoItem> all = new ArrayList<>();
        for (List<VideoItem> list : bean.getVideoMap().values()) {
            all.addAll(list);
        }
        assertEquals(bean.getVideoCount(), all.size());
        return all;
    }

    @Test
    public void eachAppTypeListsItsOwnCachedVideosAndDeletesThePicked() throws Exception {
        AppBootstrap.initializer.init(RuntimeEnvironment.getApplication());
        File dy1 = PellaNiaViewModelTest.write("Android/data/com.ss.android.ugc.aweme/cache/video/a", 300);
        File dy2 = PellaNiaViewModelTest.write("Android/data/com.ss.android.ugc.aweme/cache/video/b", 400);
        File ks = PellaNiaViewModelTest.write("Android/data/com.smile.gifmaker/cache/video/k", 500);

        // Each on a fresh view model, type 18 finds only ks and type 16 finds all three files.
        assertEquals(1, load(new VideoCleanViewModel(), 18).size());
        assertEquals(3, load(new VideoCleanViewModel(), 16).size());

        VideoCleanViewModel vm = new VideoCleanViewModel();
        // Before any load, clean is enabled for 17; once loaded with nothing picked,
        // checkCleanEnable gives false.
        assertTrue(vm.isVideoCleanEnable(17));
        List<VideoItem> douyin = load(vm, 17);
        assertEquals(2, douyin.size());
        assertFalse(vm.checkCleanEnable(17));
        // The list's order is not relied on, so the item holding dy1 is found by comparing files.
        VideoItem picked = douyin.get(0).getFile().equals(dy1) ? douyin.get(0) : douyin.get(1);
        picked.setSelected(true);
        assertTrue(vm.checkCleanEnable(17));
        // The selected size is dy1's 300 bytes.
        assertEquals(300, vm.getSelectedSize(17));

        // A one-element array carries the callback's deleted count out to the polling loop.
        final Integer[] deleted = new Integer[1];
        vm.cleanSelectedVideo(17, new ResultCallback<Integer>() {
            @Override
            public void onResult(Integer result) {
                deleted[0] = result;
            }
        }, null);
        for (int i = 0; i < 500 && deleted[0] == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // One file deleted: dy1 is gone while dy2 and ks remain.
        assertEquals(1, (int) deleted[0]);
        assertFalse(dy1.exists());
        assertTrue(dy2.exists());
        assertTrue(ks.exists());
        // After the clean the bean holds only dy2, and isVideoCleanEnable now gives false for 17
        // while 18 still gives true.
        assertEquals(1, vm.getVideoLiveData().getValue().getVideoCount());
        assertFalse(vm.isVideoCleanEnable(17));
        assertTrue(vm.isVideoCleanEnable(18));
    }
}
