/*
 * Handle to the hidden charge-time method, null when the interface or the method is missing, so
 * callers must check it.
 */
package Reflection.com.android.internal.app

import Reflection.RefLongMethod

/**
 * Hidden members of com.android.internal.app.IBatteryStats: the charge time it estimates.
 */
object IBatteryStats {
    @JvmField
    val computeChargeTimeRemaining: RefLongMethod? =
        RefLongMethod.of("com.android.internal.app.IBatteryStats", "computeChargeTimeRemaining")
}
