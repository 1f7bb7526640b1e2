/*
 * Gates access to a stored OUID and the debug flag behind init, which reads the debug setting from
 * storage before marking the SDK enabled. Both getters throw RuntimeException until init has run.
 */
package app.sdk;

import android.content.Context;

import app.flags.Flags;
import app.flags.Storage;

public class OuidManager {
    public static String getOuid(Context context) {
        if (!Flags.enabled) throw new RuntimeException("SDK Need Init First!");
        return Storage.Holder.INSTANCE.getString(context.getApplicationContext(), "OUID");
    }
    public static boolean isInitialized() {
        if (!Flags.enabled) throw new RuntimeException("SDK Need Init First!");
        return Flags.debug;
    }
    public static void init(Context context) {
        Flags.debug = Storage.Holder.INSTANCE.isDebugEnabled(context.getApplicationContext());
        Flags.enabled = true;
    }
}
