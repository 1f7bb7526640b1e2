/*
 * An indexed file whose name and parentPath are derived from path on each read, so reassigning
 * path changes both; parentPath is empty for a bare name such as "a.txt".
 */
package files

import java.io.File

/**
 * One file of the file index: its path, size, kind code and modification time. The kind codes are
 * bits: 1 image, 2 video, 8 audio, 16 document, 32 anything else.
 */
class FileItem(var path: String, val size: Long, val type: Int, var modified: Long) {
    val name: String get() = File(path).name

    val parentPath: String get() = File(path).parent ?: ""

    /**
     * These checks compare the whole code, so a combined value such as 3 (image and video bits)
     * passes neither isImage nor isVideo.
     */
    fun isImage() = type == TYPE_IMAGE

    fun isVideo() = type == TYPE_VIDEO

    fun isAudio() = type == TYPE_AUDIO

    fun isDoc() = type == TYPE_DOC

    companion object {
        const val TYPE_IMAGE = 1
        const val TYPE_VIDEO = 2
        const val TYPE_AUDIO = 8
        const val TYPE_DOC = 16
        const val TYPE_OTHER = 32
    }
}
