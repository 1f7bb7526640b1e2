/*
 * Static holder with one slot per callback. Setters overwrite, and getters return whatever was
 * last set, or null if startup has not set it yet, so every reader must handle null.
 */
package app.callback;

import adreport.AdsReportListener;
import app.provider.FeatureConfig;
import app.provider.LockerFragmentProvider;
import app.provider.PopupProvider;

/**
 * Where startup hands the lock-screen, popup and branding callbacks and the ad report listener
 * to the parts that show screens outside the app.
 */
public final class CallbackRegistry {
    /**
     * Read by ScreenStateReceiver on screen off; null there means no locker page is started.
     */
    private static LockerFragmentProvider eventConfig;
    /**
     * Read on unlock; null there means no popup is shown or preloaded.
     */
    private static PopupProvider handlerConfig;
    private static FeatureConfig featureConfig;
    private static AdsReportListener reporter;

    private CallbackRegistry() {
    }

    public static void setEventConfig(LockerFragmentProvider config) {
        eventConfig = config;
    }

    public static void setHandlerConfig(PopupProvider config) {
        handlerConfig = config;
    }

    public static void setFeatureConfig(FeatureConfig config) {
        featureConfig = config;
    }

    public static void setReporter(AdsReportListener listener) {
        reporter = listener;
    }

    public static LockerFragmentProvider getEventConfig() {
        return eventConfig;
    }

    public static PopupProvider getHandlerConfig() {
        return handlerConfig;
    }
}
