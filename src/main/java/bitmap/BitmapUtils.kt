/*
 * Captures a view into an ARGB_8888 bitmap with a single Canvas draw.
 */
package bitmap

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View

/** Snapshots of views for transitions. */
object BitmapUtils {
    /** Draws the view into a new bitmap of its size (at least 1x1; empty without a view). */
    @JvmStatic
    fun captureBitmap(view: View?): Bitmap {
        // Bitmap.createBitmap throws for a width or height of 0, so a null or not-yet-laid-out
        // view yields a 1x1 bitmap.
        val bitmap = Bitmap.createBitmap((view?.width ?: 0).coerceAtLeast(1), (view?.height ?: 0).coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view?.draw(Canvas(bitmap))
        return bitmap
    }
}
