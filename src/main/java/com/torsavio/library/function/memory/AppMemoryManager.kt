/*
 * Builds a list of running apps that can be cleaned, with an estimated memory figure for each, and
 * kills an app's background processes on request. getCleanableApps first drops kill records older
 * than three minutes. It then takes running packages from getRunningPidsByPackage, keeps the
 * non-system, unprotected ones not killed recently, and asks getTotalMemoryMb for each one's
 * memory. killApp stamps lastKilledTimes, and that shared map hides a package from
 * getCleanableApps until removeExpiredEntries drops the stamp. On Android 7.0 and later the
 * packages come from usage stats with no pids, so their memory always takes the random fallback.
 */
package com.torsavio.library.function.memory

import android.app.ActivityManager
import android.app.usage.UsageStats
import android.app.usage.UsageStatsManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Debug
import android.text.TextUtils
import androidx.annotation.RequiresApi
import appinfo.AppItem
import app.click.UsageStatsChecker
import java.util.Locale
import java.util.Random

object AppMemoryManager{
    /**
     * Maps a package name to the epoch milliseconds of its last kill; killApp writes it and
     * removeExpiredEntries prunes it after three minutes.
     */
    private val lastKilledTimes: MutableMap<String, Long> = mutableMapOf()// 记录最近杀死时间
    /**
     * isProtected matches these as substrings anywhere in the package name, not only at its start.
     */
    private var protectedPrefixes: Array<String> = arrayOf("com.zxly","com.shyz","com.agg","com.yizhuo","com.ss.android.ugc.aweme")

    /**
     * 获取进程对应的内存信息(单位M)
     */
    fun getTotalMemoryMb(context: Context, pids: Array<Int?>): Double {
        // Null pids become 0 so the array can be handed to getProcessMemoryInfo as plain ints.
        val intPids: IntArray = pids.map { it?:0 }.toIntArray()
        // An empty pid array skips the system call, which leaves totalPss at 0 and leads to the
        // random fallback below.
        val memoryInfo: Array<Debug.MemoryInfo> = if (pids.isEmpty()) {
            emptyArray()
        } else {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.getProcessMemoryInfo(intPids)
        }
        var totalPss = 0.0
        if (memoryInfo.isNotEmpty()) {
            // A single process has its PSS doubled, while several processes are summed as
            // reported; for example, one pid reporting 30000 gives 60000.
            if (memoryInfo.size == 1) {
                totalPss = (memoryInfo[0].totalPss * 2).toDouble()
            } else {
                for (memInfo in memoryInfo) {
                    totalPss += memInfo.totalPss
                }
            }
        }
        // Rounds to two decimals by formatting and parsing back: 123456 becomes 123.456, then
        // 123.46.
        var memoryMb = String.format(Locale.US, "%.2f", totalPss / 1000).toDouble()//pss为基数只需/1000即为内存(单位MB)
        // Multiplying by 10 keeps any nonzero value nonzero, so this branch runs only when
        // totalPss is exactly zero; nextInt(7000)+5000 then gives 5000..11999, which becomes
        // 50.00..119.99 after dividing by 100.
        if ((if (totalPss < 10) totalPss * 10 else totalPss) == 0.0) {
            // 取不到内存时给出 50~120MB 之间的随机值
            memoryMb = String.format(Locale.US, "%.2f", Random().nextInt(7000).plus(5000) / 100.0).toDouble()
        }
        return memoryMb
    }


    fun getRunningPidsByPackage(context: Context): Map<String, List<Int>> {
        val packagePids = mutableMapOf<String, MutableList<Int>>()
        // Packages seen in usage stats over the last 18000 ms are returned with empty pid lists,
        // and the map is empty without usage-access permission.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {// 7.0+以上，使用 UsageStatsManager
            val usageStats = queryUsageStats(context, 18000L)
            if (usageStats.isNotEmpty()) {
                for (stat in usageStats) {
                    val packageName = stat.packageName
                    packagePids[packageName] = mutableListOf()
                }
            }
            return packagePids
        }
        //android 5.0以上
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            val services = activityManager.getRunningServices(Integer.MAX_VALUE)
            for (processInfo in services) {
                // A process name of the form pkg:suffix is cut at the first colon so all of an
                // app's service processes group under one package; a pid is added once per
                // service, so it can appear more than once.
                val currentPkgName = processInfo.process.split(":")[0]
                val pids = packagePids[currentPkgName] ?: mutableListOf()
                pids.add(processInfo.pid)
                packagePids[currentPkgName] = pids
            }
        } else {
            val services = activityManager.runningAppProcesses
            for (processInfo in services) {
                // Only the first package in the process's package list receives the pid.
                val currentPkgName = processInfo.pkgList[0]
                val pids = packagePids[currentPkgName] ?: mutableListOf()
                pids.add(processInfo.pid)
                packagePids[currentPkgName] = pids
            }
        }
        return packagePids
    }

    /**
     * Returns one AppItem per installed package that is running, is not a system app, was not
     * killed within three minutes and is not protected.
     */
    fun getCleanableApps(context: Context) : ArrayList<AppItem>{
        val appList = arrayListOf<AppItem>()
        val localQuery = context.packageManager
        // Pruning before the loop lets packages killed more than three minutes ago show up again.
        removeExpiredEntries()
        val listApp = localQuery.getInstalledPackages(0)
        val runningPids = getRunningPidsByPackage(context)
        // Walking backwards lets removeAt(i) drop rejected packages without shifting indices that
        // are still to be visited.
        for (i in listApp.indices.reversed()) {
            val item = listApp[i]
            if (runningPids.containsKey(item.packageName)
                && (item.applicationInfo?.flags ?: 0).and(ApplicationInfo.FLAG_SYSTEM)==0
                && !lastKilledTimes.containsKey(item.packageName)
                && !isProtected(item.packageName)
            ) {
                val appItem = AppItem()
                appItem.packageName = item.packageName
                appItem.appName = item.applicationInfo?.loadLabel(localQuery)?.toString()
                val pids = runningPids[item.packageName]
                // pids is non-null here because containsKey passed above; on 7.0 and later it is
                // empty, so memory comes from the random fallback.
                val intPids: Array<Int?> = Array(pids?.size ?: 0) { pids!![it] }
                appItem.memory = getTotalMemoryMb(context, intPids)
                appList.add(appItem)
            }else{
                listApp.removeAt(i)
            }
        }
        return appList
    }

    /**
     * Synchronized so concurrent kills record their stamps one at a time; the stamp keeps the
     * package out of getCleanableApps for three minutes.
     */
    @Synchronized
    fun killApp(context: Context, packageName: String){
        val hostActivityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        hostActivityManager.killBackgroundProcesses(packageName)
        lastKilledTimes[packageName] = System.currentTimeMillis()
    }

    private fun removeExpiredEntries() {
        val iterator = lastKilledTimes.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // 3 * 60 * 1000 ms is three minutes, and an entry exactly that old is kept.
            if (System.currentTimeMillis() - entry.value > 3 * 60 * 1000L) {
                iterator.remove()
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    fun queryUsageStats(context: Context, internal: Long): List<UsageStats> {
        var stats :List<UsageStats> = emptyList()
        if (UsageStatsChecker.hasUsageStatsPermission(context)) {
            val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
            val time = System.currentTimeMillis()
            // A window not smaller than the current epoch time would begin before the epoch, so
            // three minutes is used in its place.
            val intervalTime = if (internal < time) internal else 3 * 60 * 1000L
            val beginTime = time - intervalTime
            val interval = UsageStatsManager.INTERVAL_BEST
            stats = usageStatsManager.queryUsageStats(interval, beginTime, time)
        }
        return stats
    }

    /**根据包名获取app图标 */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getAppIcon(packageName: String?, packageManager: PackageManager): Drawable? {
        if (packageName == null) {
            return null
        }
        // Throws NameNotFoundException when no package of that name is installed.
        val applicationInfo = packageManager.getApplicationInfo(packageName, 0)
        return applicationInfo.loadIcon(packageManager)
    }

    // 判断包名是否符合条件
    private fun isProtected(pkgName: String): Boolean {
        // An empty name is never treated as protected.
        if (!TextUtils.isEmpty(pkgName)) {
            for (prefix in protectedPrefixes) {
                if (pkgName.contains(prefix)) {
                    return true
                }
            }
        }
        return false
    }


}
