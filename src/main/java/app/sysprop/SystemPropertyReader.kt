/*
 * Calls the hidden SystemProperties.get(key, default) by reflection on null, since it is static;
 * any reflection failure returns defValue instead of throwing.
 */
package app.sysprop

/** Reads an Android system property (such as a ROM version) through android.os.SystemProperties. */
object SystemPropertyReader {
    fun getSystemProperty(key: String, defValue: String): String? = try {
        Class.forName("android.os.SystemProperties")
            .getMethod("get", String::class.java, String::class.java)
            .invoke(null, key, defValue) as String?
    } catch (e: Exception) {
        defValue
    }
}
