/*
 * Declares the preference page API: SharedPreferences plus byte, int-array, string-array and
 * timestamp values, copying between stores, per-key listeners, and an editor for the extra kinds.
 */
package com.zenralix.mpsp.impl;

import android.content.SharedPreferences;

/** The preference store's interfaces. */
public interface MpspPreferences {

    /** SharedPreferences kept in a protobuf file per page, with the kinds the file holds beyond them. */
    interface PrefsStore extends SharedPreferences {
        byte[] getBytes(String key, byte[] defValue);

        int[] getIntArray(String key, int[] defValue);

        String[] getStringArray(String key, String[] defValue);

        /** The time kept under key, paired with the shared interval of that key; null if none. */
        PreferenceTimestamp getTimestamp(String key);

        void copyFrom(SharedPreferences preferences);

        void registerKeyListener(String key, OnSharedPreferenceChangeListener listener);

        /**
         * Narrows the return type so putBytes and putTimestamp can be chained without a cast.
         */
        @Override
        PreferenceEditor edit();

        interface PreferenceEditor extends SharedPreferences.Editor {
            PreferenceEditor putBytes(String key, byte[] value);

            /** Stores the current time under key. */
            PreferenceEditor putTimestamp(String key);
        }

        /**
         * PreferenceSupport.IntervalPair implements this by comparing the clock with its stored
         * time and interval length.
         */
        interface PreferenceTimestamp {
            /** True once the interval has passed since the stored time. */
            boolean isElapsed();
        }
    }
}
