/*
 * A single eagerly created instance holds a flag that setSkipCheck overwrites; getInstance always
 * returns that same object, never null.
 */
package guard

/**
 * Holds the one-shot "skip the launch check" flag that a screen sets just before it starts another
 * of the app's screens itself.
 */
class LaunchGuard private constructor() {
    private var skipCheck: Boolean = false

    fun setSkipCheck(skip: Boolean) {
        skipCheck = skip
    }

    companion object {
        private val instance = LaunchGuard()

        @JvmStatic
        fun getInstance(): LaunchGuard? = instance
    }
}
