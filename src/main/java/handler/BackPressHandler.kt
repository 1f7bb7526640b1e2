package handler

/**
 * A fragment that wants the back key first: its host asks it before acting on back itself.
 */
interface BackPressHandler {
    /** True when the fragment handled the back press. */
    fun onBackPressed(): Boolean
}
