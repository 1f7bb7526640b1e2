package wifichannel

/** A Wi-Fi channel: its number and centre frequency (MHz). */
data class WifiChannel(val channel: Int, val frequency: Int)
