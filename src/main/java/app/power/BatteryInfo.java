/*
 * Reads battery state: charging start and end times and start and end levels come from PowerPrefs
 * with a default of 0, so PowerPrefs.init must run first, while the current level comes from the
 * sticky battery-changed broadcast.
 */
package app.power;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

public final class BatteryInfo {
    public static final BatteryInfo instance = new BatteryInfo();

    public final int getBatteryStartLevel() {
        return PowerPrefs.instance.getInt("battery_level_start", 0);
    }

    public final int getBatteryEndLevel() {
        return PowerPrefs.instance.getInt("battery_level_end", 0);
    }

    public final long getChargingStartTime() {
        return PowerPrefs.instance.getLong("power_charging_start", 0);
    }

    public final long getChargingEndTime() {
        return PowerPrefs.instance.getLong("power_charging_end", 0);
    }

    public final int getBatteryLevel(Context context) {
        // Registering a null receiver only returns the last sticky ACTION_BATTERY_CHANGED intent;
        // with none available the level is 0.
        Intent intent = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        return intent == null ? 0 : calculateBatteryPercent(intent);
    }

    public final int calculateBatteryPercent(Intent intent) {
        // Level times 100 divided by scale, truncated toward zero: level 57 with scale 200 gives
        // 28.
        return (int) ((float) (intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1) * 100) / intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1));
    }
}
