/*
 * Turns a free-text SDK error into one error code by case-insensitive substring checks, tried in a
 * fixed order so the first match wins. Null or unmatched text yields INTERNAL_ERROR.
 */
package com.zenralix.uniads.mtg;

import com.zenralix.uniads.internal.AdErrorCode;

import java.util.Locale;

/**
 * Maps the MTG SDK's error messages (it reports errors as text) to the ad layer's error codes.
 */
public class MtgErrorMapper {
    public static AdErrorCode mapError(String message) {
        if (message == null) {
            return AdErrorCode.INTERNAL_ERROR;
        }
        // Locale.ROOT keeps the case folding the same whatever the device locale is.
        String text = message.toLowerCase(Locale.ROOT);
        // Order matters: "no fill, network busy" is NOFILL, and "init timeout" is caught by the
        // init check before the timeout check is reached.
        if (text.contains("exception_return_empty") || text.contains("no fill") || text.contains("no bid")) {
            return AdErrorCode.NOFILL;
        }
        if (text.contains("not initialized") || text.contains("init")) {
            return AdErrorCode.INITIALIZATION_FAILED;
        }
        if (text.contains("timeout")) {
            return AdErrorCode.TIMEOUT;
        }
        if (text.contains("network")) {
            return AdErrorCode.NETWORK_ERROR;
        }
        if (text.contains("token")) {
            return AdErrorCode.INVALID_ARGUMENTS;
        }
        return AdErrorCode.INTERNAL_ERROR;
    }
}
