/*
 * Runs a simulated privacy scan and clean-up, reporting progress to two callbacks. startScan
 * either reloads the risk names saved by a previous scan, when that scan finished within
 * cacheTimeout, or builds one PrivacyItem per entry of a string-array resource. scanEachItem then
 * marks each item scanned after a short random delay on GlobalScope, reporting the growing
 * itemBeans list and a percentage to listener, and finally saves the result and the finish time to
 * AntiVirusPrefs. cleanRisk later walks a copy of selectedNames in the same paced way, reporting
 * to callback. itemBeans and selectedNames are shared by both coroutine paths through the single
 * instance.
 */
package antivirus

import android.content.Context
import android.text.TextUtils
import androidx.annotation.ArrayRes
import app.bootstrap.AppBootstrap
import com.torsavio.library.function.antivirus.AntiVirusPrefs
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Collections
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class AntiVirusManager private constructor() {

    /**
     * Set by startScan: true when it took the cached path, false when it started a fresh scan.
     */
    var recentScan: Boolean = false

    /**
     * Read from preferences on every access, so it reflects the time saved by the latest completed
     * scanEachItem.
     */
    private val lastScanTime: Long
        get() = AntiVirusPrefs.INSTANCE.getLastCheckTime(AppBootstrap.initializer.appContext)

    /**
     * Only startScan and reset write this field; the scan and clean coroutines count in their own
     * local progress variables.
     */
    var progress: Int = 0

    private val random: Random by lazy { Random() }
    /**
     * The same list object is handed to onScanCallback, so listeners see it grow item by item.
     */
    private val itemBeans: MutableList<PrivacyItem> by lazy { mutableListOf() }
    /**
     * Filled only by parseRiskArray from cached results; the coroutines copy it under its own
     * lock.
     */
    val selectedNames: MutableList<String> = Collections.synchronizedList(mutableListOf())

    var listener: AntiVirusCallback? = null
    var callback: CleanCallback? = null

    /**
     * When true, startScan clears itemBeans before a fresh scan, so earlier items are not shown
     * again.
     */
    private var newDay: Boolean = false

    // A scan started within this time after the last one reloads the cached result instead
    var cacheTimeout: Long = TimeUnit.MINUTES.toMillis(30L)

    private suspend fun scanItemResult(item: PrivacyItem) {
        // nextInt(50) returns 0 to 49, so each item waits 150 to 199 ms.
        val randomTime = 150L + random.nextInt(50)
        delay(randomTime)
        item.scanned = true
    }

    fun cleanRisk() {
        // This is a copy of the synchronized list taken under its lock, so changing
        // selectedNames while this coroutine iterates does not affect the iteration.
        val localList = synchronized(selectedNames) { selectedNames.toList() }
        GlobalScope.launch {
            var progress: Int
            val totalSize = localList.size
            var currentIndex = 0
            for (name in localList) {
                currentIndex++
                progress = currentIndex * 100 / totalSize
                val randomTime = 300L + random.nextInt(50)
                delay(randomTime)
                callback?.let {
                    it.onCleaning(progress)
                    it.onCleanItem(name)
                }
            }
        }
    }

    /**
     * Entries whose read throws JSONException are skipped and the loop continues.
     */
    private fun parseRiskArray(riskArray: JSONArray, list: MutableList<PrivacyItem>) {
        for (i in 0 until riskArray.length()) {
            try {
                val risk = riskArray.getString(i)
                val riskBean = PrivacyItem(risk)
                riskBean.scanned = true
                riskBean.risk = true
                list.add(riskBean)
                selectedNames.add(risk)
            } catch (e: JSONException) {
            }
        }
    }

    /**
     * The stored value is a JSON object whose "risk" value is itself a JSON array, read as a
     * string and then parsed. If nothing is stored, both lists stay cleared and no percentage is
     * reported.
     */
    private fun loadCachedRisks() {
        itemBeans.clear()
        selectedNames.clear()
        val scanResultJson = AntiVirusPrefs.INSTANCE.getScanResult(AppBootstrap.initializer.appContext)
        val result = scanResultJson ?: return
        try {
            val riskString = JSONObject(result).getString("risk")
            if (!TextUtils.isEmpty(riskString)) {
                with(JSONArray(riskString)) {
                    if (length() > 0) {
                        parseRiskArray(this, itemBeans)
                    }
                }
            }
        } catch (e: JSONException) {
        }
        // 100 is reported only when at least one risk was restored.
        if (itemBeans.isNotEmpty()) {
            listener?.onPercentUpdate(100)
        }
    }

    private fun checkDateChanged(context: Context) {
        val lastCheckTime = AntiVirusPrefs.INSTANCE.getLastCheckTime(context)
        val sdf = SimpleDateFormat("MMdd", Locale.US)
        val lastCheckDay = sdf.format(Date(lastCheckTime))
        val nowDay = sdf.format(Date())
        // "MMdd" parses as month*100+day, so "0314" becomes 314 and "0315" becomes 315, which
        // marks a new day.
        if (Integer.parseInt(nowDay) > Integer.parseInt(lastCheckDay)) {
            newDay = true
        }
    }

    fun startScan(context: Context, @ArrayRes itemRes: Int) {
        var res = itemRes
        // With the default 30 minutes, a scan ten minutes after the last one takes the cached
        // path.
        if (System.currentTimeMillis() - lastScanTime < cacheTimeout) {
            recentScan = true
            loadCachedRisks()
            return
        } else {
            recentScan = false
        }

        checkDateChanged(context)
        // Zero means no resource was given, so the array named scan_anti_virus_item in the app
        // package is looked up.
        if (itemRes == 0) {
            res = context.resources.getIdentifier("scan_anti_virus_item", "array", context.packageName)
        }
        val checkItems = context.resources.getStringArray(res)
        val itemBeanList = Collections.synchronizedList(ArrayList<PrivacyItem>(checkItems.size))
        checkItems.forEach {
            itemBeanList.add(PrivacyItem(it))
        }

        progress = 0

        listener?.onPercentUpdate(progress)
        if (newDay) {
            itemBeans.clear()
        }

        scanEachItem(itemBeanList)
    }

    private fun scanEachItem(itemBeanList: MutableList<PrivacyItem>) {
        GlobalScope.launch {
            var progress: Int
            val totalSize = itemBeanList.size
            var currentIndex = 0
            val checkResultList: MutableList<PrivacyItem> = mutableListOf()

            itemBeanList.forEach {
                currentIndex++
                scanItemResult(it)

                itemBeans.add(it)
                listener?.let { callback ->
                    callback.onScanCallback(itemBeans)
                    // Four items report 25, 50, 75 and 100, each after the item has been added to
                    // itemBeans.
                    progress = currentIndex * 100 / totalSize
                    callback.onPercentUpdate(progress)
                }
            }

            // The saved result holds the current risks, which loadCachedRisks reads back.
            synchronized(selectedNames) { selectedNames.mapTo(checkResultList) { PrivacyItem(it) } }
            AntiVirusPrefs.INSTANCE.saveScanResult(AppBootstrap.initializer.appContext, checkResultList)
            // The time is saved only after every item finishes, so a startScan during a scan still
            // compares against the previous time.
            AntiVirusPrefs.INSTANCE.saveLastCheckTime(AppBootstrap.initializer.appContext, System.currentTimeMillis())
        }
    }

    companion object {

        /**
         * The manager is created on first access; reset works on that same object.
         */
        private val instanceHolder by lazy { AntiVirusManager() }
        val instance: AntiVirusManager
            @Synchronized get() = instanceHolder

        /**
         * Only progress and listener are cleared; callback, itemBeans and selectedNames keep their
         * contents.
         */
        fun reset() {
            instanceHolder.run {
                progress = 0
                listener = null
            }
        }
    }
}
