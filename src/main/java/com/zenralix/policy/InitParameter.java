/*
 * Immutable update settings, built through Builder and read by PolicyManager. The request extras
 * are copied at build time, so later Builder calls leave a built instance unchanged.
 */
package com.zenralix.policy;

import java.util.HashMap;
import java.util.Map;

/**
 * Settings for {@link PolicyManager#init}: where the policy comes from, when the first update runs,
 * how often it is refreshed, who hears its events, and the extras sent with each request.
 */
public class InitParameter {
    public final String policyUrl;
    public final boolean debug;
    /**
     * Milliseconds before the first update, because PolicyManager passes it straight to
     * Handler.postDelayed. A value of 0 runs the first update as soon as the update thread is
     * ready.
     */
    public final long initDelay;
    /**
     * Used until a response supplies a positive interval. A value of 0 or less schedules no
     * periodic refresh until then.
     */
    public final long defaultUpdateIntervalMS;
    public final EventReporter eventReporter;
    public final Map<String, String> requestExtras;

    public InitParameter(Builder builder) {
        policyUrl = builder.policyUrl;
        debug = builder.debug;
        initDelay = builder.initDelay;
        defaultUpdateIntervalMS = builder.defaultUpdateIntervalMS;
        eventReporter = builder.eventReporter;
        requestExtras = new HashMap<>(builder.requestExtras);
    }

    public static class Builder {
        /**
         * Builder fields start at Java defaults: null URL and reporter, debug off, both delays 0.
         */
        private String policyUrl;
        private boolean debug;
        private long initDelay;
        private long defaultUpdateIntervalMS;
        private EventReporter eventReporter;
        private final Map<String, String> requestExtras = new HashMap<>();

        public Builder setPolicyUrl(String policyUrl) {
            this.policyUrl = policyUrl;
            return this;
        }

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder setInitDelay(long initDelay) {
            this.initDelay = initDelay;
            return this;
        }

        public Builder setDefaultUpdateIntervalMS(long defaultUpdateIntervalMS) {
            this.defaultUpdateIntervalMS = defaultUpdateIntervalMS;
            return this;
        }

        public Builder setEventReporter(EventReporter eventReporter) {
            this.eventReporter = eventReporter;
            return this;
        }

        /**
         * Adding the same key again replaces its earlier value.
         */
        public Builder addRequestExtra(String key, String value) {
            requestExtras.put(key, value);
            return this;
        }

        public InitParameter build() {
            return new InitParameter(this);
        }
    }
}
