/*
 * Ranks channels for picking one: sorting ChannelScore values puts the channel with the fewest
 * networks first.
 */
package wifichannel

/** A channel with the number of networks seen on it; the fewer, the better (lower channel first on a tie). */
class ChannelScore(val channel: WifiChannel, val count: Int) : Comparable<ChannelScore> {
    override fun compareTo(other: ChannelScore): Int =
        compareValuesBy(this, other, { it.count }, { it.channel.channel })
}
