/*
 * Every property is recomputed from the list on each read, so adding or removing copies changes
 * size at once; type, path and title call first() and so throw on an empty list.
 */
package files

import model.SelectableFileItem

/**
 * Files with the same content, keyed by their MD5; the first file is the one kept. Type, path and
 * title are those of the first file, size the sum of all copies.
 */
class DuplicateFile(val md5: String, val files: ArrayList<SelectableFileItem>) {
    var isSelected = false

    val size: Long get() = files.sumOf { it.file.size }

    val type: Int get() = files.first().file.type

    val path: String get() = files.first().file.path

    val title: String get() = files.first().file.name
}
