package iputil

object IpUtils {
    private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

    /** True for a dotted IPv4 address. */
    fun isIP(text: String): Boolean = IPV4.matches(text)
}
