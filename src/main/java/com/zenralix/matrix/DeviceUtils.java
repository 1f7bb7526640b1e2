/*
 * Static helpers that read device, telephony, network and window information and apply status-bar
 * insets to views. Most identifier readers (IMEI, operator, MAC, cell location, user agent) first
 * check MatrixPreferences.isStrictVerifyMode and return an empty or placeholder value when it is
 * set, then check any runtime permission they need. They swallow exceptions, so callers get a
 * value rather than an error. The status-bar helpers go through getStatusBarHeight, which calls
 * readStatusBarHeight on API 19 and up, which falls back to dpToPx. Network type uses a
 * capabilities-based path on API 23+ and drops to a NetworkInfo-based legacy path otherwise.
 */
package com.zenralix.matrix;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.provider.Settings;
import android.telephony.CellLocation;
import android.telephony.TelephonyManager;
import android.telephony.cdma.CdmaCellLocation;
import android.telephony.gsm.GsmCellLocation;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.PermissionChecker;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import remote.ChannelReporter;

/**
 * Stateless: every member is static and reads current system state on each call, so nothing is
 * cached here.
 */
public class DeviceUtils {

    /**
     * 判断设备上是否有电话模块
     *
     * @param context {@link Context}
     * @return 1: 有 2: 没有
     */
    public static int getTelephonyState(Context context) {
        int ret = 0;
        try {
            // The primary answer comes from the package manager's telephony feature flag: 1 when
            // present, 2 when absent.
            ret = context.getApplicationContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY) ? 1 : 2;
        } catch (Exception e) {
            e.printStackTrace();
            // If the feature lookup throws, the presence of a TelephonyManager service object
            // decides instead; an exception thrown here is not caught and reaches the caller.
            ret = ((TelephonyManager) (context.getSystemService(Context.TELEPHONY_SERVICE))) != null ? 1 : 2;
        }
        return ret;
    }

    /**
     * Reads the status bar height from the system resources.
     *
     * @see #getStatusBarHeight(Context)
     */
    public static int readStatusBarHeight(Context context) {
        // A null context yields 0 without touching resources.
        if (context == null) {
            return 0;
        }
        Resources resources = context.getResources();
        // Looks up the framework's own dimen resource by name; getIdentifier returns 0 for an
        // unknown name, which the next check treats as missing.
        final int resourceId = resources.getIdentifier(
                "status_bar_height",
                "dimen",
                "android");
        int result = resourceId > 0
                ? resources.getDimensionPixelSize(resourceId) : 0;
        // Fallback when the resource is absent or sized 0 is 25dp, e.g. at density 3.0: 3.0*25+0.5
        // = 75.5, truncated to 75px.
        if (result == 0) {
            result = DeviceUtils.dpToPx(context, 25);
        }
        return result;
    }

    /**
     * Raw pixel width from the context's display metrics, with no dp conversion.
     */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Sets all four paddings, so any left, right or bottom padding the view had is replaced by 0.
     */
    public static void applyStatusBarPadding(View bar) {
        int height = getStatusBarHeight(bar.getContext());
        bar.setPadding(0, height, 0, 0);
    }

    /**
     * The view's layout params must be MarginLayoutParams or the cast throws ClassCastException;
     * with accumulate true, calling this twice adds the status-bar height twice.
     */
    public static void applyStatusBarMargin(View bar, boolean accumulate) {
        int height = getStatusBarHeight(bar.getContext());
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) bar.getLayoutParams();
        if (accumulate) {
            marginLayoutParams.topMargin += height;
        } else {
            marginLayoutParams.topMargin = height;
        }
        // Reassigning the params is what makes the view re-layout with the new margin.
        bar.setLayoutParams(marginLayoutParams);
    }

    /**
     * Assigns rather than adds, so repeated calls leave the same margin.
     */
    public static void applyStatusBarMarginDefault(View bar) {
        applyStatusBarMargin(bar, false);
    }

    public static int dpToPx(Context context, int dp) {
        // Adding 0.5 before the int cast rounds positive values to nearest: density 2.625 and 10dp
        // gives 26.25 + 0.5 = 26.75, cast to 26.
        return (int) (context.getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    public static int getStatusBarHeight(Context ctx) {
        int result = 0;
        // Below API 19 the height is reported as 0, so the padding and margin helpers apply no top
        // offset there.
        if (Build.VERSION.SDK_INT >= 19) {
            result = readStatusBarHeight(ctx);
        }
        return result;
    }

    /* don't need permissions */
    public static String getAndroidId(Context ctx) {
        String id = null;

        if (!MatrixPreferences.isAndroidIdDisabled(ctx)) {
            try {
                id = Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
                // Ignore exception
            }

            // Entered when the secure lookup threw or gave null or empty; the retry uses the
            // ANDROID_ID key name against Settings.System.
            if (TextUtils.isEmpty(id)) {
                // Fall back to the system settings table.
                try {
                    id = Settings.System.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
                } catch (Exception e) {
                    // Ignore exception
                }
            }
        }

        return TextUtils.isEmpty(id) ? "" : id;
    }

    public static String getImei(Context ctx) {
        // Two gates return "" before the telephony service is touched: strict verify mode, then
        // READ_PHONE_STATE not granted.
        if (MatrixPreferences.isStrictVerifyMode(ctx)) {
            return "";
        }
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return "";
        }

        // tm is not null-checked; a null service makes each slot call throw, and the per-slot
        // catch swallows it, so the result is "".
        TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
        List<String> imeiList = new ArrayList<String>();
        // Slots 0 through 9 are probed; slots with no value or that throw are skipped.
        int SIM_MAX = 10;
        for (int i = 0; i < SIM_MAX; ++i) {
            try {
                String imei = null;
                // getImei(int) exists from API 26; below that this pass adds nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    imei = tm.getImei(i);
                }
                if (!TextUtils.isEmpty(imei)) {
                    if (!imeiList.contains(imei)) {
                        imeiList.add(imei);
                    }
                }
            } catch (Exception e) {
            }
        }
        // The second pass adds getDeviceId(slot) values from API 23, skipping ones already
        // collected, so an ID returned by both calls appears once and the IMEI-pass entries keep
        // the front positions.
        for (int i = 0; i < SIM_MAX; ++i) {
            try {
                String gsmID = null;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    gsmID = tm.getDeviceId(i);
                }
                if (!TextUtils.isEmpty(gsmID)) {
                    if (!imeiList.contains(gsmID)) {
                        imeiList.add(gsmID);
                    }
                }
            } catch (Exception exp) {
            }
        }

        // Joined in insertion order with commas, e.g. two distinct IDs A and B give "A,B"; an
        // empty list gives "".
        return TextUtils.join(",", imeiList);
    }

    /**
     * Returns 2 in strict verify mode or without a TelephonyManager; otherwise state 1
     * (SIM_STATE_ABSENT) gives 2 and any other state gives 1.
     */
    public static int getSimState(Context context) {
        if (MatrixPreferences.isStrictVerifyMode(context)) {
            return 2;
        }
        TelephonyManager tm = (TelephonyManager) context.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);

        if (null != tm) {
            return tm.getSimState() == 1 ? 2 : 1;
        }

        return 2;
    }

    public static String getNetworkOperator(Context ctx) {
        if (MatrixPreferences.isStrictVerifyMode(ctx)) {
            return "";
        }
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(ctx, Manifest.permission.READ_PHONE_STATE) != 0) {
            return "";
        }
        try {
            String operatorName = "";
            TelephonyManager tm = (TelephonyManager) ctx.getSystemService(Context.TELEPHONY_SERVICE);
            if (null != tm) {
                // A null service leaves the initial "", so the method returns "" rather than null
                // in that case.
                operatorName = tm.getNetworkOperator();
            }
            return operatorName;
        } catch (Exception e) {
            return "";
        }
    }

    public static boolean isNetworkConnected(Context context) {
        if (context == null) {
            return false;
        }
        try {
            ConnectivityManager mgr = (ConnectivityManager)
                    context.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (mgr == null) {
                return false;
            }
            NetworkInfo info = mgr.getActiveNetworkInfo();
            // Uses the NetworkInfo API, where "connecting" also counts, so true can come before
            // the network carries traffic.
            return (info != null && info.isConnectedOrConnecting());
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * With mainNic null the first enumerated interface is used; otherwise names are compared
     * ignoring case.
     */
    public static String getMacAddress(Context ctx, String mainNic) {
        if (MatrixPreferences.isStrictVerifyMode(ctx)) {
            return "";
        }
        try {
            List<NetworkInterface> interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            for (NetworkInterface nif : interfaces) {
                if (mainNic != null && !nif.getName().equalsIgnoreCase(mainNic)) {
                    continue;
                }

                byte[] macBytes = nif.getHardwareAddress();
                // The first matching interface decides: if it has no hardware address the method
                // returns "" instead of trying later interfaces.
                if (macBytes == null) {
                    return "";
                }

                StringBuilder res1 = new StringBuilder();
                for (byte b : macBytes) {
                    // Each byte becomes two uppercase hex digits plus a colon; the formatter
                    // prints a negative byte as its unsigned value.
                    res1.append(String.format("%02X:", b));
                }

                // Drops the trailing colon, e.g. three bytes give "0A:1B:2C".
                if (res1.length() > 0) {
                    res1.deleteCharAt(res1.length() - 1);
                }
                return res1.toString();
            }
        } catch (Exception ex) {
            // ignore
        }
        // Also reached when no interface matches mainNic or enumeration throws.
        return "";
    }

    public static String getCellLocation(Context ctx) {
        if (MatrixPreferences.isStrictVerifyMode(ctx)) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) ctx.getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) {
            return "";
        }
        try {
            // Without ACCESS_FINE_LOCATION, control falls through to the final "".
            int permissions = PermissionChecker.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION);
            if (permissions == PermissionChecker.PERMISSION_GRANTED) {
                if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_CDMA) {
                    // The cast follows the reported phone type; if the object has another class,
                    // the ClassCastException is caught and "" is returned.
                    CdmaCellLocation cellLocation = (CdmaCellLocation) tm.getCellLocation();
                    if (cellLocation != null) {
                        return "CDMA: [" +
                                "mBaseStationId: " + cellLocation.getBaseStationId() +
                                ", mBaseStationLatitude: " + cellLocation.getBaseStationLatitude() +
                                ", mBaseStationLongitude: " + cellLocation.getBaseStationLongitude() +
                                ", mSystemId: " + cellLocation.getSystemId() +
                                ", mNetworkId: " + cellLocation.getNetworkId() +
                                "]";
                    }
                } else if (tm.getPhoneType() == TelephonyManager.PHONE_TYPE_GSM) {
                    GsmCellLocation cellLocation = (GsmCellLocation) tm.getCellLocation();
                    if (cellLocation != null) {
                        return "GSM: [" +
                                "mLac: " + cellLocation.getLac() +
                                ", mCid: " + cellLocation.getCid() +
                                ", mPsc: " + cellLocation.getPsc() +
                                "]";
                    }
                } else {
                    // Other phone types use the location object's own toString format.
                    CellLocation cellLocation = tm.getCellLocation();
                    if (cellLocation != null) {
                        return cellLocation.toString();
                    }
                }
            }
        } catch (Exception ex) {
            // ignore
        }
        return "";
    }

    public static NetworkType getNetworkTypeLegacy(@NonNull Context context) {
        ConnectivityManager conMan = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == conMan) {
            return NetworkType.NONE;
        }
        NetworkInfo netInfo = conMan.getActiveNetworkInfo();
        if (null == netInfo) {
            return NetworkType.NONE;
        }
        int type = netInfo.getType();
        // Only TYPE_WIFI and TYPE_MOBILE are mapped; every other type reports NONE.
        if (type == ConnectivityManager.TYPE_WIFI) {
            return NetworkType.WIFI;
        } else if (type == ConnectivityManager.TYPE_MOBILE) {
            return NetworkType.CELLULAR;
        } else {
            return NetworkType.NONE;
        }
    }

    public static NetworkType getNetworkType(@NonNull Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (null == connectivityManager) {
            return NetworkType.NONE;
        }
        // API 23+ reads the active network's capabilities; a missing network or capabilities
        // object gives NONE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            try {
                if (null == connectivityManager.getActiveNetwork()) {
                    return NetworkType.NONE;
                }
                NetworkCapabilities nc = connectivityManager.getNetworkCapabilities(connectivityManager.getActiveNetwork());
                if (nc == null) {
                    return NetworkType.NONE;
                }
                // Cellular is tested before Wi-Fi, so a network with both transports reports
                // CELLULAR.
                if (nc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                    return NetworkType.CELLULAR;
                } else if (nc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                    return NetworkType.WIFI;
                } else {
                    return NetworkType.NONE;
                }
            } catch (NoSuchMethodError e) {
                e.printStackTrace();
                return getNetworkTypeLegacy(context);
            }
        } else {
            return getNetworkTypeLegacy(context);
        }
    }

    public static String getUserAgent(Context context) {
        if (MatrixPreferences.isStrictVerifyMode(context)) {
            // The literal "malformed" is returned in strict verify mode and when reading the
            // WebView default agent throws.
            return "malformed";
        }
        try {
            return WebSettings.getDefaultUserAgent(context);
        } catch (Exception e) {
            return "malformed";
        }
    }

    public static String fetchRemoteId(Context context) {
        String ret = "";
        try {
            // Blocks for up to the 5000 ms given to ChannelReporter; any exception yields "", and
            // a non-null result's value is returned as it is.
            ChannelReporter.RequestResult result = new ChannelReporter(context, 5000, TimeUnit.MILLISECONDS).fetch();
            if (null != result) {
                ret = result.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
        return ret;
    }

    /**
     * HeaderInfoCache stores the ordinal (WIFI 0, CELLULAR 1, NONE 2), so reordering the constants
     * changes the reported numbers.
     */
    public enum NetworkType {
        WIFI,
        CELLULAR,
        NONE,
        ;
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) {
            return false;
        }
        if (activity.isFinishing()) {
            return false;
        }
        // Below API 17 isDestroyed is unavailable, so a non-finishing activity counts as alive.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1 || !activity.isDestroyed();
    }

    public static void setLightStatusBar(@NonNull Activity activity, boolean lightStatusBar) {
        try {
            // Below API 23 nothing changes.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                View decor = activity.getWindow().getDecorView();
                if (lightStatusBar) {
                    // Light mode adds LIGHT_STATUS_BAR; both branches keep LAYOUT_FULLSCREEN, and
                    // each call replaces all earlier system UI flags rather than merging.
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                } else {
                    decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                }
            }
        } catch (Exception ignored) {
        }
    }

}
