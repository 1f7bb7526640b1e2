/*
 * Singleton entry point for a standalone full-screen page: it checks the page's switch, fetches
 * the page's loader and starts that loader with the caller's listener.
 */
package adcontrol

import android.app.Activity
import app.ads.api.AdLoadListener
import app.ads.api.FullScreenAd
import app.ads2.AdPageLauncher
import com.zenralix.uniads.AdSdk

/**
 * Loads a page's full-screen ad for a screen that wants the load result itself; a page that is
 * switched off or inside its interval is not loaded.
 */
class AdManager private constructor() {
    fun showAdWithListener(activity: Activity, pageName: String, listener: AdLoadListener<FullScreenAd>) {
        if (!AdPageLauncher.isEnabled(pageName)) {
            return
        }
        // Returns quietly when the SDK has no loader for the page, so the listener then hears
        // nothing.
        val loader = AdSdk.getInstance().getStandaloneAds(pageName) ?: return
        loader.show(activity)
        loader.setLoadListener(listener)
        loader.load()
    }

    companion object {
        private val manager = AdManager()

        @JvmStatic
        fun instance(): AdManager = manager
    }
}
