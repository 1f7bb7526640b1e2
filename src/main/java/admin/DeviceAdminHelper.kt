/*
 * Pairs an empty device-admin receiver with a helper that sends the user to the system activation
 * screen for that receiver.
 */
package admin

import android.app.admin.DeviceAdminReceiver
import android.app.admin.DevicePolicyManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent

/** The app's device-admin component; it holds no policy beyond being active. */
class AdminReceiver : DeviceAdminReceiver()

object DeviceAdminHelper {
    /**
     * Opens the system screen that asks the user to activate the app as device admin. Returns
     * whether that screen was opened (false when already active or when no screen handles it).
     */
    @JvmStatic
    fun showEnableDialog(context: Context): Boolean {
        val admin = ComponentName(context, AdminReceiver::class.java)
        // A null policy manager is treated like an already active admin, so nothing is opened.
        val dpm = context.getSystemService(Context.DEVICE_POLICY_SERVICE) as DevicePolicyManager?
        if (dpm == null || dpm.isAdminActive(admin)) return false
        // NEW_TASK is needed because the context may be an application context, which can only
        // start activities in a new task.
        val intent = Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN)
            .putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, admin)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Checking for a handler first avoids ActivityNotFoundException on devices without this
        // screen.
        if (intent.resolveActivity(context.packageManager) == null) return false
        context.startActivity(intent)
        return true
    }
}
