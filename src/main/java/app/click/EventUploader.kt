/*
 * Answers floating-window checks from the device maker through FileSizeFormatter and reads a
 * version name through SystemPropertyReader.
 */
package app.click

import app.sysprop.SystemPropertyReader

/**
 * Which system the phone runs, for the floating-window permission hint: vivo keeps the switch on
 * its own permission page (V2), MIUI names its version ("V12"), OPPO has the older page (V1).
 */
object EventUploader {
    @JvmStatic
    fun isFloatWindowV2Rom(): Boolean = FileSizeFormatter.isVivo()

    @JvmStatic
    fun hasRomVersion(): Boolean = FileSizeFormatter.isXiaomi()

    /**
     * Passes "unknown" as the fallback value for the property read.
     */
    @JvmStatic
    fun getRomVersion(): String? =
        SystemPropertyReader.getSystemProperty("ro.miui.ui.version.name", "unknown")

    @JvmStatic
    fun isFloatWindowV1Rom(): Boolean = FileSizeFormatter.isOppo()

    /**
     * Returns true on every device.
     */
    @JvmStatic
    fun isFloatWindowDefaultRom(): Boolean = true
}
