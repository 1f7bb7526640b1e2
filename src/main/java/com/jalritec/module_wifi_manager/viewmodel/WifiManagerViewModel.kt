/*
 * Exposes a WifiManagerService's data as four LiveData values: the network list, a connected flag,
 * a WifiState and the connected network. setWifiManager must be called first. It registers this
 * object for wifi, connect and state callbacks and seeds all four values from the service's
 * current state. The callbacks then keep the values current, and onCleared removes the same three
 * listeners. SSID and IPv4 come from the connectionInfo of WifiManagerService.getInstance(), not
 * from the passed service. Values are set through LiveData.value, so setWifiManager and the
 * callbacks must run on the main thread.
 */
package com.jalritec.module_wifi_manager.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.wifi.SupplicantState
import android.net.wifi.WifiInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.jalritec.module_wifi_manager.WifiManagerService
import com.jalritec.module_wifi_manager.WifiState
import model.MutableWifiNetwork
import service.ConnectListener
import service.StateListener
import service.WifiListener
import wifi.WifiNetwork

/**
 * 状态改变后可以监听到wifi状态等
 */
class WifiManagerViewModel : ViewModel(), ConnectListener, StateListener, WifiListener {

    private var mWifis = MutableLiveData<List<WifiNetwork?>>()
    private var mStatus = MutableLiveData<Boolean?>()
    private var mState = MutableLiveData<WifiState?>()
    private var mConnectedWifi = MutableLiveData<WifiNetwork>()

    private var wifiManager: WifiManagerService? = null

    fun getConnectedWifiLiveData(): LiveData<WifiNetwork> {
        return mConnectedWifi
    }

    fun getStateLiveData(): LiveData<WifiState?> {
        return mState
    }

    fun getStatusLiveData(): LiveData<Boolean?> {
        return mStatus
    }

    fun getWifiLiveData(): LiveData<List<WifiNetwork?>> {
        return mWifis
    }

    fun getWifiManager(): WifiManagerService? {
        return wifiManager
    }

    public override fun onCleared() {
        wifiManager?.removeConnectListener(this)
        wifiManager?.removeStateListener(this)
        wifiManager?.removeWifiListener(this)
    }

    fun setWifiManager(wifiManager: WifiManagerService?) {
        this.wifiManager = wifiManager
        if (this.wifiManager != null) {
            this.wifiManager!!.addWifiListener(this)
        }
        if (this.wifiManager != null) {
            this.wifiManager!!.addConnectListener(this)
        }
        if (this.wifiManager != null) {
            this.wifiManager!!.addStateListener(this)
        }

        // Only ENABLED or DISABLED here; the connectivity check below may raise it to CONNECTED.
        mState.value = if (this.wifiManager != null && this.wifiManager!!.isWifiEnabled)
            WifiState.ENABLED
        else
            WifiState.DISABLED

        mWifis.value = this.wifiManager?.scanResults

        val wifiManagerInner = WifiManagerService.getInstance()
        val info: WifiInfo? = wifiManagerInner?.wifiManager?.connectionInfo
        // A connection counts only when the supplicant is not DISCONNECTED and an IP is assigned;
        // otherwise mConnectedWifi stays unset.
        if (info != null
            && info.supplicantState != SupplicantState.DISCONNECTED
            && info.ipAddress != 0
        ) {
            val mutableWifiNetwork: MutableWifiNetwork = MutableWifiNetwork()
            mutableWifiNetwork.ssid = info.ssid
            mutableWifiNetwork.connected = true
            val ip = info.ipAddress
            val ipString: String = String.format(
                "%d.%d.%d.%d",
                (ip and 0xff), (ip shr 8 and 0xff),
                (ip shr 16 and 0xff), (ip shr 24 and 0xff)
            )
            mutableWifiNetwork.ipAddress = ipString
            mutableWifiNetwork.bssid = ""
            mConnectedWifi.value = mutableWifiNetwork
        }

        // Any exception is swallowed, including the failed cast when the service or its context is
        // null, leaving the state and status set above.
        try {
            val connectivityManager = wifiManager?.context
                    ?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val wifiNetInfo = connectivityManager.getNetworkInfo(1)
            if (wifiNetInfo?.isConnected == true) {
                mStatus.value = true
                mState.value = WifiState.CONNECTED
            }
        } catch (e: Exception) {
        }
    }

    /**
     * On disconnect the state becomes UNCONNECTED only while WiFi is enabled; otherwise it waits
     * for onStateChanged.
     */
    override fun onConnectChanged(isConnected: Boolean) {
        mStatus.value = isConnected
        if (isConnected) mState.value = WifiState.CONNECTED
        else if (wifiManager != null && wifiManager!!.isWifiEnabled) {
            mState.value = WifiState.UNCONNECTED
        }
    }

    override fun onStateChanged(state: WifiState?) {
        mState.value = state
    }

    /**
     * The first connected entry is corrected in place and published as the connected network. The
     * cast requires the list to hold MutableWifiNetwork instances, and the list is published even
     * when null.
     */
    override fun onWifiChanged(wifis: List<WifiNetwork?>?) {
        if (wifis != null) {
            for (wifi in wifis) {
                if (wifi != null && wifi.isConnected) {
                    correctConnected(wifi as MutableWifiNetwork)
                    mConnectedWifi.value = wifi
                    break
                }
            }
        }

        mWifis.value = wifis
    }

    /**
     * Overwrites the entry's SSID, connected flag and IP with the live connection info, and leaves
     * it unchanged when that info is null.
     */
    private fun correctConnected(connected: MutableWifiNetwork) {
        val wifiManagerInner = WifiManagerService.getInstance()
        val info: WifiInfo? = wifiManagerInner?.wifiManager?.connectionInfo
        if (info != null) {
            connected.ssid = info.ssid
            connected.connected = true
            val ip = info.ipAddress
            val ipString: String = String.format(
                "%d.%d.%d.%d",
                (ip and 0xff), (ip shr 8 and 0xff),
                (ip shr 16 and 0xff), (ip shr 24 and 0xff)
            )
            connected.ipAddress = ipString
        }
    }
}
