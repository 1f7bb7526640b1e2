/*
 * Discovers devices on the local subnet and reports them through a ScanCallback. start launches
 * two coroutines: one walks the subnet's host addresses and hands the list to scanStart, while the
 * other sends a NetBIOS name query to each host, then reads the kernel neighbor table through "ip
 * neighbor" until it settles. That second coroutine reports each parsed device through scanOne and
 * the whole list through scanOver. The two coroutines run independently, so scanStart has no fixed
 * order relative to scanOne. Jobs from a previous start are cancelled and joined before the new
 * ones touch the shared lists.
 */
package app.solrelia

import com.jalritec.module_base.ModuleBaseApp
import com.jalritec.module_base.shell.ShellExecutor
import com.jalritec.wifi_defense.engine.model.DevInfo
import iputil.IpUtils
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.net.NetworkInterface
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlin.coroutines.coroutineContext
import netutil.NetUtils
import oui.OuiDatabase
import vendor.VendorInfo

class NbScanTask {

    var listener: ScanCallback? = null

    private var scanJob: Job? = null

    private var hostJob: Job? = null
    /**
     * Devices reported so far. scanByCommand appends each new entry here before calling scanOne,
     * and scanOver receives this list.
     */
    private val devices = mutableListOf<DevInfo>()
    private val addresses: MutableList<String> = mutableListOf()
    private val discoveredHosts = mutableListOf<String>()


    init {
        // NetUtils is initialised in the constructor, before any scan reads subnet values from it.
        NetUtils.init(ModuleBaseApp.context)
        try {
            NetworkInterface.getByInetAddress(NetUtils.localAddress())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun cancelJobs() {
        scanJob?.cancel()
        hostJob?.cancel()
    }


    /**
     * Opens a fresh UDP socket for each target, sends the stored name query packet once and closes
     * the socket in finally. Exceptions during the send are discarded.
     */
    fun sendNameQuery(targetIP: String) {
        var socket: DatagramSocket? = null
        try {
            socket = DatagramSocket()
            val address = InetAddress.getByName(targetIP)
            val packet = NetUtils.nameQueryPacket
            // 137 is the NetBIOS name service port
            val p =
                DatagramPacket(packet, packet.size, address, 137)
            socket.soTimeout = 200
            socket.send(p)
        } catch (e: Exception) {
        } finally {
            try {
                socket?.close()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    suspend fun collectLocalHosts() {
        try {
            val start = NetUtils.ipValue() and NetUtils.netMask()
            var address = start
            for (i in 1..NetUtils.hostCount()) {
                // Checked on every iteration, so cancelJobs stops the sweep between packets.
                if (!coroutineContext.isActive) return
                address = NetUtils.nextHost(address)
                // An address of -1 from nextHost is skipped.
                if (address == -1) continue
                val host = NetUtils.hostAddress(address)
                var isUnique = true
                for (da in addresses) {
                    if (da == host) isUnique = false
                }
                if (isUnique) {
                    addresses.add(host)
                }
                try {
                    sendNameQuery(host)
                } catch (e: Exception) {
                    return
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun parseNeighbor(line: String): DevInfo? {
        val tab = Regex("\\s+").split(line)
        return if (tab.size > 4) {
            try {
                val ip = tab[0]
                val mac = tab[4]
                val status = tab.getOrNull(5)
                // Entries with the all-zero MAC, or with a first token that is not an IP, yield
                // null.
                if (!"00:00:00:00:00:00".equals(mac)) {
                    if (IpUtils.isIP(ip)) {
                        val vedorId = NetUtils.ouiPrefix(mac)
                        var vendor = OuiDatabase.lookup(vedorId)
                        if (vendor == null) {
                            // Prefixes not found in OuiDatabase get an "Unknown" vendor with the
                            // default type.
                            vendor = VendorInfo(vedorId, "Unknown", VendorInfo.defaultType())
                        }
                        DevInfo(mac, ip, vendor.name, vendor.type, "")
                    } else {
                        null
                    }
                } else {
                    null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
    }

    fun start() {
        // The previous jobs are captured before cancelJobs so that the new coroutines can join
        // them.
        val previousHostJob = hostJob
        val previousScanJob = scanJob
        cancelJobs()
        hostJob = GlobalScope.launch(Dispatchers.IO) {
            // Waiting for the cancelled job keeps two sweeps from writing to discoveredHosts at
            // the same time.
            previousHostJob?.join()
            try {
                var address = NetUtils.ipValue() and NetUtils.netMask()
                "hostcount is ${NetUtils.hostCount()}"
                for (i in 1..NetUtils.hostCount()) {
                    if (!isActive) return@launch
                    address = NetUtils.nextHost(address)
                    if (address == -1) continue
                    val host = NetUtils.hostAddress(address)
                    var isUnique = true
                    for (da in discoveredHosts) {
                        if (da == host) isUnique = false
                    }
                    if (isUnique) {
                        discoveredHosts.add(host)

                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            listener?.scanStart(discoveredHosts)
        }

        scanJob = GlobalScope.launch(ModuleBaseApp.commonThreads) {
            previousScanJob?.join()
            collectLocalHosts()
            // The one-second pause gives queries time to trigger neighbor resolution before the
            // table is read.
            delay(1000L)
            scanByCommand()
            listener?.scanOver(devices)
        }
    }

    /**
     * Reads the neighbor table once per second. A read that differs from the last one resets
     * retryCount. Three identical repeats in a row push the count past 2, so parsing happens after
     * at least four reads, once the table has stopped changing.
     */
    suspend fun scanByCommand() {
        var oldCmdResult = ""
        var retryCount = 0
        try {
            // Poll the neighbor table until it stays unchanged for several reads, then parse it
            while (true) {
                val cmdResult = ShellExecutor.run("ip neighbor").toString()
                if (oldCmdResult == cmdResult) {
                    retryCount++
                    if (retryCount > 2) {
                        val sp = cmdResult.split("\n")
                        sp.forEach { split ->
                            "split is $split"
                            val parseNeighbor = parseNeighbor(split)
                            if (parseNeighbor != null) {
                                // Only entries not already in devices (compared with ==) are added
                                // and reported, so a device already in the list is not reported
                                // again.
                                if (devices.none { devInfo -> devInfo == parseNeighbor }) {
                                    devices.add(parseNeighbor)
                                    listener?.scanOne(parseNeighbor)
                                    "task add one $parseNeighbor"
                                }
                            }
                        }
                        break
                    }
                } else {
                    retryCount = 0
                    oldCmdResult = cmdResult
                }
                delay(1000L)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }



}
