/*
 * A LAN-scan listener: scanStart gets the host strings, scanOne a single DevInfo, and scanOver a
 * list of them.
 */
package app.solrelia

import com.jalritec.wifi_defense.engine.model.DevInfo

/** What a LAN scan (NbScanTask) reports. */
interface ScanCallback {
    fun scanStart(hosts: List<String>)

    fun scanOne(device: DevInfo)

    fun scanOver(devices: List<DevInfo>)
}
