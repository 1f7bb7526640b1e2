/*
 * Caches a MAC address in a static field, trying interface wlan0 first and eth0 only when that
 * gave an empty result. No lookup runs while strict verify mode is on.
 */
package app.device;

import android.content.Context;
import android.text.TextUtils;

import com.zenralix.matrix.MatrixPreferences;

public class MacAddressProvider {

    public static String macAddress = "";
    public static String getMacAddress(Context context) {
        // The outer empty check skips locking once a value is cached; an empty result leaves the
        // cache empty, so the next call tries again.
        if (TextUtils.isEmpty(macAddress) && !MatrixPreferences.isStrictVerifyMode(context)) {
            synchronized (MacAddressProvider.class) {
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = com.zenralix.matrix.DeviceUtils.getMacAddress(context, "wlan0");
                }
                if (TextUtils.isEmpty(macAddress)) {
                    macAddress = com.zenralix.matrix.DeviceUtils.getMacAddress(context, "eth0");
                }
            }
        }
        return macAddress;
    }
}
