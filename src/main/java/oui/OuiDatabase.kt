/*
 * init fills the table once, since a non-empty table makes it return at once, and lookup calls
 * init itself, so callers never need to. Keys are upper-case prefixes, each mapped to a VendorInfo
 * built from that prefix, the maker name and a device-kind constant.
 */
package oui

import vendor.VendorInfo

/** A small table of well-known MAC prefixes (OUIs) and their makers, filled by init(). */
object OuiDatabase {
    private val table = HashMap<String, VendorInfo>()

    fun init() {
        if (table.isNotEmpty()) return
        add(VendorInfo.TYPE_PHONE, "Apple", "00:1B:63", "00:03:93", "F0:18:98", "3C:07:54", "A4:83:E7")
        add(VendorInfo.TYPE_PHONE, "Samsung", "00:12:FB", "00:00:F0", "5C:0A:5B", "8C:77:12")
        add(VendorInfo.TYPE_PHONE, "Huawei", "28:6E:D4", "00:9A:CD", "00:E0:FC")
        add(VendorInfo.TYPE_PHONE, "Xiaomi", "64:09:80", "28:E3:1F", "F8:A4:5F")
        add(VendorInfo.TYPE_PHONE, "Google", "3C:5A:B4", "F4:F5:D8", "00:1A:11")
        add(VendorInfo.TYPE_ROUTER, "TP-Link", "14:CC:20", "50:C7:BF", "F4:F2:6D")
        add(VendorInfo.TYPE_ROUTER, "Netgear", "00:09:5B", "A0:40:A0")
        add(VendorInfo.TYPE_COMPUTER, "Dell", "00:14:22", "F8:BC:12")
        add(VendorInfo.TYPE_COMPUTER, "Intel", "00:1B:21", "3C:97:0E")
        add(VendorInfo.TYPE_COMPUTER, "Raspberry Pi", "B8:27:EB", "DC:A6:32")
        add(VendorInfo.TYPE_COMPUTER, "Realtek", "00:E0:4C")
        add(VendorInfo.TYPE_VIRTUAL, "VMware", "00:50:56", "00:0C:29")
        add(VendorInfo.TYPE_VIRTUAL, "VirtualBox", "08:00:27")
    }

    private fun add(type: Int, name: String, vararg prefixes: String) {
        // A prefix listed twice would keep the last maker added.
        for (prefix in prefixes) table[prefix] = VendorInfo(prefix, name, type)
    }

    /** The maker of an OUI ("AA:BB:CC", any case), or null when the table does not hold it. */
    fun lookup(prefix: String): VendorInfo? {
        init()
        // Only the case is normalised: "b8:27:eb" finds its entry, but a dash-separated "B8-27-EB"
        // does not, so callers pass the colon form that ouiPrefix produces.
        return table[prefix.uppercase()]
    }
}
