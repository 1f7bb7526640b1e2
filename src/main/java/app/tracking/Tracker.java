/*
 * Static entry points that forward events and properties to the shared TrackerApi held by
 * TrackerHolder, obtained with the application from App.Companion. JSON payloads are turned into
 * maps by JsonUtils before they reach trackEvent, so callers need no tracker reference.
 */
package app.tracking;

import androidx.annotation.NonNull;

import com.bellevo.cleanandroid.App;

import report.keyevent.JsonUtils;

import java.util.Map;

import org.json.JSONObject;

public class Tracker {

    public static void trackEvent(@NonNull String event) {
        TrackerApi instance = TrackerHolder.getInstance(App.Companion.getInstance());
        instance.track(event);
    }

    public static void setProperty(@NonNull String event, @NonNull String property, Object value) {
        TrackerApi instance = TrackerHolder.getInstance(App.Companion.getInstance());
        instance.setProperty(event, property, value);
    }

    public static void trackWithJson(String eventName, JSONObject json) {
        TrackerApi trackerApi = TrackerHolder.getInstance(App.Companion.getInstance());
        trackerApi.trackEvent(eventName, toMap(json));
    }

    /**
     * Conversion is delegated to JsonUtils; the shape of the map is whatever it produces.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        return JsonUtils.toMap(json);
    }

    public static void initialize() {

    }


}
