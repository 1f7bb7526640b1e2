/*
 * Sends the stored channel as a tracker event unless reporting has been switched off.
 */
package report;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.device.ClientInfoBuilder;
import app.tracking.TrackerHolder;

/**
 * Reports the channel that ChannelSaver stored in the device header's extras, while enabled.
 */
public final class ChannelReporter {
    /**
     * Public and mutable, so any caller can turn reporting off until it is set back.
     */
    public static boolean enabled = true;

    private ChannelReporter() {
    }

    public static void report(Context context) {
        if (!enabled) {
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // The value is sent as it is, null included.
        params.put("channel", ClientInfoBuilder.extras.get("key_channel"));
        TrackerHolder.getInstance(context).trackEvent("event_channel_report", params);
    }
}
