/*
 * Keeps one shared BatteryInfo up to date from system battery broadcasts and publishes it through
 * LiveData, with a separate LiveData for whether power is connected. Construction registers a
 * preference listener and a broadcast receiver. The receiver registration returns the current
 * battery-changed broadcast, so the first update runs synchronously. Each battery-changed
 * broadcast runs a fixed chain: read the extras, look up the design capacity, derive usable mAh,
 * then charge speed, fast-charge speed with time to full, drain speed and time to empty. The
 * private "battery" preferences hold the learned charge speed and the fast-charge flag.
 */
package com.torsavio.library.function.battery

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.bootstrap.AppBootstrap
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

class BatteryOptimizationViewModel : ViewModel(),
    SharedPreferences.OnSharedPreferenceChangeListener {

    companion object {
        private var sInstance: BatteryOptimizationViewModel? = null

        /**
         * 格式化时间
         */
        fun formatDuration(duration: Long, showSecond: Boolean): String {
            // Each unit is the total in that unit minus what carries into the next larger one. For
            // example, 90061 s gives 1 day, 1 hour, 1 minute and 1 second, which is "1天1小时1分钟1秒"
            // when showSecond is true. Zero parts are dropped, so 0, or only seconds with
            // showSecond false, returns an empty string.
            val seconds: Long = TimeUnit.SECONDS.toSeconds(duration) - TimeUnit.MINUTES.toSeconds(
                TimeUnit.SECONDS.toMinutes(duration)
            )
            val minutes: Long = TimeUnit.SECONDS.toMinutes(duration) - TimeUnit.HOURS.toMinutes(
                TimeUnit.SECONDS.toHours(duration)
            )
            val hours: Long = TimeUnit.SECONDS.toHours(duration) - TimeUnit.DAYS.toHours(
                TimeUnit.SECONDS.toDays(duration)
            )
            val days: Int = TimeUnit.SECONDS.toDays(duration).toInt()
            val timeStr = StringBuilder()

            // 天
            if (days > 0) {
                timeStr.append(days).append("天")
            }
            // 小时
            if (hours > 0) {
                timeStr.append(hours).append("小时")
            }
            // 分
            if (minutes > 0) {
                timeStr.append(minutes).append("分钟")
            }
            // 秒
            if (seconds > 0 && showSecond) {
                timeStr.append(seconds).append("秒")
            }
            return timeStr.toString()
        }
    }

    /**
     * Every post hands observers the same mutable batteryInfo instance, not a snapshot.
     */
    private val mBatteryInfo = MutableLiveData<BatteryInfo>()
    private val mPowerConnected = MutableLiveData<Boolean>()

    /**
     * 此次的电量
     */
    private var firstElectricQuantity: Double = 0.0

    /**
     * 上次的电量
     */
    private var lastElectricQuantity: Double = 0.0
    /**
     * Counts charging updates in which usable capacity changed. calculateChargeSpeed divides the
     * capacity gain by this count.
     */
    private var calculateChargeCount = 0
    private var calculateConsumeCount = 0

    private val batteryInfo = BatteryInfo()
    private var receiver: BatteryReceiver? = null
    /**
     * Resolved once at construction. The API-level branches in calculateChargeRemainTime and
     * computeChargeTimeRemainingByReflect also check it.
     */
    private val batteryManager: BatteryManager? =
        AppBootstrap.initializer.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

    /**
     * Holds "chargeSpeed", the last learned charge rate in mAh/min as a float, and
     * "fast_charge_enable".
     */
    private val sp = AppBootstrap.initializer.appContext.getSharedPreferences("battery", Context.MODE_PRIVATE)

    /**
     * The listener is registered first, so fast-charge changes are seen from the start.
     * registerBatteryReceiver then runs a full update before the constructor returns.
     */
    init {
        sp.registerOnSharedPreferenceChangeListener(this)
        // 初始化充电相关信息
        registerBatteryReceiver()
    }

    override fun onCleared() {
        super.onCleared()
        // Unregisters only the receiver. It is nulled so a repeated clear does not unregister
        // twice.
        receiver?.let { AppBootstrap.initializer.appContext.unregisterReceiver(it) }
        receiver = null
    }

    /**
     * Returns 0 when the file is missing or unreadable, or when its first line is empty or not an
     * integer. The callers treat 0 as no value and fall back to their own estimates.
     */
    fun readFirstLineFromSystemFile_Int(path: String): Int {
        val file = File(path)
        if (!file.exists()) {
            return 0
        }
        var value = 0
        try {
            val br = BufferedReader(FileReader(file))
            val aux = br.readLine()
            value = aux.toInt()
            br.close()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * 计算充满电时间
     */
    private fun calculateChargeRemainTime(batteryInfo: BatteryInfo) {
        // Picks the source by API level: the public BatteryManager call from P on, reflection from
        // M to O, and the sysfs file before M. Each raw value is divided by 1000 and then 60. An
        // unknown result of -1 truncates to 0, which selects the fallback below.
        var chargeTimeRemaining = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && batteryManager != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // 系统接口获取充电耗时
                chargeTimeRemaining =
                    batteryManager!!.computeChargeTimeRemaining().toInt() / 1000 / 60
            } else {
                // 反射计算充电耗时
                chargeTimeRemaining = computeChargeTimeRemainingByReflect().toInt() / 1000 / 60
            }
        } else {
            // 系统文件读取充电耗时
            chargeTimeRemaining =
                (readFirstLineFromSystemFile_Int("/sys/class/power_supply/battery/time_to_full_now") / 1000 / 60)
        }
        if (chargeTimeRemaining == 0) {
            // Fallback in minutes is the missing mAh divided by chargeRate. For example, (4000 -
            // 2000) / 53.3 gives 37.
            chargeTimeRemaining =
                ((batteryInfo.batteryCapacity - batteryInfo.userCapacity) / batteryInfo.chargeRate).toInt()
        }
        // 计算 快充时间
        if (isFastChargeEnable()) {
            // Shortens the estimate by the fast-charge share of the rate. With fastChargeRate 5.0
            // and chargeRate 53.3, 37 becomes 37 × 0.906, which truncates to 33.
            chargeTimeRemaining =
                (chargeTimeRemaining *
                        (1.0 - batteryInfo.fastChargeRate / batteryInfo.chargeRate)).toInt()
        }
        batteryInfo.chargingRemainTime = chargeTimeRemaining
    }

    /**
     * 充电速度：mAh/min
     */
    private fun calculateChargeSpeed(batteryInfo: BatteryInfo) {
        // firstElectricQuantity is the first non-zero usable capacity since construction and is
        // never reset, so the gain spans every update since then. For example, 2000 rising to 2100
        // with a count of 4 gives 25.0. A zero count, or a level below the start, gives no
        // positive speed.
        var chargeSpeed = 0.0
        if (calculateChargeCount != 0) {
            if (batteryInfo.isCharging) {
                chargeSpeed = (batteryInfo.userCapacity - firstElectricQuantity) / calculateChargeCount
            }
        }
        if (chargeSpeed > 0) { // 累计充电速度
            // Rates above 100 are replaced by the saved rate, or by 53.3 when nothing is saved
            // yet. The result is rounded to two places and saved, so later sessions start from it.
            val bigDecimal = if (chargeSpeed > 100) { // 不合理的充电速率 100mAh/min
                BigDecimal(sp.getFloat("chargeSpeed", 53.3f).toDouble().toString())
            } else {
                BigDecimal(chargeSpeed.toString())
            }
            batteryInfo.chargeRate = bigDecimal.setScale(2, RoundingMode.HALF_UP).toDouble()
            sp.edit().putFloat("chargeSpeed", batteryInfo.chargeRate.toFloat()).apply()
        } else { // 通过连接充电器次数累计计算充电时间
            batteryInfo.chargeRate = BigDecimal(sp.getFloat("chargeSpeed", 53.3f).toDouble().toString())
                .setScale(2, RoundingMode.HALF_UP).toDouble()
        }
        // The count only grows while charging and when usable capacity differs from the previous
        // value. Repeated broadcasts at the same level do not inflate it.
        if (batteryInfo.isCharging && lastElectricQuantity != batteryInfo.userCapacity) {
            calculateChargeCount++
            lastElectricQuantity = batteryInfo.userCapacity
        }
    }

    /**
     * 计算电量消耗速度 mAh/min
     */
    private fun calculateConsumeSpeed(batteryInfo: BatteryInfo) {
        // Ignores its input and always sets 1.8 mAh/min (1800 / 1000). Rounding leaves that value
        // unchanged.
        var consumeSpeed = 0.0
        consumeSpeed = 1800f / 1000.toDouble()
        consumeSpeed = BigDecimal(consumeSpeed.toString()).setScale(2, RoundingMode.HALF_UP).toDouble()
        batteryInfo.consumptionRate = consumeSpeed
    }

    /**
     * 快充速度：mAh/min
     */
    private fun calculateFastChargeSpeed(batteryInfo: BatteryInfo) {
        // 90 / 18.0 is 5.0, the same rate onSharedPreferenceChanged sets when fast charge is
        // turned on.
        var chargeSpeed = 0.0
        if (isFastChargeEnable()) {
            chargeSpeed = 90 / 18.0
        }
        batteryInfo.fastChargeRate = chargeSpeed
        // Runs last because calculateChargeRemainTime reads both fastChargeRate and the chargeRate
        // already set by calculateChargeSpeed.
        calculateChargeRemainTime(batteryInfo)
    }

    /**
     * Builds the internal PowerProfile by reflection on every call and reads its
     * "battery.capacity" entry, treated as mAh. Any failure yields 0.0.
     */
    private fun getBatteryCapacityPowerProfile(): Double {
        val mPowerProfile: Any
        try {
            val powerProfileClass = Class.forName("com.android.internal.os.PowerProfile")
            mPowerProfile =
                powerProfileClass.getConstructor(Context::class.java).newInstance(AppBootstrap.initializer.appContext)
            return powerProfileClass.getMethod("getAveragePower", String::class.java)
                .invoke(mPowerProfile, "battery.capacity") as Double
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return 0.0
    }

    /**
     * 用户实际可用电量
     */
    private fun getUserCapacity(batteryInfo: BatteryInfo): Double {
        // This is the percent of design capacity, rounded half up to whole mAh. For example, 57%
        // of 4000 gives 2280. While capacity is 0, the result is 0 and firstElectricQuantity stays
        // unset, so a later non-zero result becomes the baseline.
        val userCapacity: Double = batteryInfo.batteryPercent / 100.0 * batteryInfo.batteryCapacity
        val bigDecimal = BigDecimal(userCapacity).setScale(0, BigDecimal.ROUND_HALF_UP)
        val userCapacity2 = bigDecimal.toDouble()
        if (firstElectricQuantity == 0.0) {
            firstElectricQuantity = userCapacity2
        }
        return userCapacity2
    }

    /**
     * 使用反射获取充满电时间
     */
    public fun computeChargeTimeRemainingByReflect(): Long {

        // Reads BatteryManager's hidden mBatteryStats field and calls
        // IBatteryStats.computeChargeTimeRemaining on it. Negative results are clamped to 0, and
        // any lookup or call failure returns 0.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || batteryManager == null) {
            return 0
        }

        var timeRemaining: Long = 0
        try {
            val mService = batteryManager!!.javaClass.getDeclaredField("mBatteryStats")
            val iBatteryStat = Class.forName("com.android.internal.app.IBatteryStats")
            val IBatteryStats_computeChargeTimeRemaining =
                iBatteryStat.getDeclaredMethod("computeChargeTimeRemaining")
            if (mService == null || IBatteryStats_computeChargeTimeRemaining == null) {
                return timeRemaining
            }
            try {
                mService.isAccessible = true
                timeRemaining = IBatteryStats_computeChargeTimeRemaining.invoke(mService.get(batteryManager)) as Long
                if (timeRemaining < 0) timeRemaining = 0
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        }
        return timeRemaining
    }

    private fun registerBatteryReceiver() {
        val filter = IntentFilter()
        filter.addAction(Intent.ACTION_BATTERY_CHANGED) // 充电变化的时候会执行
        filter.addAction(Intent.ACTION_POWER_CONNECTED) // 充电头插上的时候会执行
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED) // 充电头取下的时候会执行
        filter.priority = 1000
        receiver = BatteryReceiver()
        // For battery-changed, registerReceiver returns the current sticky intent. When none
        // exists, the all-zero default info is still posted so observers get a value.
        val batteryInfoIntent: Intent? = AppBootstrap.initializer.appContext.registerReceiver(receiver, filter)
        if (batteryInfoIntent != null) {
            updateBatteryInfo(batteryInfoIntent)
        } else {
            mBatteryInfo.postValue(batteryInfo)
        }
    }

    private fun updateBatteryInfo(intent: Intent) {
        // batteryPercent is recomputed only when scale is positive; otherwise the previous percent
        // stays. For example, level 57 with scale 100 gives 57.
        batteryInfo.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        batteryInfo.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        if (batteryInfo.batteryScale > 0) {
            batteryInfo.batteryPercent = batteryInfo.batteryLevel * 100 / batteryInfo.batteryScale
        }
        batteryInfo.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        batteryInfo.status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        batteryInfo.isCharging = batteryInfo.status == BatteryManager.BATTERY_STATUS_CHARGING
        batteryInfo.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // The extra is in tenths of a degree, so 312 becomes 31.2 ℃. Voltage stays in millivolts,
        // and getVoltageText converts it.
        batteryInfo.temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0
        batteryInfo.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toDouble()
        batteryInfo.batteryCapacity = getBatteryCapacityPowerProfile()
        // Must run after batteryCapacity is set, since userCapacity is batteryPercent percent of it;
        // if the power profile lookup failed, both are 0.
        batteryInfo.userCapacity = getUserCapacity(batteryInfo)
        // Order matters: charge speed sets chargeRate, which the fast-charge step's remaining-time
        // estimate divides by. Drain speed must precede time to empty for the same reason.
        calculateChargeSpeed(batteryInfo)
        calculateFastChargeSpeed(batteryInfo)
        calculateConsumeSpeed(batteryInfo)
        calculateBatteryCapacityTimeToEmpty(batteryInfo)
        // A missing extra gives -1, which counts as not connected.
        batteryInfo.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        // Power state follows EXTRA_PLUGGED, so a charger plugged in on a full battery counts as connected.
        updatePowerState(batteryInfo.plugged > 0)
        batteryInfo.powerConnected = batteryInfo.plugged > 0
        mBatteryInfo.postValue(batteryInfo)
    }

    private fun calculateBatteryCapacityTimeToEmpty(batteryInfo: BatteryInfo) {
        // 充电时间掉电时间
        var timeRemaining: Int =
            (readFirstLineFromSystemFile_Int("/sys/class/power_supply/battery/time_to_empty_now") / 1000 / 60)
        // When the sysfs file gives no positive value, the fallback is usable mAh over the 1.8
        // mAh/min drain rate. For example, 2280 / 1.8 gives 1266 minutes.
        if (timeRemaining <= 0) {
            timeRemaining = ((batteryInfo.userCapacity - 0) / batteryInfo.consumptionRate).toInt()
        }
        batteryInfo.timeToEmpty = timeRemaining
    }

    /**
     * 获取电池信息
     */
    fun getBatteryInfoLiveData(): LiveData<BatteryInfo> {
        return mBatteryInfo
    }

    fun getPowerConnected(): LiveData<Boolean> {
        return mPowerConnected
    }

    /**
     * 是否开启了快充
     */
    fun isFastChargeEnable(): Boolean {
        // Reads the preference on each call, so it reflects setFastChargeEnable once the write is
        // applied.
        var b = false
        b = sp.getBoolean("fast_charge_enable", false)
        return b
    }

    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences,
        key: String?
    ) {
        // Only the fast-charge key is handled, setting fastChargeRate to 5.0 or 0.0 and reposting.
        // chargingRemainTime is not recomputed here and keeps its value until the next
        // battery-changed broadcast.
        if (TextUtils.equals(key, "fast_charge_enable")) {
            if (sp.getBoolean("fast_charge_enable", false)) {
                if (batteryInfo != null) {
                    batteryInfo!!.fastChargeRate = 5.0
                    updatePowerState(batteryInfo!!.plugged > 0)
                    mBatteryInfo.postValue(batteryInfo)
                }
            } else {
                if (batteryInfo != null) {
                    batteryInfo!!.fastChargeRate = 0.0
                    updatePowerState(batteryInfo!!.plugged > 0)
                    mBatteryInfo.postValue(batteryInfo)
                }
            }
        }
    }

    fun setFastChargeEnable(enable: Boolean) {
        // Writes asynchronously. The change reaches this object again through
        // onSharedPreferenceChanged.
        sp.edit().putBoolean("fast_charge_enable", enable).apply()
    }

    /**
     * Updates both LiveData values with postValue, so it may be called from any thread. Rapid
     * successive posts may reach observers as only the latest value.
     */
    fun updatePowerState(powerConnected: Boolean) {
        if (batteryInfo != null) {
            batteryInfo!!.powerConnected = powerConnected
            mBatteryInfo.postValue(batteryInfo)
        }
        mPowerConnected.postValue(powerConnected)
    }

    /**
     * 获取电池相关信息的广播
     */
    internal inner class BatteryReceiver : BroadcastReceiver() {
        /**
         * Connect and disconnect only change the power flag. Other fields wait for the next
         * battery-changed broadcast.
         */
        override fun onReceive(context: Context, intent: Intent) {
            if (intent != null && intent.action != null) {
                when (intent.action) {
                    Intent.ACTION_BATTERY_CHANGED -> {
                        updateBatteryInfo(intent)
                    }
                    Intent.ACTION_POWER_CONNECTED -> {
                        updatePowerState(true)
                    }
                    Intent.ACTION_POWER_DISCONNECTED -> {
                        updatePowerState(false)
                        // 充电头拔下，关闭快充
                        setFastChargeEnable(false)
                    }
                }
            }
        }
    }

    /**
     * 电池相关信息
     */
    class BatteryInfo {
        /**
         * 电池容量最大格
         */
        var batteryScale = 0

        /**
         * 当前电池等级，需要除以[batteryScale]
         */
        var batteryLevel = 0

        /**
         * 当前电池百分比
         */
        var batteryPercent = 0

        /**
         * 电池健康度
         */
        var health = 0

        /**
         * 充电中
         */
        var isCharging = false

        /**
         * 充电类型
         */
        var plugged = 0

        /**
         * 电池状态
         */
        var status = 0

        /**
         * 电池类型：Li-poly 锂聚合物电池，Li-ion 锂离子电池，Ni 镍电池
         */
        var technology: String? = null

        /**
         * 电池温度 ℃
         */
        var temperature = 0.0

        /**
         * 电压
         */
        var voltage = 0.0
        /**
         * Follows plugged or connect events rather than isCharging. For example, a full battery on
         * a charger is connected but not charging.
         */
        var powerConnected = false // 充电中

        /**
         * Design capacity in mAh, or 0.0 when the power profile lookup failed.
         */
        var batteryCapacity = 0.0 // 电池容量
        var userCapacity = 0.0 // 用户实际可用电量 mAh
        var chargeRate = 0.0 // 累计平均充电速度 mAh/min
        var fastChargeRate = 0.0 // 快充平均充电速度 mAh/min
        var consumptionRate = 0.0 // 电池消耗速度 mAh/min
        /**
         * In minutes.
         */
        var chargingRemainTime = 0 // 充满电剩余时间

        /**
         * In minutes. The text getters below convert to seconds before scaling. For example, 100
         * minutes at 75% is 4500 s, which gives "1小时15分钟".
         */
        var timeToEmpty = 0 // 完全耗尽时间

        // 按耗尽时间的 75% 估算
        val timeToEmpty75Text: String
            get() = formatDuration((timeToEmpty * 60 * 0.75).toLong(), false)

        // 按耗尽时间的 80% 估算
        val timeToEmpty80Text: String
            get() = formatDuration((timeToEmpty * 60 * 0.8).toLong(), false)

        // 按耗尽时间的 70% 估算
        val timeToEmpty70Text: String
            get() = formatDuration((timeToEmpty * 60 * 0.7).toLong(), false)

        /**
         * "Li-poly" and "Li-ion" match ignoring case, while the "Ni" prefix is case-sensitive. A
         * null or empty technology gives the unknown name.
         */
        val batteryTypeName: String
            get() {
                var name = "未知类型"
                if (!TextUtils.isEmpty(technology)) {
                    if (technology.equals("Li-poly", ignoreCase = true)) {
                        name = "锂聚合物电池"
                    } else if (technology.equals("Li-ion", ignoreCase = true)) {
                        name = "锂离子电池"
                    } else if (technology!!.startsWith("Ni")) {
                        name = "镍电池"
                    }
                }
                return name
            }

        // 电压文本，单位 V
        fun getVoltageText(): String {
            // Converts millivolts to volts at one decimal, rounding half up. For example, 4235
            // becomes "4.2V".
            val bigDecimal = BigDecimal((voltage / 1000.0).toString()).setScale(1, RoundingMode.HALF_UP)
            var voltageText = bigDecimal.toDouble()
            return "${voltageText}V"
        }

        override fun toString(): String {
            return "BatteryInfo{" + "batteryScale=" + batteryScale + ", batteryLevel=" + batteryLevel + ", batteryPercent=" + batteryPercent + ", health=" + health + ", isCharging=" + isCharging + ", plugged=" + plugged + ", status=" + status + ", technology='" + technology + '\'' + ", temperature=" + temperature + " ℃" + ", voltage=" + voltage + "mV" + ", powerConnected=" + powerConnected + ", batteryCapacity=" + batteryCapacity + "mAh" + ", userCapacity=" + userCapacity + "mAh" + ", chargeRate=" + chargeRate + "mAh" + ", fastChargeRate=" + fastChargeRate + "mAh" + ", consumptionRate=" + consumptionRate + "mAh" + ", chargingRemainTime=" + chargingRemainTime + "min" + ", timeToEmpty=" + timeToEmpty + "min" + '}'
        }
    }
}
