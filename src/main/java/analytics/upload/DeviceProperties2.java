/*
 * Builds the "#"-prefixed property maps added to events: fixed device and app details that the
 * dispatcher collects once, and language, network, zone and carrier values that are gathered on
 * each call.
 */
package analytics.upload;

import android.content.Context;
import android.os.Build;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import com.zenralix.matrix.MatrixPreferences;

public class DeviceProperties2
{
    /**
     * Once read, the carrier stays cached for the process; while strict verify mode is on it is
     * not read and stays null.
     */
    public static String carrier;

    public static Map<String, Object> getNetworkProperties(Context ctx)
    {
        Map<String, Object> properties = new HashMap();
        properties.put("#system_language", DeviceInfo.getLanguage2());
        properties.put("#network_type", DeviceInfo.getNetworkType(ctx));
        // Taken from the current time and the default zone on every call, not cached.
        properties.put("#zone_offset", DeviceInfo.getTimezoneOffsetHours(new Date().getTime(), TimeZone.getDefault()));
        if ((carrier == null) && (!MatrixPreferences.isStrictVerifyMode(ctx)))
        {
            carrier = DeviceInfo.getCarrierName(ctx);
        }
        properties.put("#carrier", carrier);
        return properties;
    }

    public static Map<String, Object> getStaticProperties(Context ctx)
    {
        Map<String, Object> properties = new HashMap();
        properties.put("#os", "Android");
        properties.put("#bundle_id", DeviceInfo.getProcessName(ctx));
        properties.put("#os_version", Build.VERSION.RELEASE);
        properties.put("#manufacturer", Build.MANUFACTURER);
        properties.put("#device_model", Build.MODEL);
        int[] wh = DeviceInfo.getScreenSize(ctx);
        // The helper's array is read as width at index 0 and height at index 1.
        properties.put("#screen_width", wh[0]);
        properties.put("#screen_height", wh[1]);
        properties.put("#app_version", DeviceInfo.getVersionName(ctx));
        return properties;
    }
}
