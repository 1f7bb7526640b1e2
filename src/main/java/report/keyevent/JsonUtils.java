/*
 * Turns org.json trees into plain Java maps and lists, with toMap and toValue calling each other
 * for nested values.
 */
package report.keyevent;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class JsonUtils {
    /**
     * Nested objects become maps and arrays lists, at any depth; JSON null becomes null.
     */
    public static Map<String, Object> toMap(JSONObject json) {
        // A HashMap, so the JSON key order is not kept.
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, toValue(json.opt(key)));
        }
        return map;
    }

    /**
     * Example: [1, {"b": null}] becomes a list holding 1 and a map with b mapped to null.
     */
    private static Object toValue(Object value) {
        if (value instanceof JSONObject) {
            return toMap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            JSONArray array = (JSONArray) value;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        // Strings, numbers and booleans pass through unchanged; only the NULL sentinel is
        // replaced.
        return value == JSONObject.NULL ? null : value;
    }
}
