/*
 * Reads the notifications currently shown by other apps through the NotificationObserverService
 * singleton, flattens them into one list and can cancel them. getNotificationInfoList pulls the
 * per-package map from the service, stores it in nfInfoMap and refills infoList;
 * getRealCleanableNotificationSize and cleanAllCleanableNotification both work on what that call
 * stored, so it must run first. Service calls are preceded by a ListenerChecker test of whether
 * the service instance exists and its listener is connected. The connection state is also exposed
 * as LiveData, set once when the view model is built.
 */
package com.torsavio.library.function.notification.clean;

import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationManagerCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torsavio.library.function.notification.service.NotificationObserverService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import notification.NotificationInfo;

public final class NotificationInfoViewModel extends ViewModel {
   /**
    * Shared stateless checker; the marker constructor just forwards to the no-argument one.
    */
   public static final ListenerChecker Companion = new ListenerChecker(null);
   /**
    * Null until getNotificationInfoList runs with the listener connected; after that the same list
    * object is cleared and refilled on each call.
    */
   private List<NotificationInfo> infoList;
   /**
    * Starts as an empty map rather than null, so the load check in
    * getRealCleanableNotificationSize in practice depends on infoList.
    */
   private Map<String, ? extends List<NotificationInfo>> nfInfoMap = new HashMap<>();
   /**
    * Posted only from the constructor, so it does not follow later connects or disconnects.
    */
   private final MutableLiveData<Boolean> mListenerConnected = new MutableLiveData<>();

   public NotificationInfoViewModel() {
      // postValue delivers on the main thread later, so an observer may briefly see no value
      // before the connection state arrives.
      this.mListenerConnected.postValue(Companion.isListenerConnected());
   }

   /**
    * Cancels each entry that is non-null and carries a StatusBarNotification; null entries and
    * entries without a notification are skipped, and a null list or a disconnected listener makes
    * the call do nothing. When a null entry is met, the inner loop handles every remaining entry
    * and then leaves both loops, so the outcome matches a single pass. The service instance is
    * fetched again for each entry, and that cancel is skipped if it is null.
    */
   public final void cleanAllNotificationInfo(List<NotificationInfo> list) {
      if (list != null && Companion.isListenerConnected()) {
         Iterator<NotificationInfo> iterator = list.iterator();

         outer:
         while(iterator.hasNext()) {
            NotificationInfo info = iterator.next();
            if (info != null) {
               StatusBarNotification notification = info.notification;
               if (info.notification != null) {
                  Intrinsics.checkNotNull(notification);
                  // API 21 and later cancel by the notification key; older versions use the
                  // package name, tag and id.
                  if (Build.VERSION.SDK_INT >= 21) {
                     NotificationObserverService service = NotificationObserverService.Companion.getInstance();
                     if (service != null) {
                        service.cancelNotification(notification.getKey());
                     }
                  } else {
                     NotificationObserverService service = NotificationObserverService.Companion.getInstance();
                     if (service != null) {
                        service.cancelNotification(notification.getPackageName(), notification.getTag(), notification.getId());
                     }
                  }
               } else {
                  continue;
               }
            } else {

               while(true) {
                  if (!iterator.hasNext()) {
                     break outer;
                  }

                  NotificationInfo nextInfo = iterator.next();
                  if (nextInfo != null) {
                     StatusBarNotification nextNotification = nextInfo.notification;
                     if (nextInfo.notification == null) {
                        continue;
                     }

                     Intrinsics.checkNotNull(nextNotification);
                     if (Build.VERSION.SDK_INT >= 21) {
                        NotificationObserverService service = NotificationObserverService.Companion.getInstance();
                        if (service != null) {
                           service.cancelNotification(nextNotification.getKey());
                        }
                     } else {
                        NotificationObserverService service = NotificationObserverService.Companion.getInstance();
                        if (service != null) {
                           service.cancelNotification(nextNotification.getPackageName(), nextNotification.getTag(), nextNotification.getId());
                        }
                     }
                  }
               }
            }
         }

      }
   }

   private final void cleanAllNotificationInfo(Map<String, ? extends List<NotificationInfo>> map) {
      if (map != null && map.size() > 0) {
         for (Map.Entry<String, ? extends List<NotificationInfo>> entry : map.entrySet()) {
            this.cleanAllNotificationInfo(entry.getValue());
         }
      }

   }

   /**
    * Works on the list stored by the last getNotificationInfoList; before that call infoList is
    * null and nothing is cancelled.
    */
   public final void cleanAllCleanableNotification() {
      this.cleanAllNotificationInfo(this.infoList);
   }

   public final LiveData<Boolean> getListenerConnected() {
      return this.mListenerConnected;
   }

   /**
    * When the listener is not connected, a new empty list is returned and the stored map and list
    * are left as they were.
    */
   public final List<NotificationInfo> getNotificationInfoList() {
      if (!Companion.isListenerConnected()) {
         return new ArrayList<>();
      } else {
         NotificationObserverService service = NotificationObserverService.Companion.getInstance();
         Map<String, List<NotificationInfo>> activeMap;
         if (service == null) {
            activeMap = null;
         } else {
            activeMap = service.getActiveNotificationsByPackage();
         }

         // If the service instance is gone after the connection check, or it returns a null map,
         // this throws NullPointerException.
         Intrinsics.checkNotNull(activeMap);
         this.nfInfoMap = activeMap;
         // The stored list is reused and cleared rather than replaced, and callers receive that
         // internal list itself, so a list returned by an earlier call is emptied and refilled as
         // well.
         List<NotificationInfo> currentList = this.infoList;
         if (this.infoList == null) {
            this.infoList = new ArrayList<>();
         } else {
            Intrinsics.checkNotNull(currentList);
            currentList.clear();
         }

         if (this.nfInfoMap != null) {
            Intrinsics.checkNotNull(this.nfInfoMap);
            if (this.nfInfoMap.size() > 0) {
               Map<String, ? extends List<NotificationInfo>> map = this.nfInfoMap;
               Intrinsics.checkNotNull(this.nfInfoMap);
               Iterator<? extends Map.Entry<String, ? extends List<NotificationInfo>>> entries = map.entrySet().iterator();

               while(entries.hasNext()) {
                  List<NotificationInfo> value = entries.next().getValue();
                  // Packages with a null or empty list add nothing; the order of entries follows
                  // the map's iteration order.
                  if (value != null && value.size() > 0) {
                     List<NotificationInfo> target = this.infoList;
                     Intrinsics.checkNotNull(this.infoList);
                     target.addAll(value);
                  }
               }
            }
         }

         List<NotificationInfo> result = this.infoList;
         Intrinsics.checkNotNull(this.infoList);
         return result;
      }
   }

   /**
    * Returns the total number of notifications minus the number of packages: three packages
    * holding 2, 1 and 4 notifications give 7 − 3 = 4. A package whose list is empty still counts,
    * so packages with 2 and 0 give 2 − 2 = 0. Throws IllegalStateException when
    * getNotificationInfoList has not yet stored a list.
    */
   public final int getRealCleanableNotificationSize() {
      boolean loaded;
      if (this.nfInfoMap != null && this.infoList != null) {
         loaded = true;
      } else {
         loaded = false;
      }

      if (!loaded) {
         throw new IllegalStateException("you should call getNotificationInfoList first!".toString());
      } else {
         List<NotificationInfo> list = this.infoList;
         Intrinsics.checkNotNull(this.infoList);
         int size = list.size();
         Map<String, ? extends List<NotificationInfo>> map = this.nfInfoMap;
         Intrinsics.checkNotNull(this.nfInfoMap);
         return size - map.size();
      }
   }

   @Override
   public void onCleared() {
      super.onCleared();
   }

   public static final class ListenerChecker {
      public ListenerChecker() {
      }

      /**
       * Looks the instance up twice; returns true only when it exists and reports its listener as
       * connected.
       */
      public final boolean isListenerConnected() {
         NotificationObserverService.Companion serviceCompanion = NotificationObserverService.Companion;
         if (serviceCompanion.getInstance() != null) {
            NotificationObserverService service = serviceCompanion.getInstance();
            Intrinsics.checkNotNull(service);
            if (service.isListenerConnected()) {
               return true;
            }
         }

         return false;
      }

      /**
       * True when the listener is connected and the app may post notifications, so that both
       * reading others' notifications and raising the app's own alerts work.
       */
      public final boolean isAllEnable() {
         NotificationObserverService service = NotificationObserverService.Companion.getInstance();
         // The && short-circuits, so when the listener check fails NotificationManagerCompat.from
         // is not called at all.
         return isListenerConnected() && NotificationManagerCompat.from(service).areNotificationsEnabled();
      }

      public ListenerChecker(DefaultConstructorMarker marker) {
         this();
      }
   }
}
