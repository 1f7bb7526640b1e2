/*
 * Key-event reporting: reportEventData2 merges the extra params with fixed fields and sends one
 * tracker event. The retry flag and the set of report pages live in the app's preferences and are
 * read fresh on every call.
 */
package report.keyevent

import android.content.Context
import app.host.BaseApplication
import app.prefs.AppPrefs
import app.tracking.TrackerHolder

/**
 * Key events (1 consent, 6 ad show on a reported page, 7/8 ad show/load results, 9 alive report)
 * go out through the tracker as `event_key_event`. Key event 1 waits for attribution when it is
 * not there yet: the retry flag, kept in the default page, says so.
 */
object ReportKeyEventUtils {
    private const val KEY_RETRY_FLAG = "key_event_retry_flag"
    private const val KEY_REPORT_PAGES = "key_event_report_pages"

    /**
     * -1 until it is first set; apply() writes to disk in the background, but the new value reads
     * back at once.
     */
    var retryFlag: Int
        get() = AppPrefs.getInstance(BaseApplication.getAppContext()).prefs.getInt(KEY_RETRY_FLAG, -1)
        set(value) {
            AppPrefs.getInstance(BaseApplication.getAppContext()).prefs.edit().putInt(KEY_RETRY_FLAG, value).apply()
        }

    /** Whether an ad shown on this page counts as key event 6: the pages come with the policy. */
    @JvmStatic
    fun isReportEvent(pageName: String?): Boolean {
        val pages = AppPrefs.getInstance(BaseApplication.getAppContext()).prefs.getStringSet(KEY_REPORT_PAGES, emptySet())
        // A null page never counts, and with no stored set the empty default makes every page
        // miss.
        return pageName != null && pages!!.contains(pageName)
    }

    @JvmStatic
    fun reportKeyEvent(event: String, context: Context) {
        // Uses every default: both statuses 0, no params, and an empty page and placement.
        reportEventData2(event, context)
    }

    /** Reports the key event and returns what was sent. */
    @JvmStatic
    @JvmOverloads
    fun reportEventData2(
        event: String,
        context: Context,
        showStatus: Int = 0,
        loadStatus: Int = 0,
        params: Map<*, *>? = null,
        pageName: String? = null,
        placement: String? = null
    ): Map<String, Any?>? {
        val data = HashMap<String, Any?>()
        // Params go in first, so the fixed keys below overwrite any param of the same name: a
        // param show_status of 5 is sent as the showStatus argument instead.
        params?.forEach { (key, value) -> data[key.toString()] = value }
        data["key_event"] = event
        data["show_status"] = showStatus
        data["load_status"] = loadStatus
        data["page_name"] = pageName ?: ""
        data["placement"] = placement ?: ""
        TrackerHolder.getInstance(context).trackEvent("event_key_event", data)
        return data
    }
}
