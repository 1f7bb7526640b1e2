/*
 * An empty androidx ViewModel with no state or methods of its own.
 */
package com.jalritec.module_wifi_monitor;

import androidx.lifecycle.ViewModel;

public final class MonitorViewModel extends ViewModel {
    
    public MonitorViewModel() {
        super();
    }
}
