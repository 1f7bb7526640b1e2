/*
 * isChosen mirrors isLocked, so chosen state follows the lock flag; isLocked starts false.
 */
package app.locker

import android.graphics.drawable.Drawable

/** An installed app of the app-lock list; a locked app shows as chosen. */
class AppItem(val name: String, val componentName: String, val icon: Drawable?) {
    var isLocked = false

    fun isChosen() = isLocked
}
