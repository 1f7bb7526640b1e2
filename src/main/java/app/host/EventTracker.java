/*
 * Forwards ad tracking events to the app's tracker. Each parameter value is converted with
 * JSONObject.wrap into a new map. For "event_ad_show" on a page that ReportKeyEventUtils accepts,
 * key event 6 is also reported before forwarding.
 */
package app.host;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.ads.api.AdEventTracker;
import app.tracking.TrackerHolder;
import report.keyevent.ReportKeyEventUtils;

public class EventTracker implements AdEventTracker {

    @Override
    public void trackEvent(String key, Map<String, Object> params) {
        // A null or empty key drops the event with no report.
        if (TextUtils.isEmpty(key)) return;
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            Object value = entry.getValue();
            // wrap converts maps, collections, arrays and java.* values into JSON-compatible
            // forms. When it returns null, the value's toString is stored instead.
            Object wrap = JSONObject.wrap(entry.getValue());
            map.put(entry.getKey(), wrap != null ? wrap : value.toString());
        }
        StringBuilder sb = new StringBuilder();
        sb.append("event key : ").append(key).append(" value : ").append(params.toString());
        // A missing "page_name" becomes the string "null" through String.valueOf before the page
        // check.
        if (TextUtils.equals("event_ad_show", key) && ReportKeyEventUtils.isReportEvent(String.valueOf(params.get("page_name")))) {
            ReportKeyEventUtils.reportKeyEvent(String.valueOf(6), BaseApplication.getAppContext());
        }

        // Receives the wrapped copy, not the caller's params map.
        TrackerHolder.getInstance(BaseApplication.getAppContext()).trackEvent(key, map);
    }
}
