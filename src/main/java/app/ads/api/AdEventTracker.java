/*
 * Contract for reporting a named event along with a map of parameters.
 */
package app.ads.api;

import java.util.Map;

public interface AdEventTracker {
    void trackEvent(String name, Map<String, Object> params);
}
