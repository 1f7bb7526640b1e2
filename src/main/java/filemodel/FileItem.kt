package filemodel

/**
 * A file the file manager listed: its path and size in bytes.
 */
class FileItem(var path: String, var size: Long)
