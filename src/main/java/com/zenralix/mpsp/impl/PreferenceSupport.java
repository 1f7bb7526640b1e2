/*
 * Small helpers for the preference store: a Future that is complete from the start, and the
 * interval pair behind a stored timestamp's elapsed check.
 */
package com.zenralix.mpsp.impl;

import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore.PreferenceTimestamp;
import com.zenralix.mpsp.nano.PreferenceProto$TimeInterval;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public final class PreferenceSupport {

    /** A future that already holds its value. */
    public static final class CompletedFuture<T> implements Future<T> {
        private final T value;

        public CompletedFuture(T value) {
            this.value = value;
        }

        /**
         * It cannot be cancelled because the value is already there; isCancelled stays false and
         * isDone stays true.
         */
        @Override
        public boolean cancel(boolean mayInterruptIfRunning) {
            return false;
        }

        @Override
        public boolean isCancelled() {
            return false;
        }

        @Override
        public boolean isDone() {
            return true;
        }

        @Override
        public T get() {
            return value;
        }

        /**
         * The timeout is ignored, since there is never anything to wait for.
         */
        @Override
        public T get(long timeout, TimeUnit unit) {
            return value;
        }
    }

    /**
     * A reference interval (its step is the length, in ms) with the local stored time (offset).
     * Without a stored time the interval counts from 0; without a reference the length is 0.
     */
    public static final class IntervalPair implements PreferenceTimestamp {
        public final PreferenceProto$TimeInterval refValue;
        public final PreferenceProto$TimeInterval offset;

        public IntervalPair(PreferenceProto$TimeInterval refValue, PreferenceProto$TimeInterval offset) {
            this.refValue = refValue;
            this.offset = offset;
        }

        @Override
        public boolean isElapsed() {
            // Example: offset 1000 and step 60000. At time 61000 the gap is 60000, which is not
            // less than the length, so it counts as elapsed; at 60999 it does not.
            long since = offset != null ? offset.offset : 0;
            // With no reference the length is 0, so the check passes as soon as the clock reaches
            // the stored time.
            long length = refValue != null ? refValue.step : 0;
            return System.currentTimeMillis() - since >= length;
        }
    }
}
