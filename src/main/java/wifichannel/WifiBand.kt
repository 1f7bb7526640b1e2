/*
 * Builds each band's fixed channel list from channel numbers, deriving every centre frequency from
 * its number.
 */
package wifichannel

/** The 2.4 GHz and 5 GHz bands with their channels. */
enum class WifiBand(val wiFiChannels: WifiChannels) {
    /**
     * Channel 1 gives 2407 + 5 = 2412 MHz, and channel 13 gives 2472.
     */
    GHZ2(WifiChannels((1..13).map { WifiChannel(it, 2407 + 5 * it) })),
    /**
     * Channel 36 gives 5000 + 180 = 5180 MHz and channel 165 gives 5825; the ranges add 100 to 144
     * and 149 to 165, in steps of 4.
     */
    GHZ5(WifiChannels((listOf(36, 40, 44, 48, 52, 56, 60, 64) + (100..144 step 4) + (149..165 step 4))
        .map { WifiChannel(it, 5000 + 5 * it) }));

    class WifiChannels(private val channels: List<WifiChannel>) {
        /** The band's channels; no per-country table is kept, so every country gets the full list. */
        fun getChannels(countryCode: String?): List<WifiChannel> = channels
    }
}
