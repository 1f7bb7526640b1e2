/*
 * View visibility helpers, exposed to Java as ViewVisibilityUtils; hide uses GONE, which frees the
 * view's layout space.
 */
@file:JvmName("ViewVisibilityUtils")

package viewext

import android.view.View

/** Show/hide helpers of the outside popups' views. */
fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.GONE
}

fun View.isViewAttached(): Boolean = isAttachedToWindow
