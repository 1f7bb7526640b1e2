/*
 * Holder.INSTANCE is created when Holder is first loaded. getString gives null for a missing key.
 * isDebugEnabled reads the manifest's debuggable flag rather than a stored value.
 */
package app.flags;

import android.content.Context;
import android.content.pm.ApplicationInfo;

/**
 * The SDK's stored values (shared preferences "sdk_storage") and its debug switch.
 */
public class Storage {
    public static final class Holder {
        public static final Storage INSTANCE = new Storage();
    }

    public String getString(Context context, String key) {
        return context.getSharedPreferences("sdk_storage", Context.MODE_PRIVATE).getString(key, null);
    }

    public boolean isDebugEnabled(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
