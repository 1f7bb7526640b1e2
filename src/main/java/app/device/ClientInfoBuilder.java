/*
 * Builds ClientInfo and DeviceInfo protobuf messages, mostly from values cached in
 * HeaderInfoCache, plus a few read live from DeviceUtils, MacAddressProvider and the SDK level.
 * String values pass through nullToEmpty so those fields never hold null, while values assigned
 * without it are copied as returned. The static extras map is shared with ChannelSaver, which
 * writes key_channel into it, while buildDeviceInfo reads key_distinct_id from it.
 */
package app.device;

import android.content.Context;
import android.os.Build;

import com.zenralix.matrix.DeviceUtils;
import com.zenralix.matrix.HeaderInfoCache;
import com.zenralix.matrix.nano.MatrixProto$ClientInfo;
import com.zenralix.matrix.nano.MatrixProto$DeviceInfo;

import java.util.HashMap;
import java.util.Map;

public class ClientInfoBuilder {
    /**
     * Static and mutable, so any caller can add entries; a value stored under key_distinct_id must
     * be a String, or the cast in buildDeviceInfo throws ClassCastException.
     */
    public static final Map<String, Object> extras = new HashMap<>();

    public static MatrixProto$ClientInfo buildClientInfo(Context context) {
        // Runs ChannelUpdater's debug-mode check before any field is filled; nothing here uses its
        // outcome.
        ChannelUpdater.update(context, "BasicInfoUtils.buildClientInfo Try to getPkgName");
        MatrixProto$ClientInfo clientInfo = new MatrixProto$ClientInfo();
        HeaderInfoCache headerInfoCache = HeaderInfoCache.getInstance(context);
        clientInfo.source = nullToEmpty(headerInfoCache.getChannel());
        clientInfo.versionCode = headerInfoCache.getVersionCode();
        clientInfo.name = nullToEmpty(headerInfoCache.getPackageName());
        clientInfo.channel = nullToEmpty(headerInfoCache.getVersionName());
        clientInfo.timestamp = headerInfoCache.getTimestamp();
        return clientInfo;
    }

    public static MatrixProto$DeviceInfo buildDeviceInfo(Context context) {
        MatrixProto$DeviceInfo deviceInfo = new MatrixProto$DeviceInfo();
        HeaderInfoCache headerInfoCache = HeaderInfoCache.getInstance(context);
        deviceInfo.deviceId = nullToEmpty(headerInfoCache.getProtocolVersion());
        deviceInfo.manufacturer = nullToEmpty(headerInfoCache.getOsVersion());
        deviceInfo.buildId = nullToEmpty(headerInfoCache.getAndroidId());
        deviceInfo.sdkLevel = headerInfoCache.getSimState();
        deviceInfo.hardware = nullToEmpty(headerInfoCache.getImei());
        deviceInfo.androidId = nullToEmpty(headerInfoCache.getNetworkOperator());
        deviceInfo.osVersion = headerInfoCache.getNetworkType();
        deviceInfo.model = nullToEmpty(headerInfoCache.getManufacturer());
        deviceInfo.brand = nullToEmpty(headerInfoCache.getModel());
        deviceInfo.product = nullToEmpty(headerInfoCache.getProduct());
        deviceInfo.bootloader = nullToEmpty(headerInfoCache.getBrand());
        deviceInfo.board = nullToEmpty(headerInfoCache.getFingerprint());
        deviceInfo.screenDensity = headerInfoCache.getScreenWidth();
        deviceInfo.cpuCount = headerInfoCache.getScreenHeight();
        deviceInfo.timezone = headerInfoCache.getSerialNumber();
        // The cached MAC lookup can come back empty, for example when strict verify mode kept the
        // lookup from running, and is then stored as "".
        deviceInfo.display = nullToEmpty(MacAddressProvider.getMacAddress(context));
        // SDK_INT becomes its decimal text, so level 30 is stored as "30"; valueOf never yields
        // null here.
        deviceInfo.fingerprint = nullToEmpty(String.valueOf(Build.VERSION.SDK_INT));
        deviceInfo.serialNumber = nullToEmpty(headerInfoCache.getRemoteId());
        deviceInfo.radioVersion = nullToEmpty(DeviceUtils.getUserAgent(context));
        deviceInfo.networkType = DeviceUtils.getTelephonyState(context);
        deviceInfo.simState = DeviceUtils.getSimState(context);
        Object obj = extras.get("key_distinct_id");
        // A missing key yields the empty string rather than null, matching the treatment of the
        // other string fields.
        if (obj != null) {
            deviceInfo.locale = (String) obj;
        } else {
            deviceInfo.locale = "";
        }
        return deviceInfo;
    }

    /**
     * Returns the argument itself when non-null and "" for null.
     */
    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
