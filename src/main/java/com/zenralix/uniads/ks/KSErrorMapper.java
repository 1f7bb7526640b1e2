/*
 * Converts KS SDK failure codes into the library's error categories, and packs a code plus an
 * optional message into a map for reporting.
 */
package com.zenralix.uniads.ks;

import com.zenralix.uniads.internal.AdErrorCode;

import java.util.HashMap;
import java.util.Map;

public class KSErrorMapper {
    public static Map<String, Object> buildErrorMap(int code, String message) {
        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("code", code);
        // With a null message the map holds only the "code" key.
        if (message != null)
            errorMap.put("message", message);
        return errorMap;
    }

    public static AdErrorCode mapErrorCode(int errCode) {
        // Any code not listed, including zero or negative ones, falls to INTERNAL_ERROR. For
        // example, 40002 gives NETWORK_ERROR, and 100001 gives INVALID_ARGUMENTS just as 100003
        // does.
        return switch (errCode) {
            case 40001, 40002, 40003 -> AdErrorCode.NETWORK_ERROR;
            case 100003, 100004 -> AdErrorCode.INVALID_ARGUMENTS;
            case 310001, 310002, 310003, 310004, 310005, 320002, 320003 -> AdErrorCode.INVALID_APPLICATION;
            case 330001, 330002, 330003, 330004 -> AdErrorCode.INVALID_PLACEMENT;
            case 100001 -> AdErrorCode.INVALID_ARGUMENTS;
            case 100002 -> AdErrorCode.SERVER_ERROR;
            default -> AdErrorCode.INTERNAL_ERROR;
        };
    }
}
