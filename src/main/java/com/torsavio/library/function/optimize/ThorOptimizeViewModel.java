/*
 * Backs a clean and optimize screen: it supplies fixed lists of clean and optimize entries, and it
 * refreshes the optimize entries from stored timestamps and a power-save check. It also loads six
 * kinds of file data. loadFileData starts one FileLoadTask per file type, and all six share
 * countDown and reOrderListener. onReorder then builds a preview group of at most four items for
 * each non-empty type, records it in typeMap, cancels and forgets that type's task, and publishes
 * the groups through fileListLiveData. refreshFile later updates one type's group in place or
 * drops it and then republishes, while release cancels pending tasks and clears both maps.
 */
package com.torsavio.library.function.optimize;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.collections.CollectionsKt;

import filedata.FileDataProvider;

import filemodel.DuplicateFile;
import filemodel.FileItem;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import optimizer.CleanItem;
import optimizer.FileGroup;
import optimizer.FileLoadTask;
import optimizer.LiveDataSource;
import optimizer.ReorderListener;

import app.power2.PowerSaveManager;

import randomness.RandomSource;

import app.click.AppStoreHolder;

public final class ThorOptimizeViewModel extends ViewModel {
    /**
     * The ordered groups shown to observers. onReorder replaces the whole list, and so does
     * removing an emptied type. After in-place group edits, the same instance is set again.
     */
    private final MutableLiveData<ArrayList<FileGroup>> fileListLiveData = new MutableLiveData<>();
    /**
     * Maps each type key to the group onReorder last built for it, so refreshFile can edit that
     * group without rebuilding the list. An entry stays here even after its group is dropped from
     * the published list.
     */
    private final ArrayMap<String, FileGroup> typeMap = new ArrayMap<>();
    /**
     * Pending tasks by type key. loadFileData adds one per type, onReorder removes a type once its
     * group exists, and release empties the map.
     */
    private final ArrayMap<String, FileLoadTask<?>> fileTaskList = new ArrayMap<>(6);
    /**
     * Starts at six, one for each file type task. The same counter object is handed to all six
     * tasks created in loadFileData.
     */
    private AtomicInteger countDown = new AtomicInteger(6);
    /**
     * 重排序监听listener
     */
    private final ReorderListener reOrderListener =
            new ReorderListener() {
        @Override
        public void onReorder() {
            // Built fresh on each call, so types that are empty or not yet loaded get no group.
            // The order is fixed: video, image, audio, document, big file, duplicate.
            ArrayList<FileGroup> fileList = new ArrayList<>();
            List<FileItem> fileItems = FileDataProvider.companion.getInstance()
                    .getVideos().getValue();
            if (fileItems != null
                    && !fileItems.isEmpty()) {
                // Only the first four items are kept as a folded preview; for example, 10 videos
                // give 4 and 2 videos give 2.
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));
                FileGroup fileGroup = new FileGroup("media_type_video", foldFileItems, null);
                fileList.add(fileGroup);
                typeMap.put("media_type_video", fileGroup);
                // Once this type has a group, its task is cancelled and dropped, so release will
                // not cancel it a second time.
                FileLoadTask<?> task = fileTaskList.get("media_type_video");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_video");
            }
            // The same variable is reused for each type. A null or empty value skips the type,
            // which leaves its task registered and any older typeMap entry in place.
            fileItems = FileDataProvider.companion.getInstance()
                    .getPhotos().getValue();
            if (fileItems != null
                    && !fileItems.isEmpty()) {
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));
                FileGroup fileGroup = new FileGroup("media_type_image", foldFileItems, null);
                typeMap.put("media_type_image", fileGroup);
                FileLoadTask<?> task = fileTaskList.get("media_type_image");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_image");
                fileList.add(fileGroup);
            }
            fileItems = FileDataProvider.companion.getInstance()
                    .getAudios().getValue();
            if (fileItems != null
                    && !fileItems.isEmpty()) {
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));

                FileGroup fileGroup = new FileGroup("media_type_audio", foldFileItems, null);
                typeMap.put("media_type_audio", fileGroup);
                FileLoadTask<?> task = fileTaskList.get("media_type_audio");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_audio");
                fileList.add(fileGroup);
            }
            fileItems = FileDataProvider.companion.getInstance()
                    .getDocuments().getValue();
            if (fileItems != null
                    && !fileItems.isEmpty()) {
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));
                FileGroup fileGroup = new FileGroup("media_type_doc", foldFileItems, null);
                typeMap.put("media_type_doc", fileGroup);
                FileLoadTask<?> task = fileTaskList.get("media_type_doc");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_doc");
                fileList.add(fileGroup);
            }
            fileItems = FileDataProvider.companion.getInstance()
                    .getBigFiles().getValue();
            if (fileItems != null
                    && !fileItems.isEmpty()) {
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));
                FileGroup fileGroup = new FileGroup("media_type_bigfile", foldFileItems, null);
                typeMap.put("media_type_bigfile", fileGroup);
                FileLoadTask<?> task = fileTaskList.get("media_type_bigfile");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_bigfile");
                fileList.add(fileGroup);
            }

            //重复文件只显示几组
            List<DuplicateFile> duplicateMedias
                    = FileDataProvider.companion.getInstance()
                    .getDuplicateGroups().getValue();
            // Duplicate groups go into the FileGroup's second list slot, with the file slot null,
            // unlike the five file types above.
            if (duplicateMedias != null
                    && !duplicateMedias.isEmpty()) {
                int maxSize = Math.min(4, duplicateMedias.size());
                ArrayList<DuplicateFile> foldFileItems
                        = new ArrayList<>(duplicateMedias.subList(0, maxSize));
                FileGroup fileGroup = new FileGroup("media_type_duplicate_file", null,
                        foldFileItems);
                typeMap.put("media_type_duplicate_file", fileGroup);
                FileLoadTask<?> task = fileTaskList.get("media_type_duplicate_file");
                if (task != null) {
                    task.cancel();
                }
                fileTaskList.remove("media_type_duplicate_file");
                fileList.add(fileGroup);
            }
            // Publishes a new list instance. LiveData.setValue has to be called on the main
            // thread.
            fileListLiveData.setValue(fileList);
        }
    };

    /**
     * Replaces the duplicate group's entries with the first four current ones. A null or empty
     * source leaves the group unchanged. It never publishes; refreshFile sets the list again
     * afterwards.
     */
    private void updateDuplicateFileWrapper(LiveData<List<DuplicateFile>> liveData,
                                            String type) {
        List<DuplicateFile> duplicateMedias = liveData.getValue();
        if (duplicateMedias != null
                && !duplicateMedias.isEmpty()) {
            int maxSize = Math.min(4, duplicateMedias.size());
            ArrayList<DuplicateFile> foldFileItems
                    = new ArrayList<>(duplicateMedias.subList(0, maxSize));
            // Only a group already built by onReorder can be updated. Before that the lookup
            // returns null and nothing happens.
            FileGroup fileGroup = typeMap.get(type);
            if (fileGroup!=null) {
                fileGroup.setDuplicates(foldFileItems);
            }
        }
    }

    /**
     * Handles three cases. A null list is ignored. A non-empty list replaces the group's files
     * with its first four. An empty list removes the type's group from the published list.
     */
    private void updateMediumFileWrapper(LiveData<List<FileItem>> liveData,
                                         String type) {
        List<FileItem> fileItems = liveData.getValue();
        if (fileItems != null) {
            if (!fileItems.isEmpty()) {
                int maxSize = Math.min(4, fileItems.size());
                ArrayList<FileItem> foldFileItems
                        = new ArrayList<>(fileItems.subList(0, maxSize));
                FileGroup fileGroup = typeMap.get(type);
                if (fileGroup!=null) {
                    fileGroup.setFiles(foldFileItems);
                }
            } else {
                ArrayList<FileGroup> value = fileListLiveData.getValue();
                if (value != null) {
                    // A copy is published, so observers receive a new list object rather than the
                    // one they already hold.
                    ArrayList<FileGroup> temp = new ArrayList<>(value);
                    FileGroup fileGroup = typeMap.get(type);
                    if (fileGroup!=null) {
                        temp.remove(fileGroup);
                        fileListLiveData.setValue(temp);
                    }
                }
            }
        }
    }

    /**
     * Recomputes one optimize entry from its id and leaves unknown ids untouched. The summary is
     * rewritten only when the active flag flips, so repeated calls keep the same random figure
     * until the state changes.
     */
    public final void checkRefresh(CleanItem item) {
        switch (item.getId()) {
            case 3:{
                //CPU降温
                long interval = TimeUnit.MINUTES.toMillis(6*60L);
                long preTime = AppStoreHolder.INSTANCE.getLong("pre_cool_down_time", 0L);
                boolean clean =  System.currentTimeMillis()-preTime>interval;
                if (item.isActive()!=clean) {
                    // Addition runs before concatenation, so nextInt(20) + 50 gives a reading from
                    // 50 to 69 followed by ℃.
                    item.setSummary(clean ? RandomSource.Default.nextInt(20) + 50 + "℃" :
                            "已优化");
                    item.setActive(clean);
                }
                break;
            }
            case 4113:{
                //内存加速
                long interval = TimeUnit.MINUTES.toMillis(5);
                long preTime = AppStoreHolder.INSTANCE.getLong("pre_speed_time", 0L);
                boolean clean =  System.currentTimeMillis()-preTime>interval;
                if (item.isActive()!=clean) {
                    // Shows 55 to 74 percent when active and 20 to 39 percent when inactive; the
                    // inactive range is the one getPhoneOptimizeDataList starts with.
                    item.setSummary(clean ? (RandomSource.Default.nextInt(20) +
                            55)+"%" :
                            (RandomSource.Default.nextInt(20) +
                                    20) + "%");
                    item.setActive(clean);
                }
                break;
            }
            case 7:{
                //超强省电
                boolean powerSaveOn = PowerSaveManager.INSTANCE.shouldOptimize();
                if (item.isActive()!=powerSaveOn){
                    // When active, the text shows a saving of 15 to 24 percent.
                    item.setSummary(powerSaveOn ? ("省电" + (RandomSource.Default.nextInt(10) +
                            15) + "%") :
                            "已是最佳");
                    item.setActive(powerSaveOn);
                }
                break;
            }
            case 4114:{
                //电池优化
                long interval = TimeUnit.MINUTES.toMillis(12*60L);
                long preTime = AppStoreHolder.INSTANCE.getLong("pre_battery_optimizing_time", 0L);
                boolean clean =  System.currentTimeMillis()-preTime>interval;
                if (item.isActive()!=clean) {
                    item.setSummary(clean ? (RandomSource.Default.nextInt(2) +
                            2) + "项可优化" : "已是最佳");
                    item.setActive(clean);
                }
                break;
            }
        }
    }

    public final LiveData<ArrayList<FileGroup>> getFileLiveData() {
        return this.fileListLiveData;
    }

    /**
     * Builds six fixed clean entries in display order, with ids 0, 4, 5, 2, 1 and 6. Nothing here
     * depends on stored state, and each call builds a new list.
     */
    public final List<CleanItem> getPhoneCleanDataList(){
        List<CleanItem> dataList
                = CollectionsKt.listOf(
                        new CleanItem(0,"垃圾清理", null, false,
                                true, 12, null),
                        new CleanItem(4, "手机杀毒", null, false,
                                true, 12, null),
                        new CleanItem(5, "清灰排水", null, false,
                                false, 28, null),
                        new CleanItem(2, "微信专清", null, false,
                                true, 12, null),
                        new CleanItem(1, "短视频专清", null, false,
                                true, 12, null),
                        new CleanItem(6, "通知栏清理", null, false,
                                false, 28, null)
                );
        return dataList;
    }

    /**
     * The starting summaries match the texts checkRefresh writes for the inactive state. Each item
     * goes through checkRefresh before the list is returned, which rewrites the summary and flag
     * wherever they disagree with the current timestamps.
     */
    public final List<CleanItem> getPhoneOptimizeDataList(){
        List<CleanItem> dataList
                = CollectionsKt.listOf(
                new CleanItem(4113,"内存加速", (RandomSource.Default.nextInt(20) +
                        20) + "%", false,
                        false, 24, null),
                new CleanItem(3, "CPU降温", "已优化", false,
                        false, 24, null),
                new CleanItem(4114, "电池优化", "已是最佳", false,
                        false, 24, null),
                new CleanItem(7, "超强省电", "已是最佳", false,
                        false, 24, null)
        );
        for (CleanItem item : dataList) {
            checkRefresh(item);
        }
        return dataList;
    }

    /**
     * Each task is stored in fileTaskList before it starts, so onReorder or release can cancel it.
     * Each source first asks FileDataProvider to load its kind of file, then returns the
     * provider's LiveData, which onReorder reads later.
     */
    public final void loadFileData(){
        //分别加载各类文件数据
        FileLoadTask<List<? extends FileItem>> videoTask
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends FileItem>>() {
                    @Override
                    public LiveData<List<FileItem>> load() {
                        FileDataProvider.companion.getInstance().loadVideoFiles();
                        return FileDataProvider.companion.getInstance().getVideos();
                    }
                });
        this.fileTaskList.put("media_type_video", videoTask);
        videoTask.start();

        FileLoadTask<List<? extends FileItem>> imageTask
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends FileItem>>() {
                    @Override
                    public LiveData<List<FileItem>> load() {
                        FileDataProvider.companion.getInstance().loadPhotoFiles();
                        return FileDataProvider.companion.getInstance().getPhotos();
                    }
                });
        this.fileTaskList.put("media_type_image", imageTask);
        imageTask.start();

        FileLoadTask<List<? extends FileItem>> audioTask
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends FileItem>>() {
                    @Override
                    public LiveData<List<FileItem>> load() {
                        FileDataProvider.companion.getInstance().loadAudioFiles();
                        return FileDataProvider.companion.getInstance().getAudios();
                    }
                });
        this.fileTaskList.put("media_type_audio", audioTask);
        audioTask.start();

        FileLoadTask<List<? extends FileItem>> docTask
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends FileItem>>() {
                    @Override
                    public LiveData<List<FileItem>> load() {
                        FileDataProvider.companion.getInstance().loadDocumentFiles();
                        return FileDataProvider.companion.getInstance().getDocuments();
                    }
                });
        this.fileTaskList.put("media_type_doc", docTask);
        docTask.start();

        FileLoadTask<List<? extends FileItem>> bigFiles
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends FileItem>>() {
                    @Override
                    public LiveData<List<FileItem>> load() {
                        FileDataProvider.companion.getInstance().loadBigFiles();
                        return FileDataProvider.companion.getInstance().getBigFiles();
                    }
                });
        this.fileTaskList.put("media_type_bigfile", bigFiles);
        bigFiles.start();

        FileLoadTask<List<? extends DuplicateFile>> duplicateMedia
                = new FileLoadTask<>(countDown, reOrderListener,
                new LiveDataSource<List<? extends DuplicateFile>>() {
                    @Override
                    public LiveData<List<DuplicateFile>> load() {
                        FileDataProvider.companion.getInstance().loadDuplicateMedia();
                        return FileDataProvider.companion.getInstance().getDuplicateGroups();
                    }
                });
        // The duplicate task gets the same counter and listener as the five file tasks, so all six
        // share one countdown.
        this.fileTaskList.put("media_type_duplicate_file", duplicateMedia);
        duplicateMedia.start();
    }

    /**
     * Updates one type's group from the provider's current data, then sets the same list again so
     * observers see the in-place change; setValue notifies even when the value is the same object.
     * An unknown type skips the update but still republishes.
     */
    public final void refreshFile(String mediaType){
        //刷新对应的type数据
        switch(mediaType){
            case "media_type_bigfile": {
                updateMediumFileWrapper(FileDataProvider.companion.getInstance()
                        .getBigFiles(), mediaType);
                break;
            }
            case "media_type_video": {
                updateMediumFileWrapper(FileDataProvider.companion.getInstance()
                        .getVideos(), mediaType);
                break;
            }
            case "media_type_doc": {
                updateMediumFileWrapper(FileDataProvider.companion.getInstance()
                        .getDocuments(), mediaType);
                break;
            }
            case "media_type_image": {
                updateMediumFileWrapper(FileDataProvider.companion.getInstance()
                        .getPhotos(), mediaType);
                break;
            }
            case "media_type_audio": {
                updateMediumFileWrapper(FileDataProvider.companion.getInstance()
                        .getAudios(), mediaType);
                break;
            }
            case "media_type_duplicate_file": {
                updateDuplicateFileWrapper(FileDataProvider.companion.getInstance()
                        .getDuplicateGroups(), mediaType);
                break;
            }
        }
        //刷新界面数据
        ArrayList<FileGroup> fileList = this.fileListLiveData.getValue();
        if (fileList != null) {
            this.fileListLiveData.setValue(fileList);
        }
    }


    /**
     * Cancels every task that onReorder has not already removed, then clears both maps.
     * fileListLiveData keeps its last value.
     */
    public final void release(){
        //取消加载任务
        for (FileLoadTask<?> fileLoadTask : fileTaskList.values()) {
            fileLoadTask.cancel();
        }
        fileTaskList.clear();
        typeMap.clear();
    }

}
