/*
 * Adapts TrackerApi onto one EventDispatcher: each track, property and filter call becomes a
 * dispatcher call, and flush goes to the dispatcher's uploader when one exists. init takes effect
 * once per instance and hands the dispatcher global properties, the server root, app id and
 * distinct id; it then tracks the install event and starts the active alarm. init and trackActive
 * share the td_active preferences: trackActive stores the time that init passes to the alarm on
 * the next start.
 */
package app.tracker.device;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.zenralix.tracker.internal.AlarmActiveEventReceiver;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import analytics.upload.EventDispatcher;
import analytics.upload.EventSyncer;
import app.tracking.TrackerApi;
import app.tracking.TrackerConfiguration;

/**
 * The tracker behind TrackerHolder: hands every call to analytics.upload's EventDispatcher, which
 * keeps the events in its backlog and uploads them to the configured server. Events tracked before
 * init wait in the dispatcher until init gives it the server.
 */
public class DeviceReporter implements TrackerApi {
    public static final String EVENT_INSTALL = "ta_app_install";
    public static final String EVENT_ACTIVE = "event_active";
    /**
     * Millis of the last trackActive call, read by init for the alarm; init reads 0 when
     * trackActive has never run.
     */
    private static final String KEY_LAST_ACTIVE = "last_active_time";

    private final Context context;
    private final EventDispatcher dispatcher;
    private TrackerConfiguration configuration;

    public DeviceReporter(Context context) {
        // getApplicationContext can return null for some bare contexts; then the given context is
        // kept.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext == null ? context : applicationContext;
        this.dispatcher = new EventDispatcher(this.context);
    }

    /**
     * Only the first enabled configuration counts. The install event is tracked on each start;
     * the uploader sends it once.
     */
    @Override
    public synchronized void init(@NonNull TrackerConfiguration configuration) {
        // A disabled configuration is ignored without being stored, so a later enabled one can
        // still initialize; synchronized keeps two racing calls from both passing this check.
        if (this.configuration != null || !configuration.isEnabled()) {
            return;
        }
        this.configuration = configuration;
        Map<String, Object> globalProperties = new HashMap<>();
        globalProperties.put("channel", configuration.getChannel());
        globalProperties.put("build_type", configuration.getBuildType());
        globalProperties.put("version_code", configuration.getVersionCode());
        // Global properties reach the dispatcher before it gets the server and before the install
        // event is tracked.
        dispatcher.trackUpdate(globalProperties);
        // The configured url ends with a slash; the uploader appends "/sync" to the root.
        String url = configuration.getServerUrl();
        dispatcher.init(url.substring(0, url.length() - 1), configuration.getAppId(), configuration.getDistinctId());
        track(EVENT_INSTALL);
        // On the first start nothing is stored yet, so the alarm gets the default 0L.
        AlarmActiveEventReceiver.startAlarm(context, activePreferences().getLong(KEY_LAST_ACTIVE, 0L), configuration.getActiveAlarmInterval());
    }

    @Override
    public void trackActive() {
        // Written with apply, so the time is saved in the background without blocking the caller.
        activePreferences().edit().putLong(KEY_LAST_ACTIVE, System.currentTimeMillis()).apply();
        track(EVENT_ACTIVE);
    }

    private SharedPreferences activePreferences() {
        return context.getSharedPreferences("td_active", Context.MODE_PRIVATE);
    }

    @Override
    public void setUserProperty(@NonNull String key, @NonNull Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        dispatcher.trackUserSet(properties);
    }

    @Override
    public void unsetProperties(@NonNull Set<String> properties) {
        Map<String, Object> unset = new HashMap<>();
        for (String key : properties) {
            unset.put(key, 0);
        }
        try {
            // Exceptions from the sender are printed rather than passed on to the caller.
            dispatcher.sender.sendUser("user_unset", "#placeholder#", "#placeholder#", unset);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the uploader for an upload; before init there is none and nothing happens.
     */
    @Override
    public void flush() {
        EventSyncer uploader = EventDispatcher.getUploader(dispatcher);
        if (uploader != null) {
            uploader.scheduleUpload();
        }
    }

    @Override
    public void setProperty(@NonNull String event, @NonNull String key, @NonNull Object value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put(key, value);
        // A single property is sent as an event named by the first argument, carrying that one
        // key.
        trackEvent(event, properties);
    }

    @Override
    public void trackEvent(@NonNull String event, @NonNull Map<String, Object> properties) {
        LogPrinter.print("track " + event + " " + properties);
        dispatcher.trackEvent(event, properties);
    }

    @Override
    public void track(@NonNull String event) {
        // Each call gets its own empty map, so no two events share a properties map.
        trackEvent(event, new HashMap<String, Object>());
    }

    @Override
    public void setEventBlackList(@NonNull Set<String> events) {
        dispatcher.setFilter(events);
    }
}
