/*
 * Fluent wrapper that collects key/value pairs into one JSONObject, which stays reachable through
 * the public field and getJson.
 */
package app.tracking;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonBuilder {
    public final JSONObject json;

    public JsonBuilder() {
        json = new JSONObject();
    }

    public JSONObject getJson() {
        return json;
    }

    public JsonBuilder put(String key, Object obj) {
        try {
            // putOpt skips the entry when the key or value is null; a JSONException is logged and
            // chaining continues.
            json.putOpt(key, obj);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
