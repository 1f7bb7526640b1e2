package app.device;

import android.content.Context;

import com.zenralix.matrix.MatrixPreferences;

public class ChannelUpdater {
    // The message is not used; only the check is made.
    public static void update(Context context, String str) {
        // The return value is discarded.
        MatrixPreferences.isDebugMode(context);
    }
}
