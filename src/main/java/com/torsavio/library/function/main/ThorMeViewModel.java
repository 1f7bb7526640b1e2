/*
 * Keeps six summary tiles of running totals and publishes them as a list through LiveData; the
 * totals themselves are stored in AppStoreHolder preferences under count_* keys. The tiles are
 * built once in the constructor and kept in a map under ids 1 to 6. Each action method adds to its
 * counter and then calls reOrder, which calls updateData to rewrite the tiles' descriptions from
 * the stored counters and posts the resulting list. The isVerify flag, true by default, decides
 * whether tile 6 is included.
 */
package com.torsavio.library.function.main;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Random;

import kotlin.jvm.internal.Intrinsics;

import app.click.FileSizeFormatter;
import app.click.AppStoreHolder;

import app.home.FuncItem;

public final class ThorMeViewModel extends ViewModel {
   /**
    * Tiles keyed by id; updateData mutates these same objects, so every list built from them,
    * including lists already posted, shows the latest descriptions.
    */
   private final HashMap<Integer, FuncItem> hashMap = new HashMap<>();
   private final MutableLiveData<ArrayList<FuncItem>> orderListLiveData = new MutableLiveData<>();
   /**
    * Assigned only on the first reOrder, when the LiveData has no value yet; later calls leave it
    * as it was.
    */
   private ArrayList<FuncItem> cacheOrderList;
   /**
    * Starts true, so tile 6 stays out of the list until reOrder(false) or setVerify(false) is
    * called.
    */
   private boolean isVerify = true;

   public ThorMeViewModel() {
      this.hashMap.put(1, new FuncItem(1, 0, "0MB", "共清理垃圾"));
      this.hashMap.put(2, new FuncItem(2, 0, "0个", "清除短视频"));
      this.hashMap.put(3, new FuncItem(3, 0, "0项", "共解决安全威胁"));
      this.hashMap.put(4, new FuncItem(4, 0, "0小时", "共延长电池使用"));
      this.hashMap.put(5, new FuncItem(5, 0, "0MB", "共清除微信缓存"));
      this.hashMap.put(6, new FuncItem(6, 0, "0次", "共提升上网速度"));
   }

   /**
    * Returns the live map, not a copy, so a caller that removes or replaces an entry changes what
    * updateData reads.
    */
   public final HashMap<Integer, FuncItem> getHashMap() {
      return this.hashMap;
   }

   public final LiveData<ArrayList<FuncItem>> getLiveData() {
      return this.orderListLiveData;
   }

   public final boolean isVerify() {
      return this.isVerify;
   }

   // Refreshes the item descriptions from the stored counters; the Wi-Fi item is only listed outside verify mode.
   private final ArrayList<FuncItem> updateData(boolean verify) {
      FuncItem item = this.hashMap.get(1);
      // Ids 1 to 6 must stay in the map; if one is missing, checkNotNull throws
      // NullPointerException here.
      Intrinsics.checkNotNull(item);
      ArrayList<FuncItem> list = new ArrayList<>();
      FuncItem current = item;
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      long trashSize = prefs.getLong("count_clean_trash", 0L);
      FileSizeFormatter formatter = FileSizeFormatter.INSTANCE;
      // The trash total goes through format while the count_clean_wx total goes through
      // formatShort; both receive the raw stored value and false.
      String desc = formatter.format(trashSize, false);
      Intrinsics.checkNotNull(desc);
      current.setDesc1(desc);
      list.add(current);
      item = this.hashMap.get(2);
      Intrinsics.checkNotNull(item);
      FuncItem counted = item;
      counted.setDesc1(prefs.getLong("count_video", 0L) + "个");
      list.add(counted);
      item = this.hashMap.get(3);
      Intrinsics.checkNotNull(item);
      counted = item;
      counted.setDesc1(prefs.getLong("count_anvirus", 0L) + "项");
      list.add(counted);
      item = this.hashMap.get(4);
      Intrinsics.checkNotNull(item);
      current = item;
      long batteryMinutes = prefs.getLong("count_battery", 0L);
      // Up to an hour the gained battery time is shown in minutes, beyond that in hours.
      if (batteryMinutes <= 60L) {
         current.setDesc1(batteryMinutes + "分钟");
      } else {
         // Integer division drops the remainder: 119 minutes shows as 1 hour and 120 as 2.
         current.setDesc1((batteryMinutes / 60) + "小时");
      }

      list.add(current);
      item = this.hashMap.get(5);
      Intrinsics.checkNotNull(item);
      current = item;
      desc = formatter.formatShort(prefs.getLong("count_clean_wx", 0L), false);
      Intrinsics.checkNotNull(desc);
      current.setDesc1(desc);
      list.add(current);
      if (!verify) {
         item = this.hashMap.get(6);
         Intrinsics.checkNotNull(item);
         current = item;
         current.setDesc1(prefs.getLong("count_wifi", 0L) + "次");
         list.add(current);
      }

      return list;
   }

   public final void batterySafe() {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      // Adds between 15 and 24 minutes, since nextInt(10) yields 0 to 9; from a stored 50 the
      // total becomes 65 to 74, which updateData shows as 1 hour.
      prefs.putLong("count_battery", prefs.getLong("count_battery", 0L) + new Random().nextInt(10) + 15L);
      this.reOrder(this.isVerify);
   }

   /**
    * count is added exactly as given, so a zero or negative value is stored too.
    */
   public final void cleanShortVideo(int count) {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      prefs.putLong("count_video", prefs.getLong("count_video", 0L) + count);
      this.reOrder(this.isVerify);
   }

   public final void cleanTrash(long size) {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      prefs.putLong("count_clean_trash", prefs.getLong("count_clean_trash", 0L) + size);
      this.reOrder(this.isVerify);
   }

   public final void cleanWx(int size) {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      prefs.putLong("count_clean_wx", prefs.getLong("count_clean_wx", 0L) + size);
      this.reOrder(this.isVerify);
   }

   public final void optimizeWifi() {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      prefs.putLong("count_wifi", prefs.getLong("count_wifi", 0L) + 1L);
      // Unlike the other actions this calls updateData directly, so the tiles' text is rewritten
      // in place and no new value is set on the LiveData.
      this.updateData(this.isVerify);
   }

   /**
    * Stores the flag first so later action calls reuse it. With no value yet, the list is cached
    * and a shallow copy is posted, so the cache and the posted list are separate lists holding the
    * same tile objects; after that each call posts the new list from updateData directly.
    * LiveData.setValue must run on the main thread, so this and every action method that reaches
    * it must be called there.
    */
   public final void reOrder(boolean isVerify) {
      this.isVerify = isVerify;
      if (this.orderListLiveData.getValue() == null) {
         this.cacheOrderList = this.updateData(isVerify);
         MutableLiveData<ArrayList<FuncItem>> liveData = this.orderListLiveData;
         ArrayList<FuncItem> cached = this.cacheOrderList;
         ArrayList<FuncItem> source = cached;
         if (cached == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cacheOrderList");
            source = null;
         }

         ArrayList<FuncItem> copy = new ArrayList<>();
         copy.addAll(source);
         liveData.setValue(copy);
      } else {
         ArrayList<FuncItem> updated = this.updateData(this.isVerify);
         this.orderListLiveData.setValue(updated);
      }

   }

   /**
    * Only records the flag; nothing is rebuilt or posted until the next reOrder.
    */
   public final void setVerify(boolean isVerify) {
      this.isVerify = isVerify;
   }

   public final void solveSafe(int count) {
      AppStoreHolder.PreferenceEditor prefs = AppStoreHolder.INSTANCE;
      prefs.putLong("count_anvirus", prefs.getLong("count_anvirus", 0L) + count);
      this.reOrder(this.isVerify);
   }
}
