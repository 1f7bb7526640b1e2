/*
 * Answers whether this app holds various runtime and special permissions, opens the matching
 * system settings screens, and records in the "permissions" shared preferences which requests have
 * already been made. The phone, location and storage checks follow one pattern: a grant check,
 * Android's rationale flag, and a stored "requested" flag. The stored flag only becomes true after
 * the matching mark call has run. The overlay check first asks two manufacturer content providers
 * for a mode and only then falls back to the platform API. The platform API is reached through
 * reflection.
 */
package app.click

import android.app.Activity
import android.app.AppOpsManager
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.sysprop.SystemPropertyReader
import com.fileandroid.server.ctsward.R
import com.torsavio.library.function.notification.service.NotificationObserverService
import com.bellevo.cleanandroid.App

object PermissionsUtil {
    // Java callers reach the object as PermissionsUtil.instance.
    @JvmField
    val instance = this

    /**
     * Below Android M, overlay drawing is granted at install, so this returns true; from M onward
     * the manufacturer check runs first, and other devices go straight to the platform query.
     */
    fun canDrawOverlays(context: Context): Boolean {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            if (Build.MANUFACTURER.lowercase() == "vivo") {
                val float = getSecureFloatWindowMode(context)
                "PermissionsUtil ViVo getFloatPermissionStatus: $float"

                // A negative mode means neither provider answered, so the code falls through to
                // the platform query; a mode of 0 is read as granted, and any other non-negative
                // mode as not granted.
                if (float >= 0) {
                    return float == 0
                }
            }

            // Settings.canDrawOverlays is called through reflection with a null receiver because
            // it is static; if the lookup or the call throws, the method reports true.
            return try {
                val cls: Class<*> = Settings::class.java
                val mth = cls.getDeclaredMethod(
                    "canDrawOverlays",
                    Context::class.java
                )
                mth.invoke(null, context) as Boolean
            } catch (e: Exception) {
                e.printStackTrace()
                return true
            }
        }
        return true
    }

    /**
     * True until markPermissionGuideShown has stored "has_shown_permission", and only for apps
     * targeting M or later, where runtime prompts exist.
     */
    fun shouldShowGuide(cxt: Context): Boolean {
        val pre = cxt.getSharedPreferences("permissions", Context.MODE_PRIVATE)
        return !pre.getBoolean("has_shown_permission", false) && cxt.applicationInfo.targetSdkVersion >= Build.VERSION_CODES.M
    }

    // 双重校验获取是否有使用情况权限
    fun checkUsageStatsPermission(context: Context): Boolean {
        // The AppOps mode is the first source; if getting the service or the check throws, the
        // answer is false without trying the second source.
        val ret = try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            val mode = appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), context.packageName)
            (mode == AppOpsManager.MODE_ALLOWED)
        } catch (e: Exception) {
            return false
        }
        // When the op is not MODE_ALLOWED on M or later, for example left at MODE_DEFAULT, the
        // granted state of the PACKAGE_USAGE_STATS permission decides instead.
        if (ret || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return ret
        }

        return try {
            val granted = context.checkSelfPermission("android.permission.PACKAGE_USAGE_STATS")
            granted == PackageManager.PERMISSION_GRANTED
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Before Android M, dangerous permissions are granted at install, so this and the next two
     * checks return true there.
     */
    fun hasStoragePermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return ContextCompat.checkSelfPermission(App.getInstance(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }

    fun hasPhonePermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return ContextCompat.checkSelfPermission(App.getInstance(), android.Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
    }

    fun hasLocationPermission(): Boolean {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true
        return ContextCompat.checkSelfPermission(App.getInstance(), android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * shouldShowRequestPermissionRationale is false both before the first request and after "don't
     * ask again", so the stored requested flag tells the two apart; the same logic is used for
     * location and storage below.
     */
    fun isPhonePermissionPermanentlyDenied(activity: Activity): Boolean {
        return !hasPhonePermission() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.READ_PHONE_STATE) &&
                hasRequestedPhonePermission()
    }

    fun isLocationPermissionPermanentlyDenied(activity: Activity): Boolean {
        return !hasLocationPermission() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.ACCESS_FINE_LOCATION) &&
                hasLocationRequested()
    }

    fun isStoragePermissionPermanentlyDenied(activity: Activity): Boolean {
        return !hasStoragePermission() &&
                !ActivityCompat.shouldShowRequestPermissionRationale(activity, android.Manifest.permission.WRITE_EXTERNAL_STORAGE) &&
                hasRequestedSdPermission()
    }

    const val TAG = "PermissionsUtil"

    fun hasUsageStatsPermission(cxt: Context): Boolean {
        return UsageStatsChecker.hasUsageStatsPermission(cxt)
    }

    /**
     * Results come back to the activity's onRequestPermissionsResult with request code 259, so the
     * result handler must match that code; below M nothing is requested.
     */
    fun requestLocationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.requestPermissions(arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION), 259)
        }
    }

    // MIUI 跳转权限编辑页，其余跳转应用详情页
    fun openAppPermissionSettings(context: Context) {
        // The property is read with "" as the default, so on devices without it the code goes
        // straight to the app details screen.
        val property: String? = SystemPropertyReader.getSystemProperty("ro.miui.ui.version.name", "")

        val intent = Intent()
        // 获取包名
        val pkg = context.packageName
        if (!TextUtils.isEmpty(property)) {
            try {
                // The first character is dropped before parsing, so a value such as "V9" gives 9
                // and opens PermissionsEditorActivity, while "V7" gives 7 and opens
                // AppPermissionsEditorActivity; a parse failure or a missing activity is swallowed
                // and falls through.
                val intVersion = property?.substring(1)?.toInt()
                if (intVersion == 8 || intVersion == 9 || intVersion == 10) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.PermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", pkg)
                    context.startActivity(intent)
                    return
                } else if (intVersion == 6 || intVersion == 7) {
                    intent.action = "miui.intent.action.APP_PERM_EDITOR"
                    intent.setClassName("com.miui.securitycenter", "com.miui.permcenter.permissions.AppPermissionsEditorActivity")
                    intent.putExtra("extra_pkgname", pkg)
                    context.startActivity(intent)
                    return
                }
            } catch (e: Throwable) {
            }
        }
        // Reached when the property is empty, its version is outside 6–10, or the editor launch
        // threw; it opens the standard per-app details screen for this package.
        val appDetailIntent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        val uri = Uri.fromParts("package", pkg, null)
        appDetailIntent.data = uri
        appDetailIntent.flags = Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY
        context.startActivity(appDetailIntent)
    }

    // 打开悬浮窗权限设置页
    fun openOverlaySettings(context: Context) {
        // Nothing is opened below M. On the matched manufacturer, a custom action is tried first
        // and the standard overlay screen is the fallback. Elsewhere, only the standard screen is
        // tried and a launch failure is ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.MANUFACTURER.lowercase() == "vivo") {
                try {
                    val intent = Intent("permission.intent.action.softPermissionDetail")
                    intent.putExtra("packagename", context.packageName)
                    context.startActivity(intent)
                } catch (e: Throwable) {
                    val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                    context.startActivity(intent)
                }
                return
            }
            try {
                val intent = Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName))
                context.startActivity(intent)
            } catch (e: Throwable) {
            }
        }
    }

    // 通知使用权限：
    fun isNotificationListenerEnabled(context: Context): Boolean {
        // From O_MR1 the platform answers directly for NotificationObserverService; the result of
        // that component check alone is returned.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            manager.isNotificationPolicyAccessGranted
            val v2 = manager.isNotificationListenerAccessGranted(ComponentName(context, NotificationObserverService::class.java))
            v2  // 依是否授予使用通知权限为准
        } else {
            var enable = false
            val pkgName = context.packageName
            // Older releases keep the enabled listeners as colon-separated flattened component
            // names, e.g. "a.b/.S:c.d/.T"; a match is any entry whose package equals ours,
            // whichever service it names. A null or empty setting leaves the answer false.
            val flat = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners")
            if (!TextUtils.isEmpty(flat)) {
                val names = flat.split(":").toTypedArray()
                for (name in names) {
                    val cn = ComponentName.unflattenFromString(name)
                    if (cn != null) {
                        if (TextUtils.equals(pkgName, cn.packageName)) {
                            enable = true
                            break
                        }
                    }
                }
            }

            enable
        }
    }

    /**
     * The requested flags for phone, location and storage live under separate keys in the same
     * "permissions" file and stay false until the matching mark call runs.
     */
    fun hasRequestedPhonePermission(): Boolean {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)
        
        return pref.getBoolean("has_phone_requested", false)
    }

    /**
     * The flag is written only while it is still false, so repeated calls cause no further writes;
     * apply() saves it asynchronously.
     */
    fun markPhoneRequested() {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)

        if (!pref.getBoolean("has_phone_requested", false)) {
            pref.edit().putBoolean("has_phone_requested", true).apply()
        }
    }

    fun markLocationRequested() {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)

        if (!pref.getBoolean("has_loc_requested", false)) {
            pref.edit().putBoolean("has_loc_requested", true).apply()
        }
    }

    fun hasLocationRequested(): Boolean {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return pref.getBoolean("has_loc_requested", false)
    }

    fun markSdRequested() {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)

        if (!pref.getBoolean("has_sd_requested", false)) {
            pref.edit().putBoolean("has_sd_requested", true).apply()
        }
    }

    fun hasRequestedSdPermission(): Boolean {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)
        return pref.getBoolean("has_sd_requested", false)
    }

    /**
     * Stops at the first permission that is not granted; an empty array yields false.
     */
    fun hasAnyPermissionDenied(context: Context, pmArray: Array<String>): Boolean {
        var denied = false
        for (pm in pmArray) {
            val pmStatus: Int = ContextCompat.checkSelfPermission(context, pm)
            if (pmStatus != PackageManager.PERMISSION_GRANTED) {
                denied = true
                break
            }
        }
        return denied
    }

    /**
     * Returns -1 for a null context. Otherwise it returns the "currentlmode" value from the first
     * provider's row for this package. If the cursor is null, has no row, or the query throws, the
     * second provider's answer is used instead.
     */
    fun getSecureFloatWindowMode(context: Context?): Int {
        if (context == null) {
            return -1
        }

        val cr = context.contentResolver
        val pkgName = context.packageName

        val sp = "content://com.iqoo.secure.provider.secureprovider/allowfloatwindowapp"

        val uriSp = Uri.parse(sp)
        val packages = arrayOf(pkgName)
        val selection = "pkgname = ?"
        var cursor: Cursor? = null
        var mode: Int

        try {
            cursor = cr.query(uriSp, null, selection, packages, null)

            mode = if (cursor != null) {
                
                cursor.columnNames

                if (cursor.moveToFirst()) {
                    val viVoFloatTatus = cursor.getInt(cursor.getColumnIndex("currentlmode"))

                     viVoFloatTatus
                } else {
                    getPermissionFloatWindowMode(context)
                }
            } else {
                getPermissionFloatWindowMode(context)
                

            }
        } catch (e: Exception) {
            mode = getPermissionFloatWindowMode(context)
        } finally {
            // The finally block closes the cursor on every path, including after the fallback
            // query has run.
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }

        return mode
    }

    /**
     * 通过 vivo 权限管理器查询悬浮窗模式
     *
     * @param context 上下文
     * @return 查询到的模式，失败时为 -1
     */
    fun getPermissionFloatWindowMode(context: Context?): Int {
        if (context == null) {
            return -1
        }
        // Stays -1 when the cursor is null, has no row, or the query throws, which canDrawOverlays
        // treats as unknown.
        var mode = -1
        val pkgName = context.packageName

        val cr = context.contentResolver

        val uri1 = Uri.parse("content://com.vivo.permissionmanager.provider.permission/float_window_apps")
        val selection = "pkgname = ?"
        val selectionArgs = arrayOf(
                pkgName
        )
        var cursor: Cursor? = null
        try {
            cursor = cr.query(uri1, null, selection, selectionArgs, null)
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    mode = cursor.getInt(cursor.getColumnIndex("currentmode"))
                }
            }
        } catch (e: Exception) {

        } finally {
            if (cursor != null && !cursor.isClosed) {
                cursor.close()
            }
        }
        return mode
    }

    /**
     * Picks one of three strings. The only case decided here rather than by EventUploader is the
     * version case: the first character is dropped and the rest is parsed as a number. "V12" gives
     * 12.0, which is at least 11, so perm_2 is chosen; "V9" chooses perm_3. An empty version or
     * "unknown" chooses perm_1.
     */
    fun getFloatWindowPermissionText(): CharSequence {
        val text: String
        text = if (EventUploader.isFloatWindowV2Rom()) {
            App.getInstance().resources.getString(R.string.float_window_perm_2)
        } else if (EventUploader.hasRomVersion()) {
            var version = EventUploader.getRomVersion()
            if (!TextUtils.isEmpty(version) && !TextUtils.equals(version, "unknown")) {
                version = version!!.substring(1)
                if (version.toDouble() >= 11) {
                    App.getInstance().resources.getString(R.string.float_window_perm_2)
                } else {
                    App.getInstance().resources.getString(R.string.float_window_perm_3)
                }
            } else {
                App.getInstance().resources.getString(R.string.float_window_perm_1)
            }
        } else if (EventUploader.isFloatWindowV1Rom()) {
            App.getInstance().resources.getString(R.string.float_window_perm_1)
        } else if (EventUploader.isFloatWindowDefaultRom()) {
            App.getInstance().resources.getString(R.string.float_window_perm_1)
        } else {
            App.getInstance().resources.getString(R.string.float_window_perm_1)
        }
        return text
    }

    /**
     * Sets the flag that makes shouldShowGuide return false from then on; unlike the mark calls
     * above, it writes every time.
     */
    fun markPermissionGuideShown() {
        val app = App.getInstance()
        
        val spName = "permissions"
        val pref = app.getSharedPreferences(spName, Context.MODE_PRIVATE)
        pref.edit().putBoolean("has_shown_permission", true).apply()
    }

}
