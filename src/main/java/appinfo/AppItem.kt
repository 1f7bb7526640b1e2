/*
 * Mutable holder filled field by field; memory stays 0.0 and the other fields null until set.
 */
package appinfo

import android.graphics.drawable.Drawable

/**
 * A running app that super boost may stop: package, label, icon and the memory it holds in MB.
 */
class AppItem {
    var packageName: String? = null
    var appName: String? = null
    var icon: Drawable? = null
    var memory: Double = 0.0
}
