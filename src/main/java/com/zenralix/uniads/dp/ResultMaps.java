/*
 * Builds HashMap result maps holding an int "code", a "message" entry only when the message is not
 * null, and any extra entries.
 */
package com.zenralix.uniads.dp;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds result maps holding a code, an optional message and extra entries.
 */
public class ResultMaps {


    public static Map<String, Object> ofCode(int code, String message) {
        return ofCodeWithExtras(code, message, null);
    }

    /**
     * Extras are added last and overwrite earlier keys. Extras {code=9} with code 1 give code=9.
     */
    public static Map<String, Object> ofCodeWithExtras(int code, String message, Map<String, Object> extras) {
        Map<String, Object> resultMap = new HashMap<>();
        resultMap.put("code", code);
        if (message != null) {
            resultMap.put("message", message);
        }

        if (extras != null) {
            resultMap.putAll(extras);
        }

        return resultMap;
    }

}
