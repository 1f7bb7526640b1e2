/*
 * Static helpers that read device and app facts from Android system services: carrier, process
 * name, screen size, network type, language, time zone offset, Android ID and version name. Most
 * of them wrap their system calls in try blocks and return a fallback instead of throwing, such as
 * an empty string, "NULL", a zeroed array or null. getScreenSize relies on getScreenWidth and
 * getScreenHeight to swap the raw display axes by rotation. getNetworkType hands off to
 * getMobileNetworkGeneration once Wi-Fi is ruled out.
 */
package analytics.upload;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.LocaleList;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

/**
 * Holds no state; every member is a static method, so callers never need an instance.
 */
public class DeviceInfo {

    /**
     * 获取运营商名称
     *
     * @param context
     * @return 运营商名称，获取失败返回空
     */
    public static String getCarrierName(Context context) {
        // Keyed by the MCC+MNC string that getSimOperator returns, and rebuilt as an anonymous
        // HashMap subclass on every call.
        Map<String, String> carrierNames = new HashMap<String, String>() {
            {
                put("46000", "中国移动");
                put("46002", "中国移动");
                put("46007", "中国移动");
                put("46008", "中国移动");
                put("46001", "中国联通");
                put("46006", "中国联通");
                put("46009", "中国联通");
                put("46003", "中国电信");
                put("46005", "中国电信");
                put("46011", "中国电信");
                put("46004", "中国卫通");
                put("46020", "中国铁通");
            }
        };
        // Devices without telephony skip straight to the empty-string result.
        if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
            try {
                TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                String operator = telephonyManager.getSimOperator();
                // A code found in the map wins over the SIM's own name; an empty or unknown code
                // falls through to getSimOperatorName.
                if (!TextUtils.isEmpty(operator) && carrierNames.containsKey(operator)) {
                    return carrierNames.get(operator);
                }

                String carrierName = telephonyManager.getSimOperatorName();
                if (!TextUtils.isEmpty(carrierName)) {
                    return carrierName;
                }
            } catch (Exception e) {
                // Any failure here, for example a null TelephonyManager, is logged and ends in the
                // empty string.
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * 获取当前的进程名
     */
    @SuppressWarnings("unused")
    public static String getProcessName(Context context) {
        // API 28 and up ask Application directly with no try block; older versions search the
        // running processes for this pid.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        } else {
            try {
                int pid = android.os.Process.myPid();
                ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
                if (manager == null) {
                    return "";
                }

                // getRunningAppProcesses can return null; with no list or no matching pid the
                // method falls through to the empty string.
                List<ActivityManager.RunningAppProcessInfo> processInfos = manager.getRunningAppProcesses();
                if (processInfos != null) {
                    for (ActivityManager.RunningAppProcessInfo processInfo : processInfos) {
                        if (processInfo != null && processInfo.pid == pid) {
                            return processInfo.processName;
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return "";
        }
    }

    /**
     * 获取屏幕高宽
     *
     * @param context 上下文
     * @return 屏幕高宽
     */
    public static int[] getScreenSize(Context context) {
        try {
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

            // Rotation is read here so the raw size can be mapped onto width and height by
            // getScreenWidth and getScreenHeight.
            Display display = wm.getDefaultDisplay();
            int rotation = display.getRotation();
            int widthPixels;
            int heightPixels;

            Point point = new Point();
            // API 17+ uses getRealSize, which includes system decoration areas; API 13 to 16 use
            // getSize; older versions use getWidth and getHeight.
            if (Build.VERSION.SDK_INT >= 17) {
                display.getRealSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            } else if (Build.VERSION.SDK_INT >= 13) {
                display.getSize(point);
                widthPixels = point.x;
                heightPixels = point.y;
            } else {
                widthPixels = display.getWidth();
                heightPixels = display.getHeight();
            }

            // Index 0 is width and index 1 is height after the rotation swap; for example,
            // rotation 90 with a raw 2340x1080 gives {1080, 2340}.
            int[] size = new int[2];
            size[0] = getScreenWidth(rotation, widthPixels, heightPixels);
            size[1] = getScreenHeight(rotation, widthPixels, heightPixels);
            return size;
        } catch (Exception e) {
            // 获取宽高失败的情况下改用 DisplayMetrics
            int[] size = new int[2];
            // This fallback applies no rotation swap, and if resources are null the result stays
            // {0, 0}.
            if (context.getResources() != null) {
                DisplayMetrics dm = context.getResources().getDisplayMetrics();
                size[0] = dm.widthPixels;
                size[1] = dm.heightPixels;
            }
            return size;
        }
    }

    public static String getNetworkType(Context context) {
        try {
            // Without ACCESS_NETWORK_STATE the result is "NULL", so no connectivity query is made.
            if (context.checkPermission(Manifest.permission.ACCESS_NETWORK_STATE,
                    android.os.Process.myPid(), android.os.Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
                return "NULL";
            }
            ConnectivityManager conn = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (conn != null) {
                // Wi-Fi that is connected or still connecting takes priority over any mobile
                // generation.
                NetworkInfo networkInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
                if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
                    return "WIFI";
                }
            }

            // conn may be null here; getMobileNetworkGeneration then skips its ConnectivityManager
            // fallback.
            TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            return getMobileNetworkGeneration(context, manager, conn);
        } catch (Exception ignore) {
        }
        return "NULL";
    }

    /**
     * Returns only the language part of the first preferred locale on API 24+, otherwise of the
     * default locale; for example, zh-CN gives "zh".
     */
    public static String getLanguage2() {
        final Locale primary;
        if (Build.VERSION.SDK_INT >= 24) {
            LocaleList localeList = LocaleList.getDefault();
            primary = localeList.get(0);
        } else {
            primary = Locale.getDefault();
        }
        return primary.getLanguage();
    }

    /**
     * 获取时区信息
     *
     * @param time     时间
     * @param timeZone 时区
     * @return 时区
     */
    public static double getTimezoneOffsetHours(long time, TimeZone timeZone) {
        TimeZone zone = timeZone;
        if (zone == null) {
            zone = TimeZone.getDefault();
        }
        // getOffset includes daylight saving at the given instant; dividing milliseconds by
        // 3,600,000 gives fractional hours, so 19,800,000 ms becomes 5.5.
        return (double) zone.getOffset(time) / (double) (60 * 60 * 1000);
    }

    /**
     * Finds a raw network type from TelephonyManager, falls back to the active network's subtype
     * when that is unknown, then buckets it into "2G" to "5G" or "NULL".
     */
    public static String getMobileNetworkGeneration(Context context, TelephonyManager manager, ConnectivityManager conn) {
        int networkType = TelephonyManager.NETWORK_TYPE_UNKNOWN;
        if (manager != null) {
            // On API 30+ getDataNetworkType is called only with READ_PHONE_STATE or carrier
            // privileges; otherwise getNetworkType is tried, and an exception leaves the type
            // unknown.
            if (Build.VERSION.SDK_INT >= 30 && (context.checkPermission(Manifest.permission.READ_PHONE_STATE,
                    android.os.Process.myPid(), android.os.Process.myUid()) == PackageManager.PERMISSION_GRANTED
                    || manager.hasCarrierPrivileges())) {
                networkType = manager.getDataNetworkType();
            } else {
                try {
                    networkType = manager.getNetworkType();
                } catch (Exception e) {
                    // ignore
                }
            }
        }
        // The active network's subtype uses the same TelephonyManager type numbers for mobile
        // connections, so the switch below applies to either source.
        if (networkType == TelephonyManager.NETWORK_TYPE_UNKNOWN && conn != null) {
            NetworkInfo info = conn.getActiveNetworkInfo();
            if (info != null) {
                networkType = info.getSubtype();
            }
        }

        switch (networkType) {
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
                return "2G";
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
                return "3G";
            case TelephonyManager.NETWORK_TYPE_IWLAN:
            case TelephonyManager.NETWORK_TYPE_LTE:
            case 19: // LTE_CA（隐藏常量）
                return "4G";
            case TelephonyManager.NETWORK_TYPE_NR:
                return "5G";
            // NETWORK_TYPE_UNKNOWN and any unlisted type give "NULL", the same value
            // getNetworkType returns on failure.
            default:
                return "NULL";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        String androidId = "";
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception ignored) {
        }

        // An empty or failed Secure lookup is retried through Settings.System with the same key;
        // if both yield nothing, the result can be empty or null.
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception ignored) {
            }
        }

        return androidId;
    }

    @Nullable
    public static String getVersionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Any Throwable, including NameNotFoundException, makes the method return null.
            return info.versionName;
        } catch (Throwable ignore) {
        }
        return null;
    }

    public static int getScreenHeight(int rotation, int widthPixels, int heightPixels) {
        // At 0 or 180 degrees the display axes are used as they are; at 90 or 270 width and height
        // swap.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return heightPixels;
        }
        return widthPixels;
    }

    public static int getScreenWidth(int rotation, int widthPixels, int heightPixels) {
        // Mirror of getScreenHeight, returning the other axis for the same rotation.
        if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) {
            return widthPixels;
        }
        return heightPixels;
    }
}
