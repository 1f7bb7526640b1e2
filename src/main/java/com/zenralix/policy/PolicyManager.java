/*
 * Runs a single shared manager that asks a server for the current policy and stores it. init
 * creates the instance once with a dedicated HandlerThread and schedules the first update after
 * initDelay. Each update sends the version and extras, applies any new interval or storage from
 * the response, reports the outcome, and schedules itself again. updateNow cancels the pending run
 * and updates at once on the same thread, so runs never overlap.
 */
package com.zenralix.policy;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;

import androidx.annotation.Nullable;

import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.mpsp.nano.PreferenceProto$StringMap;
import com.zenralix.policy.nano.PolicyProto$PolicyRequest;
import com.zenralix.policy.nano.PolicyProto$PolicyResponse;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

import app.prefs.AppPrefs;

/**
 * Keeps the app's policy up to date: posts the held version and the request extras to the policy
 * URL, stores the pushed settings as the preference pages' shared defaults (whose revision is the
 * policy version: group in the high 32 bits, version in the low 32 bits), reports each outcome
 * through the EventReporter, and refreshes on its interval and on {@link #updateNow}. All updates
 * run one at a time on the manager's own thread.
 */
public class PolicyManager {
    private static final String TAG = "PolicyManager";

    /**
     * Stays null until init, and get returns it as it is, so callers before init receive null.
     */
    public static PolicyManager instance;

    public static synchronized void init(Context context, InitParameter parameter) {
        // Only the first call takes effect; later calls are ignored along with their parameters.
        if (instance == null) {
            instance = new PolicyManager(context.getApplicationContext(), parameter);
        }
    }

    public static PolicyManager get() {
        return instance;
    }

    public final Context context;
    public final InitParameter parameter;
    /**
     * A copy of the parameter's extras that updateNow can add to. updateNow changes it only inside
     * a task posted to the handler thread.
     */
    public final Map<String, String> requestExtras;
    public final Handler handler;
    /**
     * Starts at the parameter's default and is replaced by any positive interval a response sends.
     */
    public long updateIntervalMs;
    public final Runnable updateTask = new Runnable() {
        @Override
        public void run() {
            update();
        }
    };

    public PolicyManager(Context context, InitParameter parameter) {
        this.context = context;
        this.parameter = parameter;
        requestExtras = new HashMap<>(parameter.requestExtras);
        updateIntervalMs = parameter.defaultUpdateIntervalMS;
        HandlerThread thread = new HandlerThread("policy-update");
        thread.start();
        handler = new Handler(thread.getLooper());
        // The first update runs on the handler thread after initDelay milliseconds.
        handler.postDelayed(updateTask, parameter.initDelay);
    }

    public long getVersion() {
        return AppPrefs.getInstance(context).getRevision();
    }

    /**
     * Updates at once, adding the given parameters (may be null) to the extras of this and later
     * requests.
     */
    public void updateNow(@Nullable final Map<String, String> params) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (params != null) {
                    requestExtras.putAll(params);
                }
                // Drops the scheduled run, so only this update's own rescheduling remains. Without
                // this, two timers would keep firing.
                handler.removeCallbacks(updateTask);
                update();
            }
        });
    }

    public final void update() {
        // The revision is the packed policy version: group 2 with version 5 gives (2 << 32) | 5 =
        // 8589934597.
        long version = getVersion();
        PolicyProto$PolicyRequest request = new PolicyProto$PolicyRequest();
        request.version = version;
        request.extras = toStringMap(requestExtras);
        Map<String, Object> event = new HashMap<>();
        event.put("version", version);
        try {
            ProtoHttpClient.HttpProtoResult<PolicyProto$PolicyResponse> result = ProtoHttpClient.postProto(context, parameter.policyUrl, request, PolicyProto$PolicyResponse.class);
            if (result.isSuccess()) {
                PolicyProto$PolicyResponse response = result.getResult();
                // A zero or negative interval in a response keeps the current interval.
                if (response.updateIntervalMs > 0) {
                    updateIntervalMs = response.updateIntervalMs;
                }
                // A storage with the held revision brings nothing new.
                if (response.storage != null && response.storage.revision != version) {
                    // On a revision change, the storage becomes the new defaults, and the event
                    // records both the old and the new version.
                    AppPrefs.getInstance(context).updateDefaults(response.storage);
                    event.put("new_version", response.storage.revision);
                    report("event_policy_updated", event);
                }
            } else if (!result.isContinue()) {
                event.put("code", result.code);
                event.put("message", result.getMessage());
                report("event_policy_update_failed", event);
            }
        } catch (Exception e) {
            event.put("message", String.valueOf(e.getMessage()));
            report("event_policy_update_failed", event);
        }
        // With an interval of 0 or less, no further automatic update is queued; only updateNow
        // starts one.
        if (updateIntervalMs > 0) {
            handler.postDelayed(updateTask, updateIntervalMs);
        }
    }

    public final void report(String event, Map<String, Object> params) {
        // Events are logged only when debug is set. The map is turned into a JSON object for the
        // reporter.
        if (parameter.debug) {
            Log.d(TAG, event + " " + params);
        }
        if (parameter.eventReporter != null) {
            parameter.eventReporter.onEvent(event, new JSONObject(params));
        }
    }

    public static PreferenceProto$StringMap toStringMap(Map<String, String> map) {
        PreferenceProto$StringMap stringMap = new PreferenceProto$StringMap();
        // The array is sized to the map first and filled by index. Entry order follows the
        // HashMap's iteration, which is not fixed.
        stringMap.entries = new PreferenceProto$StringMap.ValueEntry[map.size()];
        int i = 0;
        for (Map.Entry<String, String> e : map.entrySet()) {
            PreferenceProto$StringMap.ValueEntry entry = new PreferenceProto$StringMap.ValueEntry();
            // Null keys or values become empty strings, so no entry carries a null.
            entry.key = e.getKey() == null ? "" : e.getKey();
            entry.value = e.getValue() == null ? "" : e.getValue();
            stringMap.entries[i++] = entry;
        }
        return stringMap;
    }
}
