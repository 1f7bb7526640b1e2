/*
 * Wraps the private SharedPreferences file "ots_power_common" in a static field set by init,
 * reading int and long values with caller-given defaults.
 */
package app.power;

import android.content.Context;
import android.content.SharedPreferences;

public final class PowerPrefs {

    public static final PowerPrefs instance = new PowerPrefs();

    /**
     * Shared by every instance and null until init runs, so getInt and getLong throw
     * NullPointerException before then.
     */
    public static SharedPreferences preferences;

    public final void init(Context ctx) {
        SharedPreferences sharedPreferences = ctx.getSharedPreferences("ots_power_common", Context.MODE_PRIVATE);
        preferences = sharedPreferences;
    }

    // init(Context) must have been called before reading.
    public final int getInt(String key, int i) {
        return preferences.getInt(key, i);
    }

    public final long getLong(String key, long j) {
        return preferences.getLong(key, j);
    }
}
