/*
 * Attaches the given context as base at construction, so context calls made on this activity reach
 * that context.
 */
package com.zenralix.uniads.internal;

import android.app.Activity;
import android.content.Context;

/**
 * An Activity over the application context, for SDK calls that want an Activity when no screen
 * is at hand. It is never started.
 */
public class PlaceholderActivity extends Activity {
    public PlaceholderActivity(Context base) {
        attachBaseContext(base);
    }
}
