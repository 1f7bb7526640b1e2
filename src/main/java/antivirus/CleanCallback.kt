/*
 * A two-method listener interface for clean progress, mirroring AntiVirusCallback.
 */
package antivirus

/**
 * Clean progress of AntiVirusManager: the percent done and the name of the risk being cleared.
 */
interface CleanCallback {
    fun onCleaning(percent: Int)
    fun onCleanItem(itemRisk: String)
}
