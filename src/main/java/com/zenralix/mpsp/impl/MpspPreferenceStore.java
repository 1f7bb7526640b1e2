/*
 * Owns this process's preference pages and the shared item maps they read through. getPreferences
 * creates each page once and hands it the map for its name. setSharedStorage rebuilds every map
 * from a storage, then reloads the pending pages after leaving the store's lock.
 */
package com.zenralix.mpsp.impl;

import android.content.Context;

import com.zenralix.mpsp.nano.PreferenceProto$PreferenceItem;
import com.zenralix.mpsp.nano.PreferenceProto$PreferenceStorage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Hands out one ProtoPreferences per page name and keeps the shared items (a PreferenceStorage
 * laid over the pages, grouped by page name) that the pages read through.
 */
public class MpspPreferenceStore {
    private final Context context;
    /**
     * Pages are kept as long as the store exists, so the same name always returns the same
     * instance.
     */
    private final Map<String, ProtoPreferences> pages = new HashMap<>();
    /**
     * Maps page name to item key to item. setSharedStorage replaces these maps wholesale, so a
     * page still holding an old map sees old items until it fetches the new one.
     */
    private final Map<String, Map<String, PreferenceProto$PreferenceItem>> shared = new HashMap<>();
    // Pages with listeners: they reload when the shared items change.
    private final Set<String> pending = new HashSet<>();

    public MpspPreferenceStore(Context context) {
        this.context = context;
    }

    /** The authority of the content uris whose change notices make each process reload a page. */
    public static String authorityFor(String packageName) {
        // For package "a.b" this gives "a.b.mpsp".
        return packageName + ".mpsp";
    }

    public Context getContext() {
        return context;
    }

    public synchronized ProtoPreferences getPreferences(String name) {
        ProtoPreferences p = pages.get(name);
        if (p == null) {
            // Passing null as current means the call always returns the map, never null.
            p = new ProtoPreferences(this, name, getOrCreateItemsLocked(name, null));
            pages.put(name, p);
        }
        return p;
    }

    /** The shared items of page name, or null when current is already them. */
    synchronized Map<String, PreferenceProto$PreferenceItem> getOrCreateItemsLocked(String name, Map<String, PreferenceProto$PreferenceItem> current) {
        Map<String, PreferenceProto$PreferenceItem> items = shared.get(name);
        if (items == null) {
            items = new HashMap<>();
            shared.put(name, items);
        }
        // This is an identity check, not equality. After setSharedStorage creates fresh maps, a
        // page passing its old map gets the new one. A page that already holds the current map
        // gets null and can skip reloading.
        return items == current ? null : items;
    }

    synchronized void markPending(String name) {
        pending.add(name);
    }

    synchronized void clearPending(String name) {
        pending.remove(name);
    }

    /** Replaces all shared items with those of storage; pages with listeners reload and tell them. */
    public void setSharedStorage(PreferenceProto$PreferenceStorage storage) {
        List<ProtoPreferences> reload = new ArrayList<>();
        synchronized (this) {
            shared.clear();
            for (PreferenceProto$PreferenceItem item : storage.items)
                getOrCreateItemsLocked(item.pageName, null).put(item.key, item);
            // The pending set is read under the lock, so the reload list is a consistent snapshot
            // even if pages are marked or cleared afterwards.
            for (String name : pending)
                reload.add(pages.get(name));
        }
        // Outside this lock: a page takes its own lock before this one.
        for (ProtoPreferences p : reload)
            p.reload();
    }
}
