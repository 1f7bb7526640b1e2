/*
 * File, size and type are fixed; only isSelected changes, starting false.
 */
package bean

import java.io.File

/** One cached video of a short-video app; the user ticks it for deletion. */
class VideoItem(val file: File, val size: Long, val type: Int) {
    var isSelected = false
}
