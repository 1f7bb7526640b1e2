/*
 * Picks one WiFi channel number and publishes it through channelBestLiveData. startScan reads the
 * current scan results and scores every 2.4 GHz and 5 GHz channel with region null. Each score is
 * the number of results on that channel, and the scores are then sorted by ChannelScore's own
 * ordering. The first 5 GHz channel is preferred, then the first 2.4 GHz one. A random 5 GHz
 * channel is chosen when there are no results or both bands total zero.
 */
package com.jalritec.module_wifi_manager.viewmodel

import android.content.Context
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import channel.ChannelScore
import channel.WifiBandProvider
import channel.WifiChannel
import java.util.Random

class WifiChannelScanViewMode : ViewModel() {

    val channelBestLiveData = MutableLiveData<Int>()

    /**
     * @param list 扫描结果
     * @param node 待评估的信道列表
     * @return 按评分排序后的信道列表
     */
    private fun bestChannels(
        list: List<ScanResult>,
        node: List<WifiChannel>
    ): List<ChannelScore> {
        // get interference value for each channel
        val channelScores: MutableCollection<ChannelScore> =
            mutableListOf()
        // One ChannelScore per candidate channel, with its count of matching scan results.
        for (channel in node) {
            channelScores.add(ChannelScore(channel, count(list, channel)))
        }

        // sort the list by channel score
        return channelScores.sorted()
    }

    private fun wiFiChannels(band: WifiBandProvider, region: String?): List<WifiChannel> {
        return band.wiFiChannels.channelsFor(region)
    }

    /**
     * 统计频率与该信道重叠的扫描结果数量
     *
     * @param scanResults  扫描结果
     * @param wiFiChannel  信道
     */
    fun count(scanResults: List<ScanResult>, wiFiChannel: WifiChannel): Int {
        return collectOverlapping(scanResults, wiFiChannel).size
    }

    private fun inRange(
        networks: List<ScanResult>,
        channel: WifiChannel
    ): Boolean {
        return true
    }

    private fun collectOverlapping(
        networks: List<ScanResult>,
        channel: WifiChannel
    ): List<ScanResult> {
        // The two comparisons together mean equality: a channel at 2437 MHz counts a result at
        // 2437 but not one at 2442.
        return networks.filter { it -> channel.frequency <= it.frequency && channel.frequency >= it.frequency }
    }

    fun startScan(context: Context) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // startScan only requests a scan; the results read next are whatever the system already
        // holds.
        wifiManager.startScan()
        val list = wifiManager.scanResults
        val ghz5 = wiFiChannels(WifiBandProvider.GHZ5, null)
        if (list == null || list.isEmpty()) {
            val index = Random().nextInt(ghz5.size)
            channelBestLiveData.value = ghz5[index].number
            return
        }
        val best2g = bestChannels(list, wiFiChannels(WifiBandProvider.GHZ2, null))
        val best5g = bestChannels(list, wiFiChannels(WifiBandProvider.GHZ5, null))
        var stage2g = -1
        var totalCount = 0
        for (score in best2g) {
            totalCount += score.count
        }
        // A zero total means no channel in the band matched any result, so the first sorted entry
        // says nothing and stage2g stays -1.
        if (totalCount != 0 && !best2g.isEmpty()) {
            stage2g = best2g[0].channel.number
        }
        var stage5g = -1
        totalCount = 0
        for (score in best5g) {
            totalCount += score.count
        }
        if (totalCount != 0 && !best5g.isEmpty()) {
            stage5g = best5g[0].channel.number
        }
        // 5 GHz wins whenever it has any matching results, even if 2.4 GHz has some too.
        if (stage5g != -1) {
            channelBestLiveData.value = stage5g
            return
        }
        if (stage2g != -1) {
            channelBestLiveData.value = stage2g
            return
        }
        val index = Random().nextInt(ghz5.size)
        channelBestLiveData.value = ghz5[index].number
    }
}
