package videoclean

/** A short-video app whose cache is cleaned: its type code, name and cache folders. */
class VideoEntry(val type: Int, val name: String, val folders: List<String>)
