/*
 * Callback handed the refreshed network list after each finished Wi-Fi scan.
 */
package service

import wifi.WifiNetwork

interface WifiListener {
    fun onWifiChanged(wifis: List<WifiNetwork?>?)
}
