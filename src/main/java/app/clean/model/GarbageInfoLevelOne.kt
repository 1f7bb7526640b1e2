/*
 * A serializable holder for one junk entry; @Keep stops the shrinker from removing or renaming its
 * members.
 */
package app.clean.model

import androidx.annotation.Keep
import com.torsavio.library.function.clean.garbage.ApkInstallState
import com.torsavio.library.function.clean.garbage.GarbageItemType
import com.torsavio.library.function.clean.garbage.ScanRiskType
import java.io.Serializable

/**
 * One scanned junk entry (an app's ad or cache folders, an APK, a leftover, the media cache or
 * memory) with its total size and the folders it is made of.
 */
@Keep
class GarbageInfoLevelOne : Serializable {
    var garbageType: GarbageItemType? = null
    /**
     * Starts at 0, and subGarbages starts empty, so a new entry reads as an empty, zero-size entry
     * until it is filled.
     */
    var totalSize: Long = 0L
    var garbageCatalog: String? = null
    var appPackageName: String? = null
    var appGarbageName: ScanRiskType? = null
    var extName: String? = null
    var descp: ApkInstallState? = null
    var subGarbages: MutableList<GarbageInfoLevelTwo> = mutableListOf()
}
