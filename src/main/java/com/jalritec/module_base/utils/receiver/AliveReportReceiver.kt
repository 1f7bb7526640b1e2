/*
 * Schedules a one-time report that fires once a set interval has passed since the first recorded
 * start. scheduleAlarm stores the first start time on its first run. If that time plus the
 * interval has already passed, it reports at once; otherwise it sets an exact wake-up alarm whose
 * broadcast reaches onReceive, which starts the same report. The report runs on its own thread and
 * sends event "9" through ReportKeyEventUtils.reportEventData2. A non-null result stores a
 * triggered flag, and both scheduleAlarm and later reports check that flag and stop. Both stored
 * values live in the AppPrefs store named PREF_NAME.
 */
package com.jalritec.module_base.utils.receiver

import android.annotation.SuppressLint
import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import app.prefs.AppPrefs
import report.keyevent.ReportKeyEventUtils
import app.tracking.TrackerHolder

class AliveReportReceiver : BroadcastReceiver() {
    companion object {
        /**
         * The alarm's intent action is the package name plus this suffix, and onReceive compares
         * against the same concatenation, so both sides must build it identically.
         */
        private const val ACTION = ".ALIVE_REPORT_ALARM_ACTION"
        private const val PREF_NAME = "AliveReportPrefs"
        private const val FIRST_START_TIME = "first_start_time"
        private const val HAS_TRIGGERED = "AliveReportHasTriggered"

        private fun getFirstStartTime(context: Context): Long {
            val prefs = AppPrefs.getInstance(context).getPrefs(PREF_NAME)
            // When the AppPrefs store lacks the key, the value from the platform SharedPreferences
            // file of the same name is copied over, or 0 if that file lacks it too, so later calls
            // read only the new store.
            if (prefs.contains(FIRST_START_TIME)) return prefs.getLong(FIRST_START_TIME, 0)

            //从旧 prefs 中获取并迁移到新的 prefs 中
            val result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getLong(FIRST_START_TIME, 0)
            prefs.edit().putLong(FIRST_START_TIME, result).apply()
            return result
        }

        private fun setFirstStartTime(context: Context, firstStartTime: Long) {
            AppPrefs.getInstance(context).getPrefs(PREF_NAME)
                .edit().putLong(FIRST_START_TIME, firstStartTime).apply()
        }

        private fun setHasTriggered(context: Context, hasTriggered: Boolean) {
            AppPrefs.getInstance(context).getPrefs(PREF_NAME)
                .edit().putBoolean(HAS_TRIGGERED, hasTriggered).apply()
        }

        private fun hasTriggered(context: Context): Boolean {
            val prefs = AppPrefs.getInstance(context).getPrefs(PREF_NAME)
            // Same one-time copy as getFirstStartTime, defaulting to false when neither store has
            // the flag.
            if (prefs.contains(HAS_TRIGGERED)) return prefs.getBoolean(HAS_TRIGGERED, false)

            //从旧 prefs 中获取并迁移到新的 prefs 中
            val result = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
                .getBoolean(HAS_TRIGGERED, false)
            prefs.edit().putBoolean(HAS_TRIGGERED, result).apply()
            return result
        }

        @JvmStatic
        @SuppressLint("UnspecifiedImmutableFlag", "ApplySharedPref", "LogNotTimber")
        fun scheduleAlarm(context: Context?, triggerInterval: Long) {
            if (context == null) return
            //如果已经静默上报了，就不再进行任何流程
            if (hasTriggered(context))
                return

            val alarmManager =
                context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
            // triggerInterval is in milliseconds on the wall clock, e.g. first start 1,000,000
            // plus interval 86,400,000 gives 87,400,000: a call at 90,000,000 reports now, while a
            // call at 50,000,000 sets an alarm.
            var firstStartTime = getFirstStartTime(context)
            //首次安装，记录时间
            if (firstStartTime == 0L) {
                firstStartTime = System.currentTimeMillis()
                setFirstStartTime(context, firstStartTime)
            }
            //如果距首次启动已超过触发间隔，直接开始上报
            val currentTime = System.currentTimeMillis()
            // RTC_WAKEUP below reads this as a wall-clock time, matching the currentTimeMillis
            // base it was built from.
            val triggerAtMillis = firstStartTime + triggerInterval
            if (triggerAtMillis <= currentTime) {
                startReport(context)
            } else {
                val intent = Intent(context, AliveReportReceiver::class.java)
                intent.action =
                    context.packageName + ACTION

                // FLAG_CANCEL_CURRENT cancels any earlier PendingIntent with this request code and
                // intent, so repeated calls keep only the newest alarm.
                val pendingIntent = PendingIntent.getBroadcast(
                    context,
                    13690,
                    intent,
                    PendingIntent.FLAG_CANCEL_CURRENT
                )

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Use setExactAndAllowWhileIdle for API 23 and higher
                    alarmManager.setExactAndAllowWhileIdle(
                        AlarmManager.RTC_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                } else {
                    // Use setExact for API 22 and lower
                    alarmManager.setExact(
                        AlarmManager.RTC_WAKEUP,
                        triggerAtMillis,
                        pendingIntent
                    )
                }
            }
        }

        @SuppressLint("LogNotTimber", "ApplySharedPref")
        private fun startReport(context: Context) {
            // The report is sent on a separate thread, so neither scheduleAlarm nor onReceive
            // waits for it.
            object : Thread("AliveReport") {
                override fun run() {
                    try {
                        // Checked again here because both the immediate path and the alarm path
                        // start reports, and the flag is only set after a report succeeds.
                        if (hasTriggered(context)) {
                            return
                        }

                        val appEvent = "9"
                        val reportResult =
                            ReportKeyEventUtils.reportEventData2(appEvent, context)
                        // A null result or an exception leaves the flag unset, so the next
                        // scheduleAlarm call finds the trigger time already past and reports
                        // again.
                        if (reportResult != null) {
                            setHasTriggered(context, true)
                            TrackerHolder.getInstance(context).track("alarm_report")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.start()
        }
    }

    @SuppressLint("ApplySharedPref", "LogNotTimber")
    override fun onReceive(context: Context, intent: Intent?) {
        if (intent != null) {
            val action = intent.action
            // A null action is not equal to the expected string, so unrelated or empty intents are
            // ignored.
            if (TextUtils.equals(action, context.packageName + ACTION)) {
                startReport(context)
            }
        }
    }
}
