/*
 * Settings a tracker is set up with: app id, a server URL ending in "/", channel, build type,
 * enabled flag, active alarm interval, package version data and a distinct user id. The
 * constructor fills the version fields from PackageManager and restores a saved identify id from
 * per-app SharedPreferences. getDistinctId later resolves and caches an id if none was stored.
 * Setters return this so calls can be chained after create.
 */
package app.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenralix.matrix.MatrixPreferences;

import analytics.upload.DeviceInfo;

import java.util.concurrent.TimeUnit;

public final class TrackerConfiguration {

    /**
     * Two hours, i.e. 7,200,000 ms, copied into activeAlarmIntervalMs by the constructor.
     */
    public static final long DEFAULT_ACTIVE_ALARM_INTERVAL_MS = TimeUnit.HOURS.toMillis(2);

    @NonNull
    public final String appId;
    @NonNull
    public final Context context;
    /**
     * 服务器地址
     */
    public String serverUrl;

    /**
     * 渠道号
     */
    public String channel;

    /**
     * 是否开启SDK
     */
    public boolean enabled;

    /**
     * Decides whether getDistinctId tries the Android ID before the MatrixPreferences unique id.
     */
    public final DistinctIdType distinctIdType;

    /**
     * 编译方式
     */
    public String buildType;

    /**
     * 版本名称
     */
    public String versionName;

    /**
     * 版本号
     */
    public int versionCode;

    /**
     * targetSdk
     */
    public int targetSdk;

    /**
     * 活跃定时器间隔（毫秒），默认值为2小时
     */
    public long activeAlarmIntervalMs;

    /**
     * Cached distinct id: null until restored from preferences or resolved by getDistinctId, with
     * an empty stored value turned into null.
     */
    public String identifyId;

    @NonNull
    public static TrackerConfiguration create(Context context, @NonNull String appId, @NonNull String serverUrl, DistinctIdType idType) {
        return new TrackerConfiguration(context, appId, serverUrl, idType);
    }

    public TrackerConfiguration(Context context, @NonNull String appId, @NonNull String serverUrl, DistinctIdType idType) {
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext == null ? context : applicationContext;//避免application为null问题
        this.appId = appId;
        this.distinctIdType = idType;
        this.activeAlarmIntervalMs = DEFAULT_ACTIVE_ALARM_INTERVAL_MS;
        // Tracking starts disabled until setEnabled(true) is called.
        this.enabled = false;

        // Goes through setServerUrl so the stored URL ends with "/"; a null serverUrl throws here.
        setServerUrl(serverUrl);

        // If the package lookup fails, versionName stays null and the int fields stay 0, and
        // construction continues.
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            this.versionName = packageInfo.versionName;
            this.versionCode = packageInfo.versionCode;
            this.targetSdk = packageInfo.applicationInfo.targetSdkVersion;
        } catch (Exception e) {
            // ignore
            e.printStackTrace();
        }
        // File name is a fixed prefix plus the app id with spaces removed, so app id "my app" uses
        // prefix + "myapp"; the id is read from key "identifyID".
        SharedPreferences sp = context.getSharedPreferences("com.thinkingdata.analyse" + appId.replace(" ", ""), Context.MODE_PRIVATE | Context.MODE_MULTI_PROCESS);
        try {
            identifyId = sp.getString("identifyID", null);
        } catch (Throwable ignored) {
        }

        if (TextUtils.isEmpty(identifyId)) {
            identifyId = null;
        }
    }

    @Override
    @NonNull
    public String toString() {
        return "TrackerConfiguration{" +
                "appId='" + appId + '\'' +
                ", serverURL='" + serverUrl + '\'' +
                ", channel='" + channel + '\'' +
                ", distinctIdType=" + distinctIdType +
                ", buildType='" + buildType + '\'' +
                ", versionName='" + versionName + '\'' +
                ", versionCode=" + versionCode +
                ", targetSdk=" + targetSdk +
                ", activeAlarmIntervalMS=" + activeAlarmIntervalMs +
                '}';
    }

    //get
    @NonNull
    public String getAppId() {
        return appId;
    }

    public String getBuildType() {
        return buildType;
    }

    public String getChannel() {
        return channel;
    }


    public int getTargetSdk() {
        return targetSdk;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public boolean isEnabled() {
        return enabled;
    }

    //set
    public TrackerConfiguration setActiveAlarmInterval(long interval, @NonNull TimeUnit unit) {
        // The interval is converted once to milliseconds, so 30 MINUTES becomes 1,800,000.
        this.activeAlarmIntervalMs = unit.toMillis(interval);
        return this;
    }

    public TrackerConfiguration setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public TrackerConfiguration setBuildType(String buildType) {
        this.buildType = buildType;
        return this;
    }

    /**
     * 获取DistinctId:
     * 获取的ID可能有:手动setID, iDentify之后的id, AndroidId类型id:
     *
     * @return 用户ID
     */
    public String getDistinctId() {
        // Order is cached id, then the Android ID for ANDROID_ID, then
        // MatrixPreferences.getUniqueId if still empty. Any result, even an empty string, is kept
        // in identifyId and returned by later calls, but is not saved back to preferences.
        if (identifyId != null) {
            return identifyId;
        }
        if (distinctIdType == DistinctIdType.ANDROID_ID) {
            identifyId = DeviceInfo.getAndroidId(context);
        }
        if (TextUtils.isEmpty(identifyId)) {
            identifyId = MatrixPreferences.getUniqueId(context);
        }
        return identifyId;
    }

    public TrackerConfiguration setChannel(String channel) {
        this.channel = channel;
        return this;
    }

    public long getActiveAlarmInterval() {
        return activeAlarmIntervalMs;
    }

    public final void setServerUrl(String serverUrl) {
        // Appends a slash only when one is missing, so "x" becomes "x/" and "x/" is kept; a null
        // argument throws NullPointerException.
        if (serverUrl.endsWith("/")) {
            this.serverUrl = serverUrl;
        } else {
            this.serverUrl = serverUrl + "/";
        }
    }

    public String getServerUrl() {
        return serverUrl;
    }

    /**
     * Each constant carries an int code so it can be stored as a number and read back with
     * valueOf(int).
     */
    public enum DistinctIdType {
        /*
         * Android ID
         */
        ANDROID_ID(1),

        /*
         * commonly a UUID
         */
        UUID(2);


        public final int value;

        DistinctIdType(int value) {
            this.value = value;
        }

        public static DistinctIdType valueOf(int value) {
            // Unknown codes fall back to ANDROID_ID, so valueOf(3) returns ANDROID_ID.
            DistinctIdType result = ANDROID_ID;
            for (DistinctIdType type : DistinctIdType.values()) {
                if (type.value == value) {
                    result = type;
                    break;
                }
            }
            return result;
        }
    }
}
