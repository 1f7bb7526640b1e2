/*
 * A WifiNetwork whose fields are all settable; isConnected reads the connected flag, and toString
 * prints every field for logs.
 */
package model

import wifi.WifiNetwork

class MutableWifiNetwork : WifiNetwork {
    override var ssid: String? = null
    override var bssid: String? = null
    override var ipAddress: String? = null
    override var level: Int = 0
    var connected: Boolean = false
    override val isConnected: Boolean
        get() = connected

    override fun toString(): String = "WifiNetwork(ssid=$ssid, bssid=$bssid, ip=$ipAddress, level=$level, connected=$connected)"
}
