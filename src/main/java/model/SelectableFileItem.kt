/*
 * Pairs a FileItem with a tick flag that starts unticked.
 */
package model

import files.FileItem

/** A file of a list that the user can tick. */
class SelectableFileItem(val file: FileItem) {
    var isSelected = false
}
