/*
 * Lists radio states, connection states and a separate UNKNOWN value.
 */
package com.jalritec.module_wifi_manager;

public enum WifiState {
    ENABLING,
    ENABLED,
    DISABLING,
    DISABLED,
    CONNECTED,
    UNCONNECTED,
    UNKNOWN;
    
    WifiState() {
    }
}
