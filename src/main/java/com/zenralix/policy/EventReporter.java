/*
 * PolicyManager calls this from its update work, with event names such as event_policy_updated.
 */
package com.zenralix.policy;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONObject;

/**
 * Receives the policy manager's events (update done or failed) with their parameters.
 */
public interface EventReporter {
    void onEvent(@NonNull String event, @Nullable JSONObject obj);
}
