/*
 * Shared widget provider that shows one label and opens the app's launch screen when tapped.
 */
package widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.widget.RemoteViews
import com.fileandroid.server.ctsward.R

/**
 * Home-screen shortcut: shows the function's name and opens the app on a tap. The providers are
 * off in the manifest until the home screen turns one on (FileSizeFormatter.setWidgetEnabled).
 */
abstract class BaseWidget(private val labelRes: Int) : AppWidgetProvider() {

    override fun onUpdate(context: Context, manager: AppWidgetManager, appWidgetIds: IntArray) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)
        val views = RemoteViews(context.packageName, R.layout.shell_widget)
        views.setTextViewText(R.id.widget_label, context.getString(labelRes))
        // With no launch intent, the label is shown but cannot be tapped.
        if (launch != null) {
            // Android requires an explicit mutability flag on PendingIntents for recent targets.
            val flags = PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            // Using labelRes as the request code keeps each widget kind's PendingIntent separate,
            // since they all share the same launch intent.
            views.setOnClickPendingIntent(R.id.widget_label, PendingIntent.getActivity(context, labelRes, launch, flags))
        }
        manager.updateAppWidget(appWidgetIds, views)
    }
}
