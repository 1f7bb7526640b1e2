/*
 * Keeps running totals of cleanup actions in a shared preference store and shows four of them as a
 * list of FuncItem cards through LiveData. The constructor seeds four items keyed 1, 3, 5 and 6,
 * then calls updateData, which reads the stored totals, rewrites each item's desc1 and posts the
 * list. The adder methods only change stored totals, so the posted list changes only when
 * updateData runs again.
 */
package com.bellevo.cleanandroid.function.home.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import app.model.FuncItem;

import app.click.FileSizeFormatter;
import app.click.AppStoreHolder;
import app.click.AppStoreHolder.PreferenceEditor;

public final class ThorMeViewModelNew extends ViewModel {

    /**
     * Items are created once and mutated in place by updateData, so callers of getHashMap get the
     * same objects the posted list holds.
     */
    private final HashMap<Integer, FuncItem> hashMap = new HashMap<>();
    private final MutableLiveData<ArrayList<FuncItem>> orderListLiveData = new MutableLiveData<>();

    public ThorMeViewModelNew() {
        hashMap.put(1, new FuncItem(1,0,
                "0MB","共清理垃圾"));
        hashMap.put(3, new FuncItem(3,0,
                "0项","共解决安全威胁"));
        hashMap.put(5, new FuncItem(5,0,
                "0MB","共清除微信缓存"));
        hashMap.put(6, new FuncItem(6,0,
                "0次","共使用内存加速"));

        // Must follow the four puts, because updateData uses each of keys 1, 3, 5 and 6 without a
        // null check.
        updateData();
    }


    public final LiveData<ArrayList<FuncItem>> getLiveData() {
        return orderListLiveData;
    }

    public final void cleanTrash(long j) {
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;
        // Adds j to the stored long, counting from 0 when the key is absent: a stored 0 followed
        // by cleanTrash(2048) leaves 2048.
        preferenceEditor.put("count_clean_trash", preferenceEditor.getLong("count_clean_trash", 0L) + j);
    }

    public final void solveSafe(int i) {
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;
        preferenceEditor.put("count_anvirus", preferenceEditor.getLong("count_anvirus", 0L) + i);
    }

    public final void cleanWx(int i) {
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;
        preferenceEditor.put("count_clean_wx", preferenceEditor.getLong("count_clean_wx", 0L) + i);
    }

    public final void cleanShortVideo(int i) {
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;
        preferenceEditor.put("count_video", preferenceEditor.getLong("count_video", 0L) + i);
    }

    public final void batterySafe() {
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;
        // nextInt(10) gives 0 to 9, so each call adds between 15 and 24.
        preferenceEditor.put("count_battery", preferenceEditor.getLong("count_battery", 0L) + (new Random().nextInt(10) + 15));
    }

    public final HashMap<Integer, FuncItem> getHashMap() {
        return this.hashMap;
    }


    // Refreshes each item's description from the stored totals and publishes the list.
    public final void updateData() {
        ArrayList<FuncItem> arrayList = new ArrayList<>();
        FuncItem funcItem = this.hashMap.get(1);

        FileSizeFormatter fileSizeFormatter = FileSizeFormatter.INSTANCE;
        PreferenceEditor preferenceEditor = AppStoreHolder.editor;

        // The trash total is passed through the shared formatter to become the size text.
        funcItem.setDesc1(fileSizeFormatter.formatSize(preferenceEditor.getLong("count_clean_trash", 0), false));
        arrayList.add(funcItem);

        FuncItem funcItem2 = hashMap.get(3);
        StringBuilder sb = new StringBuilder();
        sb.append(preferenceEditor.getLong("count_anvirus", 0));
        // Appends one fixed character after the count, where item 6 appends a string literal.
        sb.append((char) 39033);
        funcItem2.setDesc1(sb.toString());
        arrayList.add(funcItem2);

        FuncItem funcItem22 = hashMap.get(5);
        funcItem22.setDesc1(fileSizeFormatter.formatSizeCompact(preferenceEditor.getLong("count_clean_wx", 0), false));
        arrayList.add(funcItem22);

        FuncItem funcItem3 = this.hashMap.get(6);
        StringBuilder sb2 = new StringBuilder();
        // None of the adder methods in this class add to this key.
        sb2.append(preferenceEditor.getLong("count_memory_use", 0));
        sb2.append("次");
        funcItem3.setDesc1(sb2.toString());
        arrayList.add(funcItem3);

        // postValue may be called off the main thread; observers get the list on the main thread,
        // and when several posts happen before delivery only the last list arrives.
        this.orderListLiveData.postValue(arrayList);
    }
}
