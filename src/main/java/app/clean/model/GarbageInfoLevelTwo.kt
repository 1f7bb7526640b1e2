/*
 * Holds one garbage entry as a serializable data object: its name, owning app and package, file
 * catalog, file count, icon, size, type and selection flag.
 */
package app.clean.model

import androidx.annotation.Keep
import com.torsavio.library.function.clean.garbage.GarbageItemType
import java.io.Serializable

data class GarbageInfoLevelTwo @Keep constructor(
    var appGarbageName: String? = null,
    var filecatalog: String? = null,
    var filesCount: Int = 0,
    var garbageIcon: String? = null,
    var garbageName: String? = null,
    var garbageSize: Long = 0L,
    var garbageType: GarbageItemType? = null,
    var isChecked: Boolean = true,
    var packageName: String? = null
) : Serializable
