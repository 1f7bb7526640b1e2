/*
 * Holds a one-time reflective handle to BatteryManager's private binder field, which is read per
 * instance.
 */
package Reflection.android.os

import Reflection.RefField

/**
 * Hidden members of android.os.BatteryManager: its IBatteryStats binder.
 */
object BatteryManager {
    @JvmField
    val mBatteryStats = RefField(android.os.BatteryManager::class.java, "mBatteryStats")
}
