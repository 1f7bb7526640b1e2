/*
 * Stores a channel string in ClientInfoBuilder's shared extras map, then asks ChannelReporter to
 * report it.
 */
package app.device;

import android.content.Context;

import report.ChannelReporter;

public class ChannelSaver {
    public static void saveChannel(Context context, String str) {
        ClientInfoBuilder.extras.put("key_channel", str);
        ChannelReporter.report(context);
    }
}
