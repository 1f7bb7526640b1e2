/*
 * Translates Klevin SDK results into UniAds terms: one helper builds a code and message map, and
 * the other turns numeric SDK error codes into AdErrorCode categories, treating unknown codes as
 * internal errors.
 */
package com.zenralix.uniads.klevin;

import android.text.TextUtils;

import com.zenralix.uniads.internal.AdErrorCode;

import java.util.HashMap;
import java.util.Map;

public class KlevinUtils {
    public static Map<String, Object> buildResultMap(int code, String message) {
        // "code" is always present, while "message" is added only for non-empty text, so a null or
        // empty message gives a one-entry map.
        Map<String, Object> resultData = new HashMap<>();
        resultData.put("code", code);
        if (!TextUtils.isEmpty(message)) {
            resultData.put("message", message);
        }
        return resultData;
    }

    // Maps a Klevin SDK error code to the UniAds error category.
    public static AdErrorCode mapErrorCode(int errorCode) {
        // Several categories are reached from separate case groups; for example, 1207 and 1250
        // both give DEVICES_ABNORMAL. Code 14004, which the ad constructors report for a
        // non-numeric placement id, becomes INVALID_ARGUMENTS. Code 0 and any unlisted code, such
        // as 9999, give INTERNAL_ERROR.
        switch (errorCode) {
            case 0:
                return AdErrorCode.INTERNAL_ERROR;
            case 1101:
            case 1104:
                return AdErrorCode.SERVER_ERROR;
            case 1113:
            case 1110:
            case 1111:
                return AdErrorCode.INVALID_ARGUMENTS;
            case 1207:
                return AdErrorCode.DEVICES_ABNORMAL;
            case 5400:
            case 5402:
                return AdErrorCode.QUOTA_EXCEED;
            case 1250:
            case 1251:
                return AdErrorCode.DEVICES_ABNORMAL;
            case 14001:
            case 14002:
                return AdErrorCode.INITIALIZATION_FAILED;
            case 5300:
            case 5301:
            case 5302:
                return AdErrorCode.MISS_HIT;
            case 12001:
            case 12003:
                return AdErrorCode.INITIALIZATION_FAILED;
            case 12002:
                return AdErrorCode.INTERNAL_ERROR;
            case 13001:
            case 13003:
                return AdErrorCode.NETWORK_ERROR;
            case 13002:
                return AdErrorCode.TIMEOUT;
            case 14004:
            case 14005:
            case 14006:
                return AdErrorCode.INVALID_ARGUMENTS;
            case 14007:
                return AdErrorCode.INVALID_PLACEMENT;
            case 14008:
            case 14009:
                return AdErrorCode.EXPIRED;
            case 15001:
                return AdErrorCode.SERVER_ERROR;
            case 15002:
            case 15003:
            case 15004:
            case 15005:
            case 15006:
            case 15007:
            case 15008:
                return AdErrorCode.AD_DATA_ERROR;
            case 15009:
                return AdErrorCode.THREAD_ERROR;
            default:
                return AdErrorCode.INTERNAL_ERROR;
        }
    }
}
