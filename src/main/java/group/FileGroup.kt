/*
 * Reads every shown value from files when it is non-null and from duplicates otherwise; size is 0
 * when both are null.
 */
package group

import files.DuplicateFile
import files.FileItem

/**
 * One card of the Optimize tab's file list: a media type with its first files (or duplicate
 * groups). The card shows the size of what it holds and the first two entries' kind and path;
 * a missing entry has kind -1.
 */
class FileGroup(val mediaType: String, var files: List<FileItem>?, var duplicates: List<DuplicateFile>?) {
    val size: Long get() = files?.sumOf { it.size } ?: duplicates.orEmpty().sumOf { it.size }

    val type1: Int get() = typeAt(0)
    val type2: Int get() = typeAt(1)
    val path1: String? get() = pathAt(0)
    val path2: String? get() = pathAt(1)

    /**
     * An index missing from files falls through to duplicates, then to -1; with one file and no
     * duplicates, type2 is -1 and path2 is null.
     */
    private fun typeAt(i: Int): Int = files?.getOrNull(i)?.type ?: duplicates?.getOrNull(i)?.type ?: -1

    private fun pathAt(i: Int): String? = files?.getOrNull(i)?.path ?: duplicates?.getOrNull(i)?.path
}
