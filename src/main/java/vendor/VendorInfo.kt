/*
 * Holds one MAC prefix's maker and device type, with the type codes as constants; defaultType
 * gives TYPE_UNKNOWN.
 */
package vendor

/** The maker behind a MAC prefix (OUI, "AA:BB:CC") and the kind of device it usually makes. */
class VendorInfo(val prefix: String, val name: String, val type: Int) {
    companion object {
        const val TYPE_UNKNOWN = 0
        const val TYPE_PHONE = 1
        const val TYPE_COMPUTER = 2
        const val TYPE_ROUTER = 3
        const val TYPE_VIRTUAL = 4

        fun defaultType(): Int = TYPE_UNKNOWN
    }
}
