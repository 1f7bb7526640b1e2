/*
 * Returns fixed key strings through functions that Java callers reach statically via @JvmStatic.
 */
package keys

/** Keys of one-time flags in AppStoreHolder. */
object PrefKeys {
    @JvmStatic
    fun newsGuideKey(): String = "key_news_guide_shown"

    @JvmStatic
    fun phoneManagerKey(): String = "key_auto_phone_manager_opened"
}
