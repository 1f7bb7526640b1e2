/*
 * Reports whether the consent screen is still due and whether this app has usage-stats access. The
 * consent answer comes from MatrixPreferences. The access answer comes from AppOpsManager, with
 * the granted state of the manifest permission as a second source.
 */
package app.click

import android.app.AppOpsManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import com.zenralix.matrix.MatrixPreferences

object UsageStatsChecker {
    /** The consent screen is due while the user has not agreed to the terms and privacy policy. */
    @JvmStatic
    fun shouldShowPrivacyPolicy(context: Context): Boolean =
        !MatrixPreferences.isUserAgreementAllowed(context)

    /**
     * An exception while reading the AppOps mode yields false. Below M the AppOps answer stands
     * alone.
     */
    @JvmStatic
    fun hasUsageStatsPermission(context: Context): Boolean {
        val ret = try {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager

            @Suppress("DEPRECATION")
            val mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS,
                android.os.Process.myUid(),
                context.packageName
            )
            mode == AppOpsManager.MODE_ALLOWED
        } catch (e: Exception) {
            return false
        }
        // On M or later, a mode other than MODE_ALLOWED falls back to whether PACKAGE_USAGE_STATS
        // is granted.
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
}
