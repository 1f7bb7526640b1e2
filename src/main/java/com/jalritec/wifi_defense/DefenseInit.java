/*
 * Stores the application passed to onInitModule in a static context field, then initialises
 * OuiDatabase's shared instance. Companion.getAppContext returns that field, which is null until
 * onInitModule runs.
 */
package com.jalritec.wifi_defense;

import android.app.Application;
import android.content.Context;

import oui.OuiDatabase;

public final class DefenseInit {
    public static Context appContext;
    public static final DefenseInit.Companion Companion = new DefenseInit.Companion();

    public void onInitModule(Application app) {
        appContext = app;
        OuiDatabase.INSTANCE.init();
    }

    public static final class Companion {
        public Companion() {

        }

        public final Context getAppContext() {
            return DefenseInit.appContext;
        }
    }
}
