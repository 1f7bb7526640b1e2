/*
 * Read-only view of one network, as listeners receive it.
 */
package wifi

/** A Wi-Fi network of the scan list, or the connected one. */
interface WifiNetwork {
    val ssid: String?
    val bssid: String?
    val ipAddress: String?
    val level: Int
    val isConnected: Boolean
}
