/*
 * Gathers a short preview of each file category (videos, images, audio, documents, big files,
 * duplicate groups) into one LiveData list for the home screen, and builds the tiles for the clean
 * and optimize features. loadFileData starts one CountDownObserver per category; each shares the
 * countDown counter and the reOrderListener, whose onReady copies up to four entries per non-empty
 * category into a FileWrapper and publishes the list. typeMap keeps those same FileWrapper objects
 * by media type, so refreshFile can change or drop one later without a rebuild. release
 * unregisters whatever observers are left and empties both maps.
 */
package com.bellevo.cleanandroid.function.home.viewmodel;

import android.util.ArrayMap;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import app.model.CountDownObserver;
import app.model.FileWrapper;
import app.model.LiveDataProvider;
import app.model.ModuleFunc;
import app.model.OnReorderListener;

import kotlin.random.Random;

import app.click.AppStoreHolder;

import kotlin.collections.CollectionsKt;

import files.DuplicateFile;
import files.FileItem;

import app.power2.PowerSaveManager;

import filedata.FileDataProvider;

public final class ThorOptimizeViewModelNew extends ViewModel {

    /**
     * Holds the list the UI observes; its wrappers are the very objects stored in typeMap, so an
     * in-place edit through typeMap shows up after the next setValue.
     */
    private final MutableLiveData<ArrayList<FileWrapper>> fileListLiveData = new MutableLiveData<>();
    /**
     * Media type key to the wrapper onReady made for it; a category with no files never gets an
     * entry, so the later updates for it find null and do nothing.
     */
    private final ArrayMap<String, FileWrapper> typeMap = new ArrayMap<>();
    /**
     * Observers started by loadFileData, keyed by the same media type strings; onReady removes an
     * entry once its category is published, so release only unregisters the ones still pending.
     */
    private final ArrayMap<String, CountDownObserver<?>> fileTaskList = new ArrayMap<>(6);
    /**
     * Shared by all six observers that loadFileData creates; its starting value of 6 equals that
     * number of tasks.
     */
    private AtomicInteger countDown = new AtomicInteger(6);
    /**
     * The listener handed to every observer; it reads the current value of each provider LiveData
     * rather than data passed in.
     */
    private final OnReorderListener reOrderListener = new OnReorderListener() {
        @Override
        public void onReady() {
            ArrayList<FileWrapper> livedList = new ArrayList<>();


            List<FileItem> videoList = FileDataProvider.Companion.getInstance().getVideos().getValue();
            if (videoList != null && !videoList.isEmpty()) {
                // subList is only a view of the provider's list, so it is copied into a new
                // ArrayList to keep the preview apart from later changes to that list; for 10
                // videos it keeps 4, for 2 it keeps 2.
                FileWrapper wrapper = new FileWrapper("media_type_video", new ArrayList<>(videoList.subList(0, Math.min(4, videoList.size()))), null);
                livedList.add(wrapper);
                typeMap.put("media_type_video", wrapper);
                //取消注册第一个
                CountDownObserver<?> countDownLatch1 = fileTaskList.get("media_type_video");
                if (countDownLatch1 != null) {
                    countDownLatch1.unregister();
                }
                // Removing the entry after unregistering keeps release from unregistering the same
                // observer a second time.
                fileTaskList.remove("media_type_video");

            }

            List<FileItem> photoList = FileDataProvider.Companion.getInstance().getPhotos().getValue();
            if (photoList != null && !photoList.isEmpty()) {
                FileWrapper wrapper = new FileWrapper("media_type_image", new ArrayList<>(photoList.subList(0, Math.min(4, photoList.size()))), null);
                typeMap.put("media_type_image", wrapper);
                //取消注册
                CountDownObserver<?> countDownLatch2 = fileTaskList.get("media_type_image");
                if (countDownLatch2 != null) {
                    countDownLatch2.unregister();
                }
                fileTaskList.remove("media_type_image");


                livedList.add(wrapper);
            }


            List<FileItem> audioList = FileDataProvider.Companion.getInstance().getAudios().getValue();
            if (audioList != null && !audioList.isEmpty()) {
                FileWrapper wrapper = new FileWrapper("media_type_audio", new ArrayList<>(audioList.subList(0, Math.min(4, audioList.size()))), null);
                typeMap.put("media_type_audio", wrapper);
                CountDownObserver<?> countDownLatch3 = fileTaskList.get("media_type_audio");
                //取消注册
                if (countDownLatch3 != null) {
                    countDownLatch3.unregister();
                }
                fileTaskList.remove("media_type_audio");


                livedList.add(wrapper);

            }

            List<FileItem> docList = FileDataProvider.Companion.getInstance().getDocuments().getValue();
            if (docList != null && !docList.isEmpty()) {
                FileWrapper wrapper = new FileWrapper("media_type_doc", new ArrayList<>(docList.subList(0, Math.min(4, docList.size()))), null);
                typeMap.put("media_type_doc", wrapper);
                CountDownObserver<?> countDownLatch4 = fileTaskList.get("media_type_doc");
                //取消注册
                if (countDownLatch4 != null) {
                    countDownLatch4.unregister();
                }
                fileTaskList.remove("media_type_doc");

                livedList.add(wrapper);

            }

            List<FileItem> bigFile = FileDataProvider.Companion.getInstance().getBigFiles().getValue();
            if (bigFile != null && !bigFile.isEmpty()) {
                FileWrapper wrapper = new FileWrapper("media_type_bigfile", new ArrayList<>(bigFile.subList(0, Math.min(4, bigFile.size()))), null);
                typeMap.put("media_type_bigfile", wrapper);
                CountDownObserver<?> countDownLatch5 = fileTaskList.get("media_type_bigfile");
                //取消注册
                if (countDownLatch5 != null) {
                    countDownLatch5.unregister();
                }
                fileTaskList.remove("media_type_bigfile");

                livedList.add(wrapper);
            }

            List<DuplicateFile> duplicateFileList = FileDataProvider.Companion.getInstance().getDuplicateGroups().getValue();

            if (duplicateFileList != null && !duplicateFileList.isEmpty()) {
                // Duplicate groups go in the wrapper's third argument, with null for the plain
                // file list the other categories use.
                FileWrapper wrapper = new FileWrapper("media_type_duplicate_file", null, new ArrayList<>(duplicateFileList.subList(0, Math.min(4, duplicateFileList.size()))));
                typeMap.put("media_type_duplicate_file", wrapper);
                CountDownObserver<?> countDownLatch6 = fileTaskList.get("media_type_duplicate_file");
                //取消注册
                if (countDownLatch6 != null) {
                    countDownLatch6.unregister();
                }
                fileTaskList.remove("media_type_duplicate_file");
                livedList.add(wrapper);
            }
            // The list order is fixed by the order of the blocks above, skipping empty categories;
            // setValue is the main-thread LiveData setter.
            fileListLiveData.setValue(livedList);


        }
    };

    /**
     * Unlike updateMediumFileWrapper, a null or empty duplicate list changes nothing, so the old
     * preview of duplicates stays in the list.
     */
    private void updateDuplicateFileWrapper(LiveData<List<DuplicateFile>> ld, String mediaType) {
        List<DuplicateFile> duplicateFileList = ld.getValue();
        if (duplicateFileList != null && !duplicateFileList.isEmpty()) {
            ArrayList<DuplicateFile> duplicates = new ArrayList<>(duplicateFileList.subList(0, Math.min(4, duplicateFileList.size())));
            FileWrapper wrapper = typeMap.get(mediaType);
            if (wrapper != null) {
                wrapper.setDuplicateList(duplicates);
            }
        }

    }

    /**
     * Null data is ignored; non-empty data replaces the wrapper's preview with the first four
     * items; empty data takes the category's card out of the list.
     */
    private void updateMediumFileWrapper(LiveData<List<FileItem>> ld, String mediaType) {
        List<FileItem> fileList = ld.getValue();
        if (fileList != null) {

            if (!fileList.isEmpty()) {
                ArrayList<FileItem> docList = new ArrayList<>(fileList.subList(0, Math.min(4, fileList.size())));
                FileWrapper wrapper = typeMap.get(mediaType);
                if (wrapper != null) {
                    wrapper.setMediumList(docList);
                }
            } else {
                //删除已清空文件
                ArrayList<FileWrapper> temp = fileListLiveData.getValue();
                if (temp != null) {
                    // A fresh copy is posted with the wrapper removed, instead of changing the
                    // list object observers may already hold; remove finds the same object onReady
                    // put in the list.
                    ArrayList<FileWrapper> liveData = new ArrayList<>(temp);
                    FileWrapper wrapper = typeMap.get(mediaType);
                    if (wrapper != null) {
                        liveData.remove(wrapper);
                        fileListLiveData.setValue(liveData);
                    }
                }
            }
        }


    }

    public void checkRefresh(ModuleFunc item) {
        // Only ids 3, 4113, 4114 and 7 are handled; every other id leaves the item untouched.
        switch (item.getId()) {
            // CPU cooling
            case 3:
                // duration, savePre and isOK are declared here but belong to the whole switch
                // block, which is why the later cases assign them without declaring them.
                long duration = TimeUnit.HOURS.toMillis(6);
                long savePre = AppStoreHolder.INSTANCE.getLong("pre_cool_down_time", 0);
                // With no stored time the default 0 makes the elapsed time huge, so the tile
                // starts enabled.
                boolean isOK = System.currentTimeMillis() - savePre > duration;
                // Content is rewritten only when the enabled state flips, so the random figure
                // stays the same across repeated refreshes; enabled shows 50 to 69 degrees.
                if (item.isEnable() != isOK) {
                    item.setContent(isOK ? (Random.Default.nextInt(20) + 50) + "℃" : "已优化");
                    item.setEnable(isOK);
                }
                break;
            // memory speed-up
            case 4113: {
                duration = TimeUnit.MINUTES.toMillis(5);
                // The time of the last memory boost, as AccelerateActivity stores it.
                savePre = AppStoreHolder.INSTANCE.getLong("key_mem_op_time", 0);
                isOK = System.currentTimeMillis() - savePre > duration;
                if (item.isEnable() != isOK) {
                    // Enabled shows 55 to 74 percent, otherwise 20 to 39 percent; the window here
                    // is five minutes, not hours.
                    item.setContent(isOK ? (Random.Default.nextInt(20) + 55) + "%" : (Random.Default.nextInt(20) + 20) + "%");
                    item.setEnable(isOK);
                }
                break;
            }
            // battery
            case 4114: {
                duration = TimeUnit.HOURS.toMillis(12);
                savePre = AppStoreHolder.INSTANCE.getLong("pre_battery_optimize_time", 0);
                boolean noOK = System.currentTimeMillis() - savePre > duration;
                if (item.isEnable() != noOK) {
                    // Enabled after twelve hours, with a count of 2 or 3 items.
                    item.setContent(noOK ? ((Random.Default.nextInt(2) + 2) + "项可优化") : "已是最佳");
                    item.setEnable(noOK);
                }
                break;
            }
            // power saving
            case 7: {
                // Whether power saving is offered comes from PowerSaveManager rather than a stored
                // time; the enabled figure is 15 to 24 percent.
                boolean shouldOptimize = PowerSaveManager.INSTANCE.shouldOptimize();
                if (item.isEnable() != shouldOptimize) {
                    item.setContent(shouldOptimize ? ("省电" + (Random.Default.nextInt(10) + 15) + "%") : "已是最佳");
                    item.setEnable(shouldOptimize);
                }
            }
        }
    }

    public LiveData<ArrayList<FileWrapper>> getFileLiveData() {
        return fileListLiveData;
    }

    /**
     * The ids are the ones checkRefresh switches on where they match (4113, 4114, 7); the others
     * get no refresh there. The tiles start with empty content, which the tile leaves unshown.
     */
    public List<ModuleFunc> getPhoneCleanDataList() {
        return CollectionsKt.listOf(
                new ModuleFunc(4113, "内存加速", "", false, false),
                new ModuleFunc(6, "WiFi优化", "", false, true),
                new ModuleFunc(0, "垃圾清理", "", false, true),
                new ModuleFunc(2, "微信专清", "", false, true),
                new ModuleFunc(17, "抖音专清", "", false, true),
                new ModuleFunc(18, "快手专清", "", false, true),
                new ModuleFunc(4114, "电池检测", "", false, true),
                new ModuleFunc(7, "超强省电", "", false, false)
        );
    }

    public List<ModuleFunc> getPhoneOptimizeDataList() {
        // Each tile starts disabled with the text of the disabled branch in checkRefresh, because
        // checkRefresh rewrites content only on a state change; the memory start of 20 to 39
        // percent matches that branch.
        ModuleFunc memory = new ModuleFunc(4113, "内存加速", (Random.Default.nextInt(20) + 20) + "%", false, false);
        checkRefresh(memory);
        ModuleFunc figure = new ModuleFunc(3, "CPU降温", "已优化", false, false);
        checkRefresh(figure);
        ModuleFunc battery = new ModuleFunc(4114, "电池优化", "已是最佳", false, false);
        checkRefresh(battery);
        ModuleFunc saving = new ModuleFunc(7, "超强省电", "已是最佳", false, false);
        checkRefresh(saving);
        return CollectionsKt.listOf(
                memory,
                figure,
                battery,
                saving
        );
    }


    public void loadFileData() {
        // Each provider starts the category's load and returns its LiveData; the observer gets
        // that LiveData only through provideLiveData.
        final CountDownObserver<List<FileItem>> videoTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<FileItem>>() {
            @Override
            public LiveData<List<FileItem>> provideLiveData() {
                FileDataProvider.Companion.getInstance().loadVideoFiles();
                return FileDataProvider.Companion.getInstance().getVideos();
            }
        });
        // The entry is stored before register, so if onReady runs during register it can already
        // find and remove it.
        fileTaskList.put("media_type_video", videoTask);
        videoTask.register();

        final CountDownObserver<List<FileItem>> photoTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<FileItem>>() {
            @Override
            public LiveData<List<FileItem>> provideLiveData() {
                FileDataProvider.Companion.getInstance().loadPhotoFiles();
                return FileDataProvider.Companion.getInstance().getPhotos();
            }
        });
        fileTaskList.put("media_type_image", photoTask);
        photoTask.register();


        final CountDownObserver<List<FileItem>> audioTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<FileItem>>() {
            @Override
            public LiveData<List<FileItem>> provideLiveData() {

                FileDataProvider.Companion.getInstance().loadAudioFiles();
                return FileDataProvider.Companion.getInstance().getAudios();

            }
        });
        fileTaskList.put("media_type_audio", audioTask);
        audioTask.register();


        final CountDownObserver<List<FileItem>> docTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<FileItem>>() {
            @Override
            public LiveData<List<FileItem>> provideLiveData() {
                FileDataProvider.Companion.getInstance().loadDocumentFiles();
                return FileDataProvider.Companion.getInstance().getDocuments();
            }
        });
        fileTaskList.put("media_type_doc", docTask);
        docTask.register();


        final CountDownObserver<List<FileItem>> bigTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<FileItem>>() {
            @Override
            public LiveData<List<FileItem>> provideLiveData() {
                FileDataProvider.Companion.getInstance().loadBigFiles();
                return FileDataProvider.Companion.getInstance().getBigFiles();
            }
        });
        fileTaskList.put("media_type_bigfile", bigTask);
        bigTask.register();

        final CountDownObserver<List<DuplicateFile>> duplicateTask = new CountDownObserver<>(countDown, reOrderListener, new LiveDataProvider<List<DuplicateFile>>() {
            @Override
            public LiveData<List<DuplicateFile>> provideLiveData() {
                FileDataProvider.Companion.getInstance().loadDuplicateMedia();
                return FileDataProvider.Companion.getInstance().getDuplicateGroups();
            }
        });
        fileTaskList.put("media_type_duplicate_file", duplicateTask);
        duplicateTask.register();

    }


    /**
     * An unknown media type updates no wrapper but still re-posts the current list.
     */
    public void refreshFile(String mediaType) {
        switch (mediaType) {
            case "media_type_video":
                updateMediumFileWrapper(FileDataProvider.Companion.getInstance().getVideos(), mediaType);
                break;
            case "media_type_image":

                updateMediumFileWrapper(FileDataProvider.Companion.getInstance().getPhotos(), mediaType);
                break;
            case "media_type_audio":

                updateMediumFileWrapper(FileDataProvider.Companion.getInstance().getAudios(), mediaType);
                break;
            case "media_type_doc":

                updateMediumFileWrapper(FileDataProvider.Companion.getInstance().getDocuments(), mediaType);
                break;
            case "media_type_bigfile":
                updateMediumFileWrapper(FileDataProvider.Companion.getInstance().getBigFiles(), mediaType);
                break;
            case "media_type_duplicate_file":

                updateDuplicateFileWrapper(FileDataProvider.Companion.getInstance().getDuplicateGroups(), mediaType);
                break;
        }
        //更新livedata
        ArrayList<FileWrapper> fileWrappers = fileListLiveData.getValue();
        if (fileWrappers != null) {
            // Setting the same list object again still makes LiveData notify its observers, which
            // is how in-place changes to a wrapper reach the UI.
            fileListLiveData.setValue(fileWrappers);
        }
    }

    /**
     * Only observers still in fileTaskList are unregistered, meaning categories that were empty or
     * never published; fileListLiveData keeps its last value.
     */
    public void release() {
        for (CountDownObserver<?> ld : fileTaskList.values()) {
            ld.unregister();
        }
        fileTaskList.clear();
        typeMap.clear();
    }
}
