/*
 * Callback told whether Wi-Fi is connected after each network-state broadcast.
 */
package service

interface ConnectListener {
    fun onConnectChanged(isConnected: Boolean)
}
