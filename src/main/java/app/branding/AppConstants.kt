/*
 * Stores the name and logo as a side effect of build; both stay null until build runs, and the
 * last call wins.
 */
package app.branding

import app.provider.FeatureConfig

/**
 * The app's branding as AppConfigImpl builds it: kept for the outside dialogs that show the logo.
 */
object AppConstants {
    @JvmStatic
    var logoTitle: String? = null

    @JvmStatic
    var logoRes: Int? = null

    fun build(appName: String, logo: Int): FeatureConfig {
        logoTitle = appName
        logoRes = logo
        return FeatureConfig(appName, logo)
    }
}
