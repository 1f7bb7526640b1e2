/*
 * init reads the Wi-Fi address and netmask into two shared ints that every other method works
 * from, so it runs first; before that both are 0. Hosts are walked as ints with nextHost and
 * turned into dotted text with hostAddress. For a /24 mask the inverse is 255, so hostCount is
 * 254; with the mask still 0 it clamps to 0.
 */
package netutil

import android.content.Context
import android.net.wifi.WifiManager
import java.net.InetAddress

/**
 * The phone's Wi-Fi address and subnet (as big-endian ints), read by init(), and the hosts of
 * that subnet; the NetBIOS name query sent to each of them.
 */
object NetUtils {
    private var ip = 0
    private var mask = 0

    /** NetBIOS node-status query (NBSTAT) for the name "*". */
    val nameQueryPacket: ByteArray = ByteArray(50).also { p ->
        p[0] = 0x12; p[1] = 0x34 // transaction id
        // Bytes 0 to 11 are the header; bytes left unset stay zero, so flags and the other counts
        // are 0.
        p[5] = 1 // one question
        p[12] = 0x20 // encoded name length
        // The name "*" padded with zero bytes to 16; each byte becomes two letters, 'A' plus its
        // high then its low nibble, so '*' (0x2A) gives "CK" and each zero byte "AA", filling
        // p[13] through p[44]; 12 header bytes, the length byte, 32 letters, the terminator, type
        // and class make 50.
        val name = ByteArray(16).also { it[0] = '*'.code.toByte() }
        for (i in 0 until 16) {
            val b = name[i].toInt() and 0xff
            p[13 + 2 * i] = ('A'.code + (b shr 4)).toByte()
            p[14 + 2 * i] = ('A'.code + (b and 0x0f)).toByte()
        }
        p[47] = 0x21 // type NBSTAT (p[45] ends the name, p[46] is the type's high byte)
        p[49] = 1 // class IN
    }

    @Suppress("DEPRECATION")
    fun init(context: Context) {
        val wifi = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        ip = Integer.reverseBytes(wifi.connectionInfo?.ipAddress ?: 0)
        val dhcpMask = Integer.reverseBytes(wifi.dhcpInfo?.netmask ?: 0)
        // A zero DHCP netmask falls back to a /24 mask.
        mask = if (dhcpMask != 0) dhcpMask else 0xffffff00.toInt()
    }

    fun ipValue(): Int = ip

    fun netMask(): Int = mask

    /**
     * The argument is a literal dotted address, so getByName builds the InetAddress without a DNS
     * query.
     */
    fun localAddress(): InetAddress = InetAddress.getByName(hostAddress(ip))

    /** Hosts of the subnet, without its network and broadcast addresses. */
    fun hostCount(): Int = (mask.inv() - 1).coerceAtLeast(0)

    /** The address after address, or -1 once it leaves the subnet's hosts. */
    fun nextHost(address: Int): Int {
        val next = address + 1
        val network = ip and mask
        if (next and mask != network || next == (network or mask.inv())) return -1
        return next
    }

    fun hostAddress(address: Int): String =
        "${address ushr 24 and 0xff}.${address ushr 16 and 0xff}.${address ushr 8 and 0xff}.${address and 0xff}"

    /** The OUI of a MAC address: its first three bytes, "AA:BB:CC". */
    fun ouiPrefix(mac: String): String = mac.uppercase().replace('-', ':').split(':').take(3).joinToString(":")
}
