/*
 * A single static lookup in the package's own manifest meta-data; every failure yields an empty
 * string rather than an exception.
 */
package channel;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

/**
 * Reads the channel the APK was built for from its manifest meta-data ("app_channel"); "" when
 * the APK names none, so ChannelUtil falls back to its own lookups.
 */
public final class ChannelReader {
    private ChannelReader() {
    }

    public static String getChannel(Context context) {
        try {
            // Without GET_META_DATA the returned ApplicationInfo carries no metaData bundle.
            ApplicationInfo info = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            Object channel = info.metaData == null ? null : info.metaData.get("app_channel");
            // toString also covers numeric values: meta-data written as 1001 is stored as an
            // Integer and comes back as "1001".
            return channel == null ? "" : channel.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
