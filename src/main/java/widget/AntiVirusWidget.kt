/*
 * Home-screen shortcut widget showing the antivirus label from resources.
 */
package widget

import com.fileandroid.server.ctsward.R

class AntiVirusWidget : BaseWidget(R.string.shell_widget_antivirus)
