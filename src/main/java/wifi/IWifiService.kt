/*
 * Minimal Wi-Fi service contract that can only request a new scan.
 */
package wifi

interface IWifiService {
    fun startScan()
}
