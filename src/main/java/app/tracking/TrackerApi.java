/*
 * Contract for the tracking backend; Tracker reaches it through TrackerHolder and calls track,
 * setProperty and trackEvent.
 */
package app.tracking;

import androidx.annotation.NonNull;

import java.util.Map;
import java.util.Set;

public interface TrackerApi {
    void init(@NonNull TrackerConfiguration configuration);

    void setUserProperty(@NonNull String key, @NonNull Object value);

    void flush();

    void setProperty(@NonNull String event, @NonNull String key, @NonNull Object value);

    void trackEvent(@NonNull String event, @NonNull Map<String, Object> properties);

    void track(@NonNull String event);

    void unsetProperties(@NonNull Set<String> properties);

    void setEventBlackList(@NonNull Set<String> events);

    void trackActive();
}
