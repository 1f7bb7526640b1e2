/*
 * Formats times with a new SimpleDateFormat on each call, so no instance of that non-thread-safe
 * class is shared.
 */
package app.click

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Dates as the screens show them. */
object DateFormatter {
    /**
     * Indexed by Calendar.DAY_OF_WEEK minus one; that field runs from 1 for Sunday to 7 for
     * Saturday.
     */
    private val WEEK_DAYS = arrayOf("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六")

    /** A moment (such as a file's last change) as year-month-day hour:minute. */
    @JvmStatic
    fun format(time: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(Date(time))

    /** Today in the given pattern. */
    @JvmStatic
    fun format(pattern: String): String = SimpleDateFormat(pattern, Locale.CHINA).format(Date())

    /** Today's day of the week. */
    @JvmStatic
    fun getText(): String = WEEK_DAYS[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1]
}
