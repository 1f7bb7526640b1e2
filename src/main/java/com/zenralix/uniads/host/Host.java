/*
 * Static hooks with a private constructor, so the class is never instantiated; both entry points
 * return without doing anything.
 */
package com.zenralix.uniads.host;

import android.app.Application;

/**
 * Hooks for the DA engine's host process. BaseApplication calls them only when com.da.DAEngine
 * loads, and no such engine ships with this app, so they have nothing to do.
 */
public final class Host {
    private Host() {
    }

    public static void onAttachBaseContext(Application application, String processSuffix) {
    }

    public static void onCreate() {
    }
}
