/*
 * Mutable result record: both flags start false and callers set them, and the risk flag alone
 * decides isHighRisk.
 */
package antivirus

/**
 * One checked item of the antivirus scan (a privacy check or a risky app): its name, whether it
 * has been scanned and whether it was found to be a risk.
 */
class PrivacyItem(val name: String) {
    var scanned: Boolean = false
    var risk: Boolean = false

    val isHighRisk: Boolean
        get() = risk

    // The name itself: AntiVirusPrefs stores the items as a JSON array that AntiVirusManager
    // reads back with getString.
    fun toJson(): String = name
}
