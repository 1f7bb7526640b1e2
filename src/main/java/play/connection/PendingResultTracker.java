/*
 * Tracks outstanding pending results and task completers in weakly keyed maps, each entry tagged
 * with a Boolean, and fails them in bulk. cancelAll fails only the entries tagged true.
 * forceCancelAll fails every entry with the connection-lost status. An entry drops out on its own
 * once its key is garbage collected.
 */
package play.connection;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.GoogleApiManager;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

import app.tasks.TaskCompleter;

public final class PendingResultTracker {
   /**
    * Both maps are synchronized wrappers, and their weak keys mean tracking an entry never keeps
    * that entry alive.
    */
   public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap<>());
   public final Map<TaskCompleter<?>, Boolean> pendingListeners = Collections.synchronizedMap(new WeakHashMap<>());

   public final void forceCancelAll() {
      this.cancelPending(true, ConnectionStatuses.CONNECTION_LOST);
   }

   public final boolean hasPending() {
      return !this.pendingResults.isEmpty() || !this.pendingListeners.isEmpty();
   }

   public final void cancelAll() {
      this.cancelPending(false, GoogleApiManager.zaa);
   }

   public final void cancelPending(boolean force, Status status) {
      Map results;
      // Each map is copied while its own lock is held, as iterating a synchronized map requires.
      // The failures then run on the copy outside the lock, so changes to the live maps during the
      // loops don't disturb iteration.
      synchronized(this.pendingResults) {
         results = new HashMap(this.pendingResults);
      }

      Map listeners;
      synchronized(this.pendingListeners) {
         listeners = new HashMap(this.pendingListeners);
      }

      Iterator iterator = results.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Example: with r1 tagged true and r2 tagged false, cancelAll fails only r1, while
         // forceCancelAll fails both.
         if (force || (Boolean)entry.getValue()) {
            ((BasePendingResult)entry.getKey()).forceFailureUnlessReady(status);
         }
      }

      iterator = listeners.entrySet().iterator();

      while(iterator.hasNext()) {
         Entry entry = (Entry)iterator.next();
         // Completers receive an ApiException that wraps the same status given to the pending
         // results.
         if (force || (Boolean)entry.getValue()) {
            ((TaskCompleter)entry.getKey()).trySetException(new ApiException(status));
         }
      }

   }
}
