/*
 * Initializes MonitorManager from the monitor package with the application when the module is
 * initialized.
 */
package com.jalritec.module_wifi_monitor;

import android.app.Application;

import monitor.MonitorManager;

public final class MonitorModule {
    
    public void onInitModule(Application app) {
        MonitorManager.Companion.init(app);
    }
    
    public MonitorModule() {
        super();
    }
}
