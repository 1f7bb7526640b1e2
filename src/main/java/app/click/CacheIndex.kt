/*
 * Maps a file path onto a document id inside a granted document tree, deletes it through
 * DocumentsContract, and gives false on any failure.
 */
package app.click

import android.content.Context
import android.net.Uri
import android.provider.DocumentsContract
import java.io.File

/**
 * Deletes a file on the removable SD card through the document tree the user granted.
 */
object CacheIndex {
    fun deleteDocument(file: File, treeUri: Uri, context: Context): Boolean = runCatching {
        // A tree document id has the form volume:path, so the text before the first colon names
        // the volume.
        val volume = DocumentsContract.getTreeDocumentId(treeUri).substringBefore(':')
        // Takes the text after /volume/, else after sdcard1/, else empty; for volume X,
        // /storage/X/a/b.txt gives a/b.txt.
        val relative = file.path.substringAfter("/$volume/", file.path.substringAfter("sdcard1/", ""))
        // A file outside the card would name the tree's root, so it is not deleted.
        if (relative.isEmpty()) return@runCatching false
        val document = DocumentsContract.buildDocumentUriUsingTree(treeUri, "$volume:$relative")
        // Any exception thrown here becomes false through getOrDefault.
        DocumentsContract.deleteDocument(context.contentResolver, document)
    }.getOrDefault(false)
}
