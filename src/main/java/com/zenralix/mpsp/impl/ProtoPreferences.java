/*
 * Provides a SharedPreferences-style store whose values are protobuf nano items kept in a per-name
 * file under the app's "mp_sp" directory, layered over a map of shared items that the manager
 * supplies and may replace. Every read takes the `items` monitor and loads the file lazily under a
 * shared file lock. It then resolves a key by combining the shared item with the local item of the
 * requested kind. Editors queue mutations as runnables, and `writeChanges` replays them under the
 * same monitor, compares snapshots taken before and after to find changed keys, and serializes all
 * local items. A single-thread writer replaces the file under an exclusive lock and announces a
 * content-URI change, which makes other observers of that URI reload and post changed keys to
 * listeners on the main thread.
 */
package com.zenralix.mpsp.impl;

import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.StrictMode;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.protobuf.nano.MessageNano;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore.PreferenceEditor;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore.PreferenceTimestamp;
import com.zenralix.mpsp.impl.PreferenceSupport.CompletedFuture;
import com.zenralix.mpsp.impl.PreferenceSupport.IntervalPair;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;
import com.zenralix.mpsp.nano.PreferenceProto$StringArray;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ProtoPreferences implements PrefsStore {

    /**
     * Supplies the context and the shared-item map, and is told through
     * `markPending`/`clearPending` whether this store has any listener.
     */
    private final MpspPreferenceStore manager;
    private final String prefName;
    private final File file;
    /**
     * Holds the previous file contents after each write; it is read only when the primary file is
     * missing or fails to parse.
     */
    private final File backupFile;
    /**
     * Local items of this page, keyed by key. This map is also the monitor that guards loading,
     * both item maps, the listener registrations and editor replay.
     */
    private final Map<String, PreferenceProto$PreferenceItem> items;
    /**
     * A separate lock file lets readers share access while a write holds it exclusively.
     */
    private final LockFile fileLock;
    /**
     * At most one thread with an unbounded queue, so submitted writes reach disk in submission
     * order; with zero core threads the thread ends when idle.
     */
    private final ExecutorService writer = new ThreadPoolExecutor(0, 1, 0, TimeUnit.NANOSECONDS, new LinkedBlockingDeque<>());
    private final ChangeObserver observer;
    private final Uri uri;
    /**
     * True until the first load, and set again when an external change forces a re-read.
     */
    private boolean needsLoad;
    /**
     * Not final, because `ensureLoaded` swaps in a new map whenever the manager returns one.
     */
    private Map<String, PreferenceProto$PreferenceItem> sharedItems;

    /**
     * Records, per listener, the keys it was registered for and whether it listens to all keys, so
     * unregistering can undo both kinds of registration.
     */
    private static class ListenerInfo {
        public final Set<String> keys = new HashSet<>();
        public boolean registeredGlobally;
    }

    private final Map<OnSharedPreferenceChangeListener, ListenerInfo> listenerInfo = new HashMap<>();
    private final Set<OnSharedPreferenceChangeListener> listeners = new HashSet<>();
    private final Map<String, Set<OnSharedPreferenceChangeListener>> keyListeners = new HashMap<>();
    /**
     * Keys waiting for delivery. They are guarded by their own monitor because `dispatchChanges`
     * runs outside the `items` lock.
     */
    private final Set<String> changedKeys = new HashSet<>();
    /**
     * Runs on the main looper; message 1 means flush `changedKeys` to the listeners.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == 1)
                notifyListeners();
        }
    };

    /**
     * Builds the paths without reading anything: for name "a" they are "a.proto", "a.proto.bak"
     * and "a.proto.lock". Loading is deferred to the first access through `needsLoad`.
     */
    public ProtoPreferences(MpspPreferenceStore manager, String name, Map<String, PreferenceProto$PreferenceItem> sharedItems) {
        this.manager = manager;
        this.prefName = name;
        this.sharedItems = sharedItems;
        file = new File(manager.getContext().getDir("mp_sp", 0), name + ".proto");
        backupFile = new File(file.getAbsolutePath() + ".bak");
        File lockFile = new File(manager.getContext().getDir("mp_sp", 0), name + ".proto.lock");
        fileLock = new LockFile(lockFile);
        needsLoad = true;
        items = new HashMap<>();

        Context context = manager.getContext();
        observer = new ChangeObserver();
        uri = new Uri.Builder()
                .scheme(ContentResolver.SCHEME_CONTENT)
                .authority(MpspPreferenceStore.authorityFor(context.getPackageName()))
                .path(name)
                .build();
        // Watches only this exact URI (descendants off), so writes to other names do not trigger a
        // reload here.
        context.getContentResolver().registerContentObserver(uri, false, observer);
    }

    /**
     * Values of different classes are unequal even when numerically equal, so Integer 1 differs
     * from Long 1L. Arrays are compared element by element, because array `equals` is identity.
     */
    private static boolean valueEquals(Object o1, Object o2) {
        if (!o1.getClass().equals(o2.getClass()))
            return false;
        if (o1 instanceof int[])
            return Arrays.equals((int[]) o1, (int[]) o2);
        if (o1 instanceof String[])
            return Arrays.equals((String[]) o1, (String[]) o2);
        if (o1 instanceof byte[])
            return Arrays.equals((byte[]) o1, (byte[]) o2);
        return o1.equals(o2);
    }

    // Item kinds: 11 bool, 12 int, 13 long, 15 string, 16 bytes, 17 float,
    // 31 time interval, 32 string array, 33 int array, 34 string map.
    private static Object readValue(PreferenceProto$PreferenceItem item) {
        // Maps the kind tag to a boxed value; an unrecognized kind gives null, so callers fall
        // back to their default.
        switch (item.kind) {
            case 11:
                return item.getBoolValue();
            case 12:
                return item.getIntValue();
            case 13:
                return item.getLongValue();
            case 14:
                return item.getDoubleValue();
            case 15:
                return item.getStringValue();
            case 16:
                return item.getBytesValue();
            case 17:
                return item.getFloatValue();
            case 31:
                return item.getTimeInterval();
            case 32:
                return item.getStringArray().values;
            case 33:
                return item.getIntArray().values;
            case 34:
                // Flattens the repeated entries into a HashMap, so a key that appears twice keeps
                // its later value; a map with null entries reads as null.
                PreferenceProto$StringMap map = item.getStringMap();
                if (map.entries == null)
                    return null;
                Map<String, String> r = new HashMap<>();
                for (PreferenceProto$StringMap.ValueEntry e : map.entries)
                    r.put(e.key, e.value);
                return r;
            default:
                return null;
        }
    }

    /**
     * A null array yields an empty set.
     */
    private static Set<String> toSet(String[] a) {
        Set<String> s = new HashSet<>();
        if (a != null)
            Collections.addAll(s, a);
        return s;
    }

    /**
     * True if either layer holds the key, whatever its kind and even if the shared item is
     * disabled.
     */
    @Override
    public boolean contains(String key) {
        synchronized (items) {
            ensureLoaded();
            return items.containsKey(key) || sharedItems.containsKey(key);
        }
    }

    @Override
    public Map<String, ?> getAll() {
        synchronized (items) {
            ensureLoaded();
            return snapshot();
        }
    }

    @Override
    public boolean getBoolean(String key, boolean defValue) {
        synchronized (items) {
            ensureLoaded();
            // A value is returned only when it is stored with kind 11; if an int is stored under
            // the key, the result is `defValue` rather than an exception.
            return getValue(key, defValue, 11);
        }
    }

    @Override
    public float getFloat(String key, float defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 17);
        }
    }

    @Override
    public int getInt(String key, int defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 12);
        }
    }

    @Override
    public long getLong(String key, long defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 13);
        }
    }

    @Nullable
    @Override
    public String getString(String key, @Nullable String defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 15);
        }
    }

    @Nullable
    @Override
    public Set<String> getStringSet(String key, @Nullable Set<String> defValues) {
        synchronized (items) {
            ensureLoaded();
            // Reads with a null default so absence can be told apart from a stored array; a stored
            // empty array gives an empty set, not `defValues`.
            String[] r = getValue(key, null, 32);
            if (r == null)
                return defValues;
            return toSet(r);
        }
    }

    @Override
    public void registerOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (items) {
            // The check runs before the listener is added, so only the first registration of any
            // kind calls `markPending`.
            if (this.listenerInfo.isEmpty())
                manager.markPending(prefName);
            ListenerInfo info = this.listenerInfo.get(listener);
            if (info == null) {
                info = new ListenerInfo();
                this.listenerInfo.put(listener, info);
            }
            info.registeredGlobally = true;
            this.listeners.add(listener);
        }
    }

    @Override
    public void unregisterOnSharedPreferenceChangeListener(OnSharedPreferenceChangeListener listener) {
        synchronized (items) {
            // Removing the info first makes a second unregister of the same listener do nothing.
            ListenerInfo info = listenerInfo.remove(listener);
            if (info != null) {
                if (info.registeredGlobally)
                    this.listeners.remove(listener);
                for (String key : info.keys) {
                    Set<OnSharedPreferenceChangeListener> listeners = keyListeners.get(key);
                    if (listeners != null) {
                        listeners.remove(listener);
                        // Empty per-key sets are dropped, so a key with no listeners has no entry
                        // at all.
                        if (listeners.isEmpty())
                            keyListeners.remove(key);
                    }
                }
                // Once the last listener of either kind is gone, the manager is told through
                // `clearPending`.
                if (listenerInfo.isEmpty())
                    manager.clearPending(prefName);
            }
        }
    }

    /**
     * Disk reads are allowed for the StrictMode policy of this thread only while reading, and the
     * old policy is restored in `finally`. The fallback order is the file, then the backup, then
     * empty storage.
     */
    private PreferenceProto$PreferenceStorage readStorage() {
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskReads();
        try {
            PreferenceProto$PreferenceStorage storage = readStorageFile(file);
            if (storage == null)
                storage = readStorageFile(backupFile);
            if (storage == null) {
                storage = new PreferenceProto$PreferenceStorage();
                storage.items = new PreferenceProto$PreferenceItem[0];
            }
            return storage;
        } finally {
            StrictMode.setThreadPolicy(policy);
        }
    }

    /**
     * Caller must hold the `items` monitor. Returns false only when neither a new shared map
     * arrived nor a reload was due, which `reloadAndNotify` treats as nothing changed.
     */
    private boolean ensureLoaded() {
        Map<String, PreferenceProto$PreferenceItem> newShared = manager.getOrCreateItemsLocked(prefName, sharedItems);
        if (newShared == null && !needsLoad)
            return false;
        if (newShared != null)
            sharedItems = newShared;
        if (needsLoad) {
            needsLoad = false;
            // The shared lock keeps this read from overlapping the writer's rename of the file.
            LockFile.LockHandle lock = fileLock.acquireShared();
            try {
                PreferenceProto$PreferenceStorage storage = readStorage();
                loadItems(storage);
            } finally {
                lock.release();
            }
        }
        return true;
    }

    @Override
    public byte[] getBytes(String key, byte[] defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 16);
        }
    }

    @Override
    public void copyFrom(SharedPreferences preferences) {
        // Each value goes through `putValue` into the typed put methods, so a key whose shared
        // item is disabled throws partway through. The result is written asynchronously through
        // `apply`.
        Map<String, ?> all = preferences.getAll();
        PreferenceEditor editor = edit();
        for (Map.Entry<String, ?> e : all.entrySet())
            putValue(editor, e.getKey(), e.getValue());
        editor.apply();
    }

    @Nullable
    @Override
    public PreferenceTimestamp getTimestamp(String key) {
        synchronized (items) {
            ensureLoaded();
            // Uses the raw items whatever their kind, so a local long can act as the offset of a
            // shared interval.
            return resolveInterval(sharedItems.get(key), items.get(key));
        }
    }

    /**
     * Does not force a file re-read; it only picks up a new shared map, or performs the first load
     * if nothing has been read yet.
     */
    public void reload() {
        reloadAndNotify(false);
    }

    /**
     * Consumes `newItems`: matched keys are removed, so what remains are the added keys. For old
     * {a:1,b:2} and new {a:1,b:3,c:4}, the change list is [b,c]. A key missing from the new map
     * counts as changed because its new value is null.
     */
    private boolean dispatchChanges(Map<String, Object> oldItems, Map<String, Object> newItems) {
        List<String> changedKeys = new ArrayList<>();
        for (Map.Entry<String, Object> e : oldItems.entrySet()) {
            Object newValue = newItems.remove(e.getKey());
            Object v = e.getValue();
            if (newValue == null || !valueEquals(v, newValue))
                changedKeys.add(e.getKey());
        }
        changedKeys.addAll(newItems.keySet());
        synchronized (this.changedKeys) {
            this.changedKeys.addAll(changedKeys);
        }
        // Dropping a pending message before sending a new one coalesces bursts of changes into one
        // delivery.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
        // The message is posted even when nothing changed. The return value only tells the writer
        // whether a disk write is needed.
        return !changedKeys.isEmpty();
    }

    /**
     * Unlike a global registration, this leaves `registeredGlobally` untouched, so the same
     * listener can be both a key listener and a global listener.
     */
    @Override
    public void registerKeyListener(String key, OnSharedPreferenceChangeListener listener) {
        synchronized (items) {
            if (this.listenerInfo.isEmpty())
                manager.markPending(prefName);
            ListenerInfo info = this.listenerInfo.get(listener);
            if (info == null) {
                info = new ListenerInfo();
                this.listenerInfo.put(listener, info);
            }
            info.keys.add(key);
            Set<OnSharedPreferenceChangeListener> s = this.keyListeners.get(key);
            if (s == null) {
                s = new HashSet<>();
                this.keyListeners.put(key, s);
            }
            s.add(listener);
        }
    }

    private void notifyListeners() {
        List<String> keys;
        synchronized (changedKeys) {
            // Draining under the lock means keys added during delivery wait for the next message.
            keys = new ArrayList<>(changedKeys);
            changedKeys.clear();
        }
        Set<OnSharedPreferenceChangeListener> listeners;
        synchronized (this.listenerInfo) {
            listeners = new HashSet<>(this.listeners);
            for (String key : keys) {
                Set<OnSharedPreferenceChangeListener> keyListeners = this.keyListeners.get(key);
                // A listener added because one of its keys changed is then called for every key in
                // the batch, not only its own.
                if (keyListeners != null)
                    listeners.addAll(keyListeners);
            }
        }
        // Callbacks run outside all locks, on the main thread.
        for (OnSharedPreferenceChangeListener listener : listeners)
            for (String key : keys)
                listener.onSharedPreferenceChanged(this, key);
    }

    @Override
    public int[] getIntArray(String key, int[] defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 33);
        }
    }

    /**
     * Writable unless a shared item exists for the key and is disabled; keys with no shared item
     * are always writable.
     */
    private boolean isWritable(String key) {
        synchronized (items) {
            ensureLoaded();
            PreferenceProto$PreferenceItem item = sharedItems.get(key);
            return item == null || item.enabled;
        }
    }

    @Override
    public String[] getStringArray(String key, String[] defValue) {
        synchronized (items) {
            ensureLoaded();
            return getValue(key, defValue, 32);
        }
    }

    private void putValue(SharedPreferences.Editor editor, String key, Object value) {
        if (value instanceof Integer)
            editor.putInt(key, (Integer) value);
        else if (value instanceof Long)
            editor.putLong(key, (Long) value);
        else if (value instanceof String)
            editor.putString(key, (String) value);
        else if (value instanceof Float)
            editor.putFloat(key, (Float) value);
        else if (value instanceof Boolean)
            editor.putBoolean(key, (Boolean) value);
        else if (value instanceof Set)
            editor.putStringSet(key, (Set<String>) value);
        else if (value != null)
            editor.putString(key, value.toString());
    }

    /**
     * Shared keys come first, and the shared kind decides the type: kind 31 becomes a timestamp,
     * and a local item of a different kind is hidden. Keys that exist only locally use their own
     * kind.
     */
    private Map<String, Object> snapshot() {
        Map<String, Object> result = new HashMap<>();
        Set<String> keys = new HashSet<>(sharedItems.keySet());
        Set<String> keys2 = new HashSet<>(items.keySet());
        for (String key : keys) {
            PreferenceProto$PreferenceItem shared = sharedItems.get(key);
            PreferenceProto$PreferenceItem item = items.get(key);
            if (shared == null)
                continue;
            if (shared.kind == 31) {
                result.put(key, resolveInterval(shared, item));
            } else {
                Object r = resolveValue(shared, item, null, shared.kind);
                result.put(key, r);
            }
            keys2.remove(key);
        }
        for (String key : keys2) {
            PreferenceProto$PreferenceItem item = items.get(key);
            if (item == null)
                continue;
            Object r = resolveValue(null, item, null, item.kind);
            result.put(key, r);
        }
        return result;
    }

    /**
     * If the shared item is absent or of another kind, a local item of the matching kind wins,
     * otherwise the default. With shared kind 12 value 5 and local kind 12 value 7, an enabled
     * shared item gives 7 and a disabled one gives 5. A local kind-15 item would give 5.
     */
    private <T> T resolveValue(PreferenceProto$PreferenceItem shared, PreferenceProto$PreferenceItem item, T defValue, int kind) {
        if (shared == null || shared.kind != kind) {
            if (item != null && item.kind == kind)
                return (T) readValue(item);
            return defValue;
        } else {
            if (shared.enabled && item != null && item.kind == kind)
                return (T) readValue(item);
            return (T) readValue(shared);
        }
    }

    private <T> T getValue(String key, T defValue, int kind) {
        PreferenceProto$PreferenceItem shared = sharedItems.get(key);
        PreferenceProto$PreferenceItem item = items.get(key);
        return resolveValue(shared, item, defValue, kind);
    }

    /**
     * Pairs the shared reference interval with a local offset; a local long is wrapped as an
     * interval offset. Without a shared interval, a local interval stands alone with a null
     * reference, and otherwise the result is null.
     */
    private PreferenceTimestamp resolveInterval(PreferenceProto$PreferenceItem shared, PreferenceProto$PreferenceItem item) {
        PreferenceTimestamp result;
        if (shared != null && shared.hasTimeInterval()) {
            PreferenceProto$TimeInterval refValue = shared.getTimeInterval();
            PreferenceProto$TimeInterval offset = null;
            if (item != null) {
                if (item.hasLongValue()) {
                    offset = new PreferenceProto$TimeInterval();
                    offset.offset = item.getLongValue();
                } else if (item.hasTimeInterval())
                    offset = item.getTimeInterval();
            }
            result = new IntervalPair(refValue, offset);
        } else if (item != null && item.hasTimeInterval()) {
            result = new IntervalPair(null, item.getTimeInterval());
        } else {
            result = null;
        }
        return result;
    }

    private void loadItems(PreferenceProto$PreferenceStorage storage) {
        // Clearing first makes keys removed on disk disappear. The file can hold items of other
        // page names, and only those matching `prefName` are kept.
        items.clear();
        for (PreferenceProto$PreferenceItem item : storage.items) {
            if (TextUtils.equals(prefName, item.pageName))
                items.put(item.key, item);
        }
    }

    /**
     * A missing file, or any exception while reading or parsing, gives null so the caller can try
     * the next source.
     */
    private PreferenceProto$PreferenceStorage readStorageFile(File file) {
        if (!file.exists())
            return null;
        PreferenceProto$PreferenceStorage storage;
        try {
            byte[] data = new byte[(int) file.length()];
            FileInputStream stream = new FileInputStream(file);
            stream.read(data);
            stream.close();
            storage = PreferenceProto$PreferenceStorage.parseFrom(data);
        } catch (Throwable ignored) {
            return null;
        }
        return storage;
    }

    @Override
    public PreferenceEditor edit() {
        // Each editor has its own queue; nothing touches `items` until `apply` or `commit`.
        return new Editor();
    }

    public final class Editor implements PreferenceEditor {
        /**
         * Runnables are replayed in call order under the `items` monitor, and the list itself is
         * guarded by its own monitor.
         */
        private final List<Runnable> pending = new ArrayList<>();

        @Override
        public void apply() {
            writeChanges();
        }

        @Override
        public boolean commit() {
            // Blocks until the file is replaced. Returns false if the rename failed, the write
            // threw, or the wait was interrupted.
            Future<Boolean> future = writeChanges();
            try {
                return future.get();
            } catch (Throwable ignored) {
                ignored.printStackTrace();
                return false;
            }
        }

        @Override
        public PreferenceEditor clear() {
            synchronized (pending) {
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        // Clears only local items, so shared values stay visible. Because it is
                        // queued, clear followed by put keeps the put.
                        items.clear();
                    }
                });
            }
            return this;
        }

        private Future<Boolean> writeChanges() {
            final List<Runnable> ops;
            synchronized (pending) {
                // Draining atomically means puts made on this editor during a write go into the
                // next one.
                ops = new ArrayList<>(pending);
                pending.clear();
            }
            final byte[] bytes;
            Map<String, Object> old;
            Map<String, Object> post;
            synchronized (items) {
                old = snapshot();
                ensureLoaded();
                for (Runnable r : ops)
                    r.run();
                post = snapshot();
                PreferenceProto$PreferenceStorage storage = new PreferenceProto$PreferenceStorage();
                storage.revision = -1;
                // The whole local map is serialized every time, so the file is rewritten in full
                // rather than patched.
                Collection<PreferenceProto$PreferenceItem> values = items.values();
                storage.items = values.toArray(new PreferenceProto$PreferenceItem[0]);
                bytes = MessageNano.toByteArray(storage);
            }
            // When nothing changed, for example a put of the current value, no write is scheduled
            // and true is reported at once.
            if (!dispatchChanges(old, post))
                return new CompletedFuture<>(true);
            return writer.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    LockFile.LockHandle lock = fileLock.acquireExclusive();
                    // The new data goes to a ".new" file first; the current file is then moved to
                    // the backup and the new file takes its place, so a crash between renames
                    // leaves the backup for `readStorage`.
                    File newFile = new File(file.getAbsolutePath() + ".new");
                    boolean ret;
                    try {
                        FileOutputStream stream = new FileOutputStream(newFile);
                        stream.write(bytes);
                        stream.close();
                        if (file.exists()) {
                            backupFile.delete();
                            file.renameTo(backupFile);
                        }
                        ret = newFile.renameTo(file);
                        // This instance's own observer is passed as the sender and refuses self
                        // notifications, so only other observers reload.
                        manager.getContext().getContentResolver().notifyChange(uri, observer, false);
                    } catch (Throwable ignored) {
                        ignored.printStackTrace();
                        ret = false;
                    } finally {
                        lock.release();
                    }
                    return ret;
                }
            });
        }

        @Override
        public PreferenceEditor putFloat(String key, float value) {
            // Writability is checked when put is called, not when applied; a disabled shared key
            // throws UnsupportedOperationException.
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 17;
                item.setFloatValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        private void enqueue(final PreferenceProto$PreferenceItem item) {
            synchronized (pending) {
                pending.add(new Runnable() {
                    @Override
                    public void run() {
                        // Replaces the whole item for the key, so a later put of another type
                        // wins; putInt then putString leaves a string.
                        items.put(item.key, item);
                    }
                });
            }
        }

        @Override
        public PreferenceEditor putBytes(String key, byte[] value) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 16;
                item.setBytesValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putStringSet(String key, @Nullable Set<String> values) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 32;
                PreferenceProto$StringArray array = new PreferenceProto$StringArray();
                if (values != null)
                    array.values = values.toArray(new String[0]);
                else
                    array.values = new String[0];
                item.setStringArray(array);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putTimestamp(String key) {
            // Has no writability check. It stores the current wall-clock milliseconds as the
            // interval offset.
            PreferenceProto$TimeInterval interval = new PreferenceProto$TimeInterval();
            interval.offset = System.currentTimeMillis();
            PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
            item.pageName = prefName;
            item.key = key;
            item.kind = 31;
            item.setTimeInterval(interval);
            enqueue(item);
            return this;
        }

        @Override
        public PreferenceEditor remove(final String key) {
            if (isWritable(key)) {
                synchronized (pending) {
                    pending.add(new Runnable() {
                        @Override
                        public void run() {
                            // Removes only the local item, so a shared value for the key becomes
                            // visible again.
                            items.remove(key);
                        }
                    });
                }
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putBoolean(String key, boolean value) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 11;
                item.setBoolValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putInt(String key, int value) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 12;
                item.setIntValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putLong(String key, long value) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 13;
                item.setLongValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }

        @Override
        public PreferenceEditor putString(String key, @Nullable String value) {
            if (isWritable(key)) {
                PreferenceProto$PreferenceItem item = new PreferenceProto$PreferenceItem();
                item.pageName = prefName;
                item.key = key;
                item.kind = 15;
                item.setStringValue(value);
                enqueue(item);
                return this;
            } else {
                throw new UnsupportedOperationException();
            }
        }
    }

    /**
     * Constructed with `handler`, so `onChange` runs on the main thread.
     */
    private class ChangeObserver extends ContentObserver {
        public ChangeObserver() {
            super(handler);
        }

        @Override
        public boolean deliverSelfNotifications() {
            return false;
        }

        @Override
        public void onChange(boolean selfChange, @Nullable Uri uri) {
            // Forces a re-read because another writer replaced the file.
            reloadAndNotify(true);
        }
    }

    /**
     * When no listener is registered, it returns early but leaves `needsLoad` set, so a forced
     * reload happens lazily on the next read.
     */
    private void reloadAndNotify(boolean force) {
        Map<String, Object> oldItems, newItems;
        synchronized (items) {
            if (force)
                this.needsLoad = true;
            if (listenerInfo.isEmpty())
                return;
            oldItems = snapshot();
            // False means neither the shared map nor the file was reloaded, so no listener call is
            // needed.
            if (!ensureLoaded())
                return;
            newItems = snapshot();
        }
        // Runs outside the `items` lock, so the handler post and the change diff do not block
        // readers.
        dispatchChanges(oldItems, newItems);
    }
}
