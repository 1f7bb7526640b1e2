/*
 * Picks a recommended Wi-Fi channel from the device's scan results and publishes it in
 * channelBestLiveData. Each 2.4 GHz and 5 GHz channel gets a ChannelScore holding the number of
 * scan results on its exact frequency. The scores are sorted, and the first one in each band is
 * that band's candidate. A 5 GHz candidate wins over a 2.4 GHz one. When neither band has any
 * matching result, or the scan list is empty, a random 5 GHz channel is chosen.
 */
package com.torsavio.library.function.wifi

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import wifichannel.ChannelScore
import wifichannel.WifiBand
import wifichannel.WifiChannel
import java.util.Random

class WifiChannelScanViewMode : ViewModel() {
    val channelBestLiveData = MutableLiveData<Int>()

    @Suppress("DEPRECATION")
    fun startScan(context: Context) {
        val wifiManager =
            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wifiManager.startScan()
        // Read right after startScan without waiting for a scan-complete broadcast, so this holds
        // whatever results WifiManager currently has.
        val wifiScanList = wifiManager.scanResults
        // Fetched before the branch because both random fallbacks index into it; nextInt throws if
        // this list is empty.
        val list5 = wiFiChannels(WifiBand.GHZ5, null)
        if(wifiScanList!=null && wifiScanList.isNotEmpty()){
            val list2 = bestChannels(
                wifiScanList,
                wiFiChannels(WifiBand.GHZ2, null)
            )
            val list2Score = list2.map { it }
            val best5 = bestChannels(
                wifiScanList,
                wiFiChannels(WifiBand.GHZ5, null)
            )
            val list5Score = best5.map { it }
            // -1 means no candidate. Example: if every 2.4 GHz score has count 0, total2Count is 0
            // and good2 stays -1 even though list2Score is non-empty.
            var good2 = -1
            var total2Count = 0
            for(score in list2Score){
                total2Count += score.count
            }
            if(total2Count!=0 && list2Score.isNotEmpty()){
                good2 = list2Score[0].channel.channel
            }
            var good5 = -1
            var total5Count = 0
            for(score in list5Score){
                total5Count += score.count
            }
            if(total5Count!=0 && list5Score.isNotEmpty()){
                good5 = list5Score[0].channel.channel
            }
            // 5 GHz takes priority; a 2.4 GHz channel is used only when no 5 GHz channel matched
            // any result.
            if (good5 != -1) {
                channelBestLiveData.value = good5
            } else if (good2 != -1) {
                channelBestLiveData.value = good2
            } else {
                // No occupied channel found: fall back to a random 5 GHz channel
                val random = Random()
                var number = random.nextInt(list5.size)
                channelBestLiveData.value = list5[number].channel
            }
        }else{
            val random = Random()
            var number = random.nextInt(list5.size)
            channelBestLiveData.value = list5[number].channel
        }
    }

    public fun count(
        scanResults: List<ScanResult>,
        wiFiChannel: WifiChannel
    ): Int = collectOverlapping(scanResults, wiFiChannel).size

    private fun bestChannels(
        wifiScanList: List<ScanResult>,
        wiFiChannels: List<WifiChannel>
    ):  List<ChannelScore> {
        val channelStates = wiFiChannels.map {
            ChannelScore(it, count(wifiScanList, it))
        }
        // The order comes from ChannelScore's natural ordering, and startScan treats index 0 as
        // the band's best.
        return channelStates.sorted()
    }

    private fun wiFiChannels(
        band: WifiBand,
        countryCode: String?
    ): List<WifiChannel> {
        return band.wiFiChannels.getChannels(countryCode)
    }

    /**
     * The range starts and ends at the same value, so only exact matches count: a 5180 MHz channel
     * matches a 5180 result but not a 5200 one.
     */
    private fun collectOverlapping(wifiScanList: List<ScanResult>, wiFiChannel: WifiChannel): List<ScanResult> =
        wifiScanList.filter {
            it.frequency in wiFiChannel.frequency..wiFiChannel.frequency
        }

    private fun inRange(wifiScanList: List<ScanResult>, wiFiChannel: WifiChannel): Boolean =
        with(wiFiChannel) { true }


}
