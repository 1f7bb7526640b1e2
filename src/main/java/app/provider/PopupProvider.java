/*
 * Returns a popup class, not an instance, for an ad type, provider and page name.
 * preloadHybridPopup takes no arguments.
 */
package app.provider;

import com.zenralix.uniads.Ad;

import popup.ExpandablePopup;

/**
 * Chooses the weather/news popup shown outside the app; handed to CallbackRegistry at startup.
 */
public interface PopupProvider {
    Class<? extends ExpandablePopup> createHybridPopup(Ad.AdType type, Ad.AdProvider provider, String pageName);

    void preloadHybridPopup();
}
