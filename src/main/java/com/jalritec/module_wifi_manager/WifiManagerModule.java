/*
 * On module initialization, creates the shared WifiManagerService through its Companion and
 * discards the returned instance.
 */
package com.jalritec.module_wifi_manager;

import android.app.Application;

public final class WifiManagerModule {
    
    public void onInitModule(Application app) {
        WifiManagerService.Companion.getInstance(app);
    }
    
    public WifiManagerModule() {
        super();
    }
}
