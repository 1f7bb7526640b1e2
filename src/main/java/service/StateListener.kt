/*
 * Callback told the Wi-Fi radio state each time it changes.
 */
package service

import com.jalritec.module_wifi_manager.WifiState

interface StateListener {
    fun onStateChanged(state: WifiState?)
}
