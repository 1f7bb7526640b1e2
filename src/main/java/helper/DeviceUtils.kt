/*
 * Sends an update broadcast to each of the three widget providers that has instances on the home
 * screen, so each redraws only its own widgets.
 */
package helper

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import widget.AntiVirusWidget
import widget.BoostWidget
import widget.CleanWidget

/** Home-screen widget upkeep. */
object DeviceUtils {
    /** Asks each placed widget to redraw. */
    fun updateWidgets(context: Context) {
        val manager = AppWidgetManager.getInstance(context) ?: return
        for (cls in listOf(CleanWidget::class.java, BoostWidget::class.java, AntiVirusWidget::class.java)) {
            val ids = manager.getAppWidgetIds(ComponentName(context, cls))
            // A provider with no placed widgets gets no broadcast at all.
            if (ids.isEmpty()) continue
            // The intent names the provider class, so only that provider receives it, and the ids
            // tell its onUpdate which widgets to redraw.
            context.sendBroadcast(Intent(context, cls)
                .setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids))
        }
    }
}
