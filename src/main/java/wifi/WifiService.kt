/*
 * Base Wi-Fi service that registers one broadcast receiver when it is constructed and sends each
 * broadcast on to three listener lists. Radio-state broadcasts become WifiState values,
 * network-state broadcasts become a connected flag, and scan-finished broadcasts become a fresh
 * list from getWifiList. startScan only asks the system to scan; the results arrive later through
 * the scan broadcast.
 */
package wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import com.jalritec.module_wifi_manager.WifiState
import model.MutableWifiNetwork
import service.ConnectListener
import service.StateListener
import service.WifiListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Wi-Fi through the system's WifiManager: follows the radio state, the connection and new scan
 * results by broadcast and tells the listeners (on the main thread).
 */
abstract class WifiService(context: Context) : IWifiService {
    /**
     * The receiver is registered on this context, so using the application context keeps the
     * receiver from holding an activity.
     */
    val context: Context = context.applicationContext ?: context
    val wifiManager: WifiManager = this.context.getSystemService(Context.WIFI_SERVICE) as WifiManager
    /**
     * Copy-on-write lists let a listener add or remove itself during a callback, since each
     * dispatch walks a snapshot.
     */
    private val wifiListeners = CopyOnWriteArrayList<WifiListener>()
    private val connectListeners = CopyOnWriteArrayList<ConnectListener>()
    private val stateListeners = CopyOnWriteArrayList<StateListener>()

    private val receiver = object : BroadcastReceiver() {
        // Runs on the main thread, because no handler is given at registration.
        override fun onReceive(c: Context, intent: Intent) {
            when (intent.action) {
                WifiManager.WIFI_STATE_CHANGED_ACTION -> {
                    // Any value outside the four known states, a missing extra included, maps to
                    // UNKNOWN.
                    val state = when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                        WifiManager.WIFI_STATE_ENABLING -> WifiState.ENABLING
                        WifiManager.WIFI_STATE_ENABLED -> WifiState.ENABLED
                        WifiManager.WIFI_STATE_DISABLING -> WifiState.DISABLING
                        WifiManager.WIFI_STATE_DISABLED -> WifiState.DISABLED
                        else -> WifiState.UNKNOWN
                    }
                    stateListeners.forEach { it.onStateChanged(state) }
                }
                WifiManager.NETWORK_STATE_CHANGED_ACTION -> {
                    @Suppress("DEPRECATION")
                    val info = intent.getParcelableExtra<NetworkInfo>(WifiManager.EXTRA_NETWORK_INFO)
                    // A missing NetworkInfo counts as disconnected.
                    @Suppress("DEPRECATION")
                    val connected = info?.isConnected == true
                    connectListeners.forEach { it.onConnectChanged(connected) }
                }
                WifiManager.SCAN_RESULTS_AVAILABLE_ACTION -> {
                    val list = getWifiList()
                    wifiListeners.forEach { it.onWifiChanged(list) }
                }
            }
        }
    }

    init {
        val filter = IntentFilter()
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION)
        filter.addAction(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // The radio-state and network-state broadcasts are sticky, so their current values arrive
        // soon after this call.
        this.context.registerReceiver(receiver, filter)
    }

    override fun startScan() {
        @Suppress("DEPRECATION")
        wifiManager.startScan()
    }

    /** The last scan results, the connected network marked by its BSSID. */
    fun getWifiList(): List<WifiNetwork> {
        @Suppress("DEPRECATION")
        val connectedBssid = wifiManager.connectionInfo?.bssid
        // A null scan list gives an empty list.
        return (wifiManager.scanResults ?: emptyList()).map { result ->
            MutableWifiNetwork().apply {
                ssid = result.SSID
                bssid = result.BSSID
                level = result.level
                // Matched by BSSID, not SSID, so only the access point in use is marked, not other
                // access points with the same name.
                connected = connectedBssid != null && connectedBssid == result.BSSID
            }
        }
    }

    /**
     * addIfAbsent keeps a listener from being added twice; each add and remove returns whether the
     * list changed.
     */
    fun addWifiListener(listener: WifiListener) = wifiListeners.addIfAbsent(listener)

    fun removeWifiListener(listener: WifiListener) = wifiListeners.remove(listener)

    fun addConnectListener(listener: ConnectListener) = connectListeners.addIfAbsent(listener)

    fun removeConnectListener(listener: ConnectListener) = connectListeners.remove(listener)

    fun addStateListener(listener: StateListener) = stateListeners.addIfAbsent(listener)

    fun removeStateListener(listener: StateListener) = stateListeners.remove(listener)
}
