/*
 * Tracks the device battery for the app through one shared instance. Battery broadcasts, plus the
 * sticky intent returned at registration, feed updateBatteryInfo. It fills a single mutable
 * BatteryInfo and posts that same object through LiveData. Capacity comes reflectively from the
 * platform power profile, and the level is turned into mAh remaining. A charge rate learned across
 * updates is kept in the "battery" preferences. Time-to-full and time-to-empty use platform or
 * sysfs estimates, falling back to capacity divided by a rate. A "fast_charge_enable" preference,
 * cleared when power is unplugged, shortens the time-to-full figure.
 */
package app.battery

import com.torsavio.library.function.battery.BatteryOptimizationViewModel
import Reflection.com.android.internal.app.IBatteryStats
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.SharedPreferences
import android.os.BatteryManager
import android.os.Build
import android.os.IInterface
import android.text.TextUtils
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.bootstrap.AppBootstrap
import app.click.FileSizeFormatter
import java.io.BufferedReader
import java.io.File
import java.io.FileReader
import java.math.BigDecimal
import java.math.RoundingMode

class BatteryMonitor : SharedPreferences.OnSharedPreferenceChangeListener {

    private val batteryInfoLiveData: MutableLiveData<BatteryInfo> = MutableLiveData()
    private val chargingLiveData: MutableLiveData<Boolean> = MutableLiveData()

    companion object {

        private var mInstance: BatteryMonitor? = null

        // Lazily builds the single instance under the companion's lock. The first call also runs
        // init, which registers the preference listener and the battery receiver.
        @Synchronized
        fun getInstance(): BatteryMonitor {
            if (mInstance == null) {
                mInstance = BatteryMonitor()
            }
            return mInstance!!
        }

    }

    /**
     * Counts distinct userCapacity values seen while charging, and is the divisor of the averaged
     * charge rate in updateChargeSpeed.
     */
    private var sampleCount: Int = 0
    /**
     * Last userCapacity counted into sampleCount. It starts at 0.0, so the first nonzero reading
     * while charging is always counted.
     */
    private var lastUserCapacity: Double = 0.0
    /**
     * Baseline mAh taken from the first nonzero userCapacity; charge-rate averages are measured
     * from it.
     */
    private var initialCapacity: Double = 0.0
    /**
     * One object shared by every update and posted each time, so observers receive the same
     * instance that later updates keep mutating.
     */
    private val batteryInfo = BatteryInfo()
    private var receiver: ChargeReceiver? = null
    private val batteryManager =
        AppBootstrap.initializer.appContext.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
    private val preferences =
        AppBootstrap.initializer.appContext.getSharedPreferences("battery", Context.MODE_PRIVATE)

    init {
        preferences.registerOnSharedPreferenceChangeListener(this)
        // Registration returns the current sticky battery intent, so values are filled in right
        // away instead of waiting for the next broadcast.
        registerBatteryReceiver()
    }

    fun getBatteryInfoLiveData(): LiveData<BatteryInfo> = batteryInfoLiveData

    /**
     * Snapshot of battery state; the capacity and rate fields are in mAh, and the time fields are
     * in minutes.
     */
    class BatteryInfo {

        var batteryScale: Int = 0
        var batteryPercent: Int = 0
        var health: Int = 0
        var isCharging: Boolean = false
        var plugged: Int = 0
        var status: Int = 0
        var technology: String? = null
        var temperature: Double = 0.0
        var voltage: Double = 0.0
        var powerConnected: Boolean = false
        var batteryCapacity: Double = 0.0
        var userCapacity: Double = 0.0
        var batteryLevel: Int = 0
        var chargeRate: Double = 0.0
        var fastChargeRate: Double = 0.0
        var consumptionRate: Double = 0.0

        var timeToEmpty: Int = 0//残余电量可持续（分钟）
        var chargingRemainTime: Int = 0

        /**
         * Multiplies the minute count by 60 before formatting.
         */
        val chargingRemainTimeText: String
            get() = BatteryOptimizationViewModel.formatDuration(chargingRemainTime * 60L, false)

        val timeToEmptyText: String
            get() = BatteryOptimizationViewModel.formatDuration(timeToEmpty * 60L, false)


        fun isChargingNow(): Boolean {
            return isCharging
        }

        override fun toString(): String {
            return "BatteryInfo{" +
                    "batteryScale=" + batteryScale +
                    ", batteryLevel=" + batteryLevel +
                    ", batteryPercent=" + batteryPercent +
                    ", health=" + health +
                    ", isCharging=" + isCharging +
                    ", plugged=" + plugged +
                    ", status=" + status +
                    ", technology='" + technology + '\''.toString() +
                    ", temperature=" + temperature +
                    " ℃" +
                    ", voltage=" + voltage +
                    "mV" +
                    ", powerConnected=" + powerConnected +
                    ", batteryCapacity=" + batteryCapacity +
                    "mAh" +
                    ", userCapacity=" + userCapacity +
                    "mAh" +
                    ", chargeRate=" + chargeRate +
                    "mAh" +
                    ", fastChargeRate=" + fastChargeRate +
                    "mAh" +
                    ", consumptionRate=" + consumptionRate +
                    "mAh" +
                    ", chargingRemainTime=" + chargingRemainTime +
                    "min" +
                    ", timeToEmpty=" + timeToEmpty +
                    "min" +
                    '}'.toString()
        }


    }

    /**
     * Reacts only to the fast-charge key. It sets the fixed 5.0 or 0.0 fast rate and reposts;
     * chargingRemainTime keeps the value from the last battery update.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        if (TextUtils.equals(key, "fast_charge_enable")) {
            if (preferences.getBoolean("fast_charge_enable", false)) {
                batteryInfo?.fastChargeRate = 5.0
                setCharging(batteryInfo.isChargingNow())
                batteryInfoLiveData.postValue(batteryInfo)
            } else {
                batteryInfo?.fastChargeRate = 0.0
                setCharging(batteryInfo.isChargingNow())
                batteryInfoLiveData.postValue(batteryInfo)
            }

        }
    }


    /**
     * Overwrites powerConnected with the given flag. updateBatteryInfo later replaces it again
     * from the plugged extra.
     */
    private fun setCharging(active: Boolean) {
        if (batteryInfo != null) {
            batteryInfo.powerConnected = active
            batteryInfoLiveData.postValue(batteryInfo)
        }
        chargingLiveData.postValue(active)
    }

    fun setFastChargeEnabled(active: Boolean) {
        preferences.edit().putBoolean("fast_charge_enable", active).apply()
    }


    /**
     * Listens for level changes and for plug and unplug events. When registration returns no
     * sticky intent, the default BatteryInfo is posted so observers still get a value.
     */
    @MainThread
    private fun registerBatteryReceiver() {
        val intentFilter = IntentFilter()
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED)
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED)
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED)
        intentFilter.priority = IntentFilter.SYSTEM_HIGH_PRIORITY
        receiver = ChargeReceiver()
        AppBootstrap.initializer.appContext.registerReceiver(receiver, intentFilter)?.let {
            updateBatteryInfo(it)
        } ?: run {
            batteryInfoLiveData.postValue(batteryInfo)
        }
    }

    inner class ChargeReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_BATTERY_CHANGED -> updateBatteryInfo(intent)

                Intent.ACTION_POWER_CONNECTED -> setCharging(true)
                // Unplugging also turns fast charge off. Through the listener registered in init,
                // that preference write brings fastChargeRate back to 0.0.
                Intent.ACTION_POWER_DISCONNECTED -> {
                    setCharging(false)
                    setFastChargeEnabled(false)
                }
            }
        }

    }

    /**
     * Reads "battery.capacity" from the platform PowerProfile by reflection. On any failure it
     * returns 0.0, which makes userCapacity and the capacity-based estimates 0 as well.
     */
    private fun getBatteryCapacityFromProfile(): Double {
        return try {
            val mClassType = Class.forName("com.android.internal.os.PowerProfile")
            val powerProfile = mClassType.getMethod("getAveragePower", String::class.java)
                .invoke(
                    mClassType.getConstructor(Context::class.java)
                        .newInstance(AppBootstrap.initializer.appContext), "battery.capacity"
                )
            powerProfile as Double
        } catch (e: Exception) {
            e.printStackTrace()
            0.0
        }
    }

    /**
     * Sets a fixed drain rate of 1.8 mAh per minute; calculateTimeToEmpty divides by it.
     */
    private fun updateChargeFactor(info: BatteryInfo) {
        val chargeFactor = BigDecimal(1.8.toString())
            .setScale(2, RoundingMode.HALF_UP).toDouble()
        info.consumptionRate = chargeFactor
    }

    /**
     * Example: 57% of 4000 mAh gives 2280.0, rounded half-up to a whole mAh. initialCapacity stays
     * at 0.0 until a nonzero result arrives.
     */
    private fun computeUserCapacity(info: BatteryInfo): Double {
        val temp = (info.batteryPercent.toDouble()) / 100.toDouble()
        var userCapacity = BigDecimal(temp * info.batteryCapacity)
            .setScale(0, BigDecimal.ROUND_HALF_UP).toDouble()
        //首次启动初始化电池容量
        if (initialCapacity == 0.0) {
            initialCapacity = userCapacity
        }
        return userCapacity
    }

    /**
     * Must run after updateChargeSpeed, because calculateTimeToFull divides by info.chargeRate.
     */
    private fun updateFastChargeRate(info: BatteryInfo) {
        var fastChargeRate = if (isFastChargeEnabled()) 5.0 else 0.0
        info.fastChargeRate = fastChargeRate
        calculateTimeToFull(info)
    }

    fun isFastChargeEnabled() = preferences.getBoolean("fast_charge_enable", false)

    /**
     * Uses the platform estimate when one exists. On P and later, computeChargeTimeRemaining gives
     * milliseconds or -1; integer division turns -1 into 0 and 5,400,000 into 90.
     */
    private fun calculateTimeToFull(info: BatteryInfo) {
        var t = 0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val chargeTimeRemaining: Long =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    batteryManager.computeChargeTimeRemaining()
                } else {
                    queryChargeTimeRemaining()
                }
            t = (chargeTimeRemaining.toInt()) / 1000 / 60
        } else {
            val ttf = readSysfsValue("/sys/class/power_supply/battery/time_to_full_now")
            t = (ttf / 1000 / 60)
        }

        // No estimate: remaining mAh over the learned rate. Example: (4000 - 2280) / 53.3 gives 32
        // minutes.
        if (t == 0) {
            t = ((info.batteryCapacity - info.userCapacity) / info.chargeRate).toInt()
        }
        // Scales the estimate by 1 - fast/charge rate. Example: 1 - 5.0/53.3 ≈ 0.906, so 32
        // minutes becomes 29.
        if (isFastChargeEnabled()) {
            var x = 1 - info.fastChargeRate / info.chargeRate
            t = (t * x).toInt()
        }
        info.chargingRemainTime = t

    }

    /**
     * Used only between M and P. It asks the battery stats service through reflection helpers;
     * exceptions leave the result at 0 and negative results are clamped to 0.
     */
    private fun queryChargeTimeRemaining(): Long {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return 0L
        }
        var remaining: Long = 0

        val `object` = Reflection.android.os.BatteryManager.mBatteryStats.get(batteryManager) as IInterface

        val computeChargeTimeRemaining = IBatteryStats.computeChargeTimeRemaining
        if (computeChargeTimeRemaining != null) {
            remaining = 0L
            try {
                remaining = computeChargeTimeRemaining.invoke(`object`)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            if (remaining < 0) {
                remaining = 0
            }
        }
        return remaining
    }

    /**
     * Returns the integer on the file's first line. A missing file, an empty file or a non-numeric
     * line all give 0.
     */
    private fun readSysfsValue(path: String): Int {
        val sysfsBatteryFull: File = File(path)
        if (!sysfsBatteryFull.exists()) {
            return 0
        }
        var value = 0
        try {
            val ttfReader = BufferedReader(FileReader(sysfsBatteryFull))
            value = ttfReader.readLine().toInt()
            ttfReader.close()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return value
    }

    /**
     * A zero or negative sysfs value falls back to remaining mAh over consumptionRate. Example:
     * 2280 / 1.8 gives 1266 minutes.
     */
    private fun calculateTimeToEmpty(info: BatteryInfo) {
        val tte = readSysfsValue("/sys/class/power_supply/battery/time_to_empty_now") / 1000 / 60
        var targetTime = 0
        if (tte <= 0) {
            targetTime = ((info.userCapacity - 0) / info.consumptionRate).toInt()
        } else {
            targetTime = tte.toInt()
        }
        info.timeToEmpty = targetTime
    }

    /**
     * Averages the mAh gained since initialCapacity over the number of counted samples. Example:
     * (2120 - 2000) / 3 gives 40.0. With no samples, or when not charging, the rate is 0.0 and the
     * stored value is used instead.
     */
    private fun updateChargeSpeed(info: BatteryInfo) {
        val chargeRate = when (sampleCount) {
            0 -> 0.0
            else -> if (info.isCharging) (info.userCapacity - initialCapacity) / sampleCount.toDouble() else 0.0
        }

        // A computed rate above 100 is rejected in favour of the stored "chargeSpeed" value, which
        // defaults to 53.3. Whichever value is chosen is saved back to preferences.
        if (chargeRate > 0.0) {
            val value = if (chargeRate > 100) {
                BigDecimal(preferences.getFloat("chargeSpeed", 53.3f).toDouble().toString())
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            } else {
                BigDecimal(chargeRate.toString())
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            }
            info.chargeRate = value
            preferences.edit().putFloat("chargeSpeed", info.chargeRate.toFloat()).apply()
            if (lastUserCapacity != info.userCapacity) {
                sampleCount++
                lastUserCapacity = info.userCapacity
            }
        } else {
            // Still counts capacity changes while charging, so a first sample can be taken even
            // when no rate can be computed yet.
            if (info.isCharging) {
                if (lastUserCapacity != info.userCapacity) {
                    sampleCount++
                    lastUserCapacity = info.userCapacity
                }
            }
            //计算充电速度失败默认显示为上次记录的充电速度
            val value =
                BigDecimal(preferences.getFloat("chargeSpeed", 53.3f).toDouble().toString())
                    .setScale(2, RoundingMode.HALF_UP).toDouble()
            info.chargeRate = value
        }
    }


    /**
     * Order matters here. userCapacity needs batteryCapacity, time-to-full needs chargeRate, and
     * time-to-empty needs consumptionRate, so each is set before it is used.
     */
    @MainThread
    private fun updateBatteryInfo(intent: Intent) {
        batteryInfo?.batteryScale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 0)
        batteryInfo?.batteryLevel = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        // With a scale of 0 the percentage is left at its previous value, which avoids dividing by
        // zero.
        if (batteryInfo!!.batteryScale > 0) {
            batteryInfo?.batteryPercent =
                batteryInfo!!.batteryLevel * 100 / batteryInfo!!.batteryScale
        }
        batteryInfo?.health = intent.getIntExtra(BatteryManager.EXTRA_HEALTH, 0)
        batteryInfo?.status =
            intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        batteryInfo?.isCharging = batteryInfo?.status == BatteryManager.BATTERY_STATUS_CHARGING

        batteryInfo?.technology = intent.getStringExtra(BatteryManager.EXTRA_TECHNOLOGY)
        // The temperature extra is in tenths of a degree Celsius, so 312 becomes 31.2.
        batteryInfo?.temperature =
            intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.toDouble()
        batteryInfo?.voltage = intent.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0).toDouble()
        batteryInfo?.batteryCapacity = getBatteryCapacityFromProfile()
        batteryInfo?.userCapacity = computeUserCapacity(batteryInfo)
        updateChargeSpeed(batteryInfo)
        updateFastChargeRate(batteryInfo)
        updateChargeFactor(batteryInfo)
        calculateTimeToEmpty(batteryInfo)
        setCharging(batteryInfo.isChargingNow())
        // Set after setCharging, so the final powerConnected reflects any nonzero plug type, not
        // only the charging status.
        batteryInfo?.plugged = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)
        batteryInfo?.powerConnected = batteryInfo?.plugged!! > 0
        batteryInfoLiveData.postValue(batteryInfo)
    }


}
