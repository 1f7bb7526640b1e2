/*
 * Callback told the byte size of each video that is deleted.
 */
package videoclean

/** Told the size of each video deleted. */
interface DeleteSizeListener {
    fun onDeleted(size: Long)
}
