/*
 * Constants for the provider's own load errors, and a mapping from any error code to the ad
 * layer's error type.
 */
package com.zenralix.uniads.ttm;

import com.zenralix.uniads.internal.AdErrorCode;

import ads.tt.ErrorMapper;

/**
 * The provider's own load errors, beside the SDK's codes, and the ad layer's error for each code.
 */
public final class AdsError {
    // An empty answer counts as the SDK's "no fill" code.
    public static final int CODE_MSDK_EMPTY = 20001;
    public static final String ERROR_MSDK_EMPTY = "MSDK returns no ad";
    /**
     * Shares 20001 with CODE_MSDK_EMPTY, so toErrorCode maps both the same way.
     */
    public static final int CODE_MSDK_EMPTY_SPLASH = 20001;
    public static final String ERROR_MSDK_EMPTY_SPLASH = "MSDK returns no splash ad";
    public static final int CODE_TIMEOUT = -100;
    public static final String ERROR_TIMEOUT = "MSDK load timed out";

    public static AdErrorCode toErrorCode(int code) {
        // -100 becomes TIMEOUT here. Every other code, 20001 for example, goes to ErrorMapper.
        return code == CODE_TIMEOUT ? AdErrorCode.TIMEOUT : ErrorMapper.toErrorType(code);
    }
}
