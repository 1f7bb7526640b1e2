/*
 * A two-method listener interface; implementers receive both progress and results.
 */
package antivirus

/**
 * Scan progress of AntiVirusManager: the percent done and the items scanned so far.
 */
interface AntiVirusCallback {
    fun onPercentUpdate(percent: Int)
    fun onScanCallback(privacyItems: List<PrivacyItem>)
}
