/*
 * Home-screen shortcut widget showing the boost label from resources.
 */
package widget

import com.fileandroid.server.ctsward.R

class BoostWidget : BaseWidget(R.string.shell_widget_boost)
