/*
 * Groups size and time formatting, package lookups, memory reading and maker checks. formatSplit
 * does all the size work; formatSizeParts, format, formatSize and formatSizeCompact only forward
 * to it or to format. The package checks ask PackageManager and treat NameNotFoundException as not
 * installed. setWidgetEnabled toggles a component and also records that choice in preferences.
 */
package app.click

import android.content.ComponentName
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Shared formatting and device helpers: sizes with their unit, times, installed-app checks,
 * total memory and the phone maker.
 */
object FileSizeFormatter {
    /**
     * Each unit is 1024 times the one before it, and TB is the largest.
     */
    private val UNITS = arrayOf("B", "KB", "MB", "GB", "TB")

    /** Value and unit apart, e.g. ["1.5", "MB"]; [shortForm] keeps one decimal instead of two. */
    @JvmStatic
    fun formatSplit(size: Long, shortForm: Boolean): Array<String> {
        // A negative size shows as 0B.
        var value = if (size < 0) 0.0 else size.toDouble()
        var unit = 0
        // Divides by 1024 until the value is below 1024 or the unit is TB; 1572864 becomes 1536
        // and then 1.5 at MB.
        while (value >= 1024 && unit < UNITS.size - 1) {
            value /= 1024
            unit++
        }
        // Bytes are shown whole, so 512 gives "512". Locale.US keeps the dot as the decimal
        // separator, giving "1.50", or "1.5" in short form.
        val text = if (unit == 0) value.toLong().toString()
        else String.format(Locale.US, if (shortForm) "%.1f" else "%.2f", value)
        return arrayOf(text, UNITS[unit])
    }

    @JvmStatic
    fun formatSizeParts(size: Long, shortForm: Boolean): Array<String> = formatSplit(size, shortForm)

    @JvmStatic
    @JvmOverloads
    fun format(size: Long, shortForm: Boolean = false): String {
        val parts = formatSplit(size, shortForm)
        // Value and unit are joined without a space, for example "1.50MB".
        return parts[0] + parts[1]
    }

    @JvmStatic
    @JvmOverloads
    fun formatSize(size: Long, shortForm: Boolean = false): String = format(size, shortForm)

    @JvmStatic
    fun formatSizeCompact(size: Long, shortForm: Boolean): String = format(size, shortForm)

    /** Time of day for today's stamps, otherwise the date. */
    fun formatTime(time: Long): String {
        val day = SimpleDateFormat("yyyyMMdd", Locale.US)
        val now = Date()
        // Compares days by their yyyyMMdd text in the default time zone, so yesterday at 23:59
        // gets the MM-dd form.
        val pattern = if (day.format(Date(time)) == day.format(now)) "HH:mm" else "MM-dd HH:mm"
        return SimpleDateFormat(pattern, Locale.US).format(Date(time))
    }

    fun getAppName(context: Context, packageName: String?): String {
        // A null package gives an empty string, and a package that is not installed gives its own
        // name.
        if (packageName == null) return ""
        return try {
            val pm = context.packageManager
            pm.getApplicationLabel(pm.getApplicationInfo(packageName, 0)).toString()
        } catch (e: PackageManager.NameNotFoundException) {
            packageName
        }
    }

    @JvmStatic
    fun isAppInstalled(context: Context, packageName: String): Boolean {
        return try {
            // getPackageInfo throws NameNotFoundException for an absent package, and that
            // exception is the check.
            context.packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    @JvmStatic
    fun isPackageInstalled(context: Context, packageName: String): Boolean = isAppInstalled(context, packageName)

    fun isKuaishouInstalled(context: Context): Boolean = isAppInstalled(context, "com.smile.gifmaker")

    fun isDouyinInstalled(context: Context): Boolean = isAppInstalled(context, "com.ss.android.ugc.aweme")

    @JvmStatic
    fun isSystemApp(info: ApplicationInfo?): Boolean =
        info != null && info.flags and ApplicationInfo.FLAG_SYSTEM != 0

    /** Total memory in KB, as /proc/meminfo gives it. */
    @JvmStatic
    fun getTotalMemory(): Long = MemInfoReader.readMemInfoValue("MemTotal")

    @JvmStatic
    fun shouldUseExternalStorage(): Boolean =
        Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

    /**
     * The maker checks compare Build.MANUFACTURER ignoring case.
     */
    @JvmStatic
    fun isXiaomi(): Boolean = Build.MANUFACTURER.equals("xiaomi", ignoreCase = true)

    @JvmStatic
    fun isVivo(): Boolean = Build.MANUFACTURER.equals("vivo", ignoreCase = true)

    @JvmStatic
    fun isOppo(): Boolean = Build.MANUFACTURER.equals("oppo", ignoreCase = true)

    /**
     * Turns a home-screen widget provider on or off and records under [key] (in the
     * "widget_state" preferences that WidgetState reads) that it has been decided.
     */
    fun setWidgetEnabled(context: Context, widget: Class<*>, key: String, enabled: Boolean) {
        val state = if (enabled) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
        // DONT_KILL_APP keeps the app process running while the component state changes.
        context.packageManager.setComponentEnabledSetting(ComponentName(context, widget), state, PackageManager.DONT_KILL_APP)
        // Records the state under key with apply, so the write reaches disk in the background.
        context.getSharedPreferences("widget_state", Context.MODE_PRIVATE).edit().putBoolean(key, enabled).apply()
    }
}
