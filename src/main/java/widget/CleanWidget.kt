/*
 * Home-screen shortcut widget showing the clean label from resources.
 */
package widget

import com.fileandroid.server.ctsward.R

class CleanWidget : BaseWidget(R.string.shell_widget_clean)
