/*
 * Builds, once, a snapshot of device and app header fields from Build constants, DeviceUtils,
 * MatrixPreferences, package info and remote lookups, then serves it. A process-wide singleton
 * holds the application context. The first read of any field calls getCachedInfo, which under a
 * lock runs ChannelUpdater.update and then buildCachedInfo; later reads reuse that HeaderInfo.
 * Building makes blocking remote calls, and fetchRemoteId calls
 * ThreadUtils.assertBackgroundThread, so the first read happens on that call path. Some HeaderInfo
 * getters refill empty fields on read instead of relying on the snapshot.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import app.device.ChannelUpdater;
import app.device.ClientInfoBuilder;
import app.device.ThreadUtils;
import remote.ChannelReporter;
import remote.IdFetcher;

/**
 * 缓存 HeaderInfo，以及处理 HeaderInfo 字段的生成细节
 */
public class HeaderInfoCache {

    /**
     * Set by getInstance; it is public and writable, so assigning it directly replaces the shared
     * cache for every caller.
     */
    public static HeaderInfoCache instance;
    public Context appContext;
    public HeaderInfo info;

    public HeaderInfoCache(Context context) {
        // Keeps the application context, so the singleton does not hold on to an Activity passed
        // in by a caller.
        this.appContext = context.getApplicationContext();
    }

    public static HeaderInfoCache getInstance(Context context) {
        // Double-checked locking: only the context from the first successful call is kept, and
        // later calls ignore their argument.
        if (null == instance) {
            synchronized (HeaderInfoCache.class) {
                if (null == instance) {
                    instance = new HeaderInfoCache(context);
                }
            }
        }
        return instance;
    }

    /**
     * Static accessor the inner HeaderInfo uses to reach the outer cache's context.
     */
    public static Context getAppContext(HeaderInfoCache cache) {
        return cache.appContext;
    }

    /**
     * Each forwarding getter builds the snapshot on first use, so whichever getter runs first pays
     * the full build cost, remote lookups included.
     */
    public String getBrand() {
        return getCachedInfo().getBrand();
    }

    public String getAndroidId() {
        return getCachedInfo().getAndroidId();
    }

    public String getFingerprint() {
        return getCachedInfo().getFingerprint();
    }

    public long getTimestamp() {
        return getCachedInfo().getTimestamp();
    }

    public int getScreenHeight() {
        return getCachedInfo().getScreenHeight();
    }

    public String getImei() {
        return getCachedInfo().getImei();
    }

    public String getModel() {
        return getCachedInfo().getModel();
    }

    public int getNetworkType() {
        return getCachedInfo().getNetworkType();
    }

    public String getRemoteId() {
        return getCachedInfo().getRemoteId();
    }

    public String getProtocolVersion() {
        return getCachedInfo().getProtocolVersion();
    }

    public String getOsVersion() {
        return getCachedInfo().getOsVersion();
    }

    public String getPackageName() {
        return getCachedInfo().getPackageName();
    }

    public String getProduct() {
        return getCachedInfo().getProduct();
    }

    public String getNetworkOperator() {
        return getCachedInfo().getNetworkOperator();
    }

    public String getSerialNumber() {
        return getCachedInfo().getSerialNumber();
    }

    public int getSimState() {
        return getCachedInfo().getSimState();
    }

    public String getManufacturer() {
        return getCachedInfo().getManufacturer();
    }

    public int getVersionCode() {
        return getCachedInfo().getVersionCode();
    }

    public String getVersionName() {
        return getCachedInfo().getVersionName();
    }

    public String getChannel() {
        return getCachedInfo().getChannel();
    }

    public int getScreenWidth() {
        return getCachedInfo().getScreenWidth();
    }

    @NonNull
    public static String fetchRemoteId(@NonNull Context context) {
        // Same 5000 ms ChannelReporter lookup as DeviceUtils.fetchRemoteId, preceded by the thread
        // assertion.
        ThreadUtils.assertBackgroundThread();

        String ret = "";
        try {
            ChannelReporter.RequestResult result = new ChannelReporter(context, 5000, TimeUnit.MILLISECONDS).fetch();
            if (null != result) {
                ret = result.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    @NonNull
    public static String fetchIdentifier(@NonNull Context context) {
        String id = "";
        try {
            // IdFetcher is given 5000 as its limit; any exception, including a null result, leaves
            // "".
            id = IdFetcher.fetch(context, 5000).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    public final String orEmpty(String string) {
        // Maps both null and empty to "".
        return TextUtils.isEmpty(string) ? "" : string;
    }

    public final HeaderInfo getCachedInfo() {
        // Double-checked under this instance's lock; nothing in this class clears info, so the
        // snapshot lasts as long as the singleton.
        if (null == info) {
            synchronized (this) {
                if (null == info) {
                    // Runs once per successful build; if buildCachedInfo throws, info stays null
                    // and the next read retries both steps.
                    ChannelUpdater.update(appContext, "HeaderInfoCache.getCachedInfo Try to buildCachedInfo");
                    info = buildCachedInfo(appContext);
                }
            }
        }
        return info;
    }

    public final HeaderInfo buildCachedInfo(Context context) {
        HeaderInfo headerInfo = new HeaderInfo();

        // Protocol version is fixed at "1".
        headerInfo.setProtocolVersion("1");
        headerInfo.setOsVersion(Build.VERSION.RELEASE);
        // Stored as the enum ordinal: WIFI 0, CELLULAR 1, NONE 2.
        headerInfo.setNetworkType(DeviceUtils.getNetworkType(context).ordinal());
        String manufacturer = Build.MANUFACTURER;
        headerInfo.setManufacturer(manufacturer);
        headerInfo.setModel(Build.MODEL);
        headerInfo.setProduct(Build.PRODUCT);
        headerInfo.setFingerprint(Build.FINGERPRINT);
        headerInfo.setSdkInt(Build.VERSION.SDK_INT);
        headerInfo.setBrand(Build.BRAND);
        // Blocking remote lookups start here; each is limited by the 5000 its callee is given.
        headerInfo.setRemoteId(HeaderInfoCache.fetchRemoteId(context));
        headerInfo.setUserAgent(DeviceUtils.getUserAgent(context));
        headerInfo.setScreenWidth(DeviceUtils.getScreenWidth(context));
        headerInfo.setScreenHeight(DeviceUtils.getScreenHeight(context));
        // The MAC address slot is fed by fetchIdentifier, not by DeviceUtils.getMacAddress.
        headerInfo.setMacAddress(HeaderInfoCache.fetchIdentifier(context));
        headerInfo.setSerialNumber(MatrixPreferences.getUniqueId(context));
        headerInfo.setPackageName(context.getPackageName());
        // Skipped in strict verify mode; those fields stay null, and their lazy getters call
        // DeviceUtils again, which returns "" in that mode.
        if (!MatrixPreferences.isStrictVerifyMode(context)) {
            headerInfo.setNetworkOperator(DeviceUtils.getNetworkOperator(context));
            headerInfo.setImei(orEmpty(DeviceUtils.getImei(context)));
        }
        // When disabled, androidId stays null, and getAndroidId keeps returning null because it
        // checks the same flag.
        if (!MatrixPreferences.isAndroidIdDisabled(context)) {
            headerInfo.setAndroidId(DeviceUtils.getAndroidId(context));
        }
        // The simState field holds MatrixPreferences.getRandomIdBucket, not
        // DeviceUtils.getSimState.
        headerInfo.setSimState(MatrixPreferences.getRandomIdBucket(context));
        try {
            // Flag 0 requests basic package info; a failure leaves versionCode 0 and versionName
            // null.
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            headerInfo.setVersionCode(packageInfo.versionCode);
            headerInfo.setVersionName(packageInfo.versionName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String channel;
        // Falls back to "A0" when ClientInfoBuilder.extras has no key_channel; a value that is not
        // a String throws ClassCastException out of the build.
        Object obj = ClientInfoBuilder.extras.get("key_channel");
        if (null == obj) {
            channel = "A0";
        } else {
            channel = (String) obj;
        }
        headerInfo.setChannel(channel);
        // timestamp comes from MatrixPreferences.getFirstOpenTime.
        headerInfo.setTimestamp(MatrixPreferences.getFirstOpenTime(context));
        return headerInfo;
    }

    /**
     * Non-static inner class, so its lazy getters reach the outer cache's context through
     * HeaderInfoCache.this; fields are public and reads and writes are not synchronized.
     */
    public class HeaderInfo {
        public String networkOperator;
        public String serialNumber;
        public int versionCode;
        public String versionName;
        public String brand;
        public String model;
        public String osVersion;
        public String androidId;
        public String fingerprint;
        public String manufacturer;
        public int networkType;
        public String remoteId;
        public String protocolVersion;
        public String product;
        public String packageName;
        public String imei;
        public int screenHeight;
        public int screenWidth;
        /**
         * -1 marks a value not yet set; getSimState treats any negative value as missing.
         */
        public int simState = -1;
        public String channel;
        public long timestamp;

        public String getNetworkOperator() {
            // Null or empty triggers a fresh DeviceUtils lookup whose result is stored, so an
            // empty answer is retried on every read.
            if (TextUtils.isEmpty(networkOperator)) {
                networkOperator = DeviceUtils.getNetworkOperator(getAppContext(HeaderInfoCache.this));
            }
            return networkOperator;
        }

        public void setNetworkOperator(String networkOperator) {
            this.networkOperator = networkOperator;
        }

        public String getSerialNumber() {
            return serialNumber;
        }

        public void setSerialNumber(String serialNumber) {
            this.serialNumber = serialNumber;
        }

        public String getAndroidId() {
            // Only null triggers the lookup, so a stored "" is kept as it is.
            if (null == androidId && !MatrixPreferences.isAndroidIdDisabled(getAppContext(HeaderInfoCache.this))) {
                androidId = DeviceUtils.getAndroidId(getAppContext(HeaderInfoCache.this));
            }
            return androidId;
        }

        public void setAndroidId(String androidId) {
            this.androidId = androidId;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public String getBrand() {
            return brand;
        }

        public void setBrand(String brand) {
            this.brand = brand;
        }

        public String getModel() {
            return model;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public String getOsVersion() {
            return osVersion;
        }

        public void setOsVersion(String osVersion) {
            this.osVersion = osVersion;
        }

        public String getProduct() {
            return product;
        }

        public void setProduct(String product) {
            this.product = product;
        }

        public String getFingerprint() {
            return fingerprint;
        }

        public void setFingerprint(String fingerprint) {
            this.fingerprint = fingerprint;
        }

        public String getManufacturer() {
            return manufacturer;
        }

        public void setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
        }

        public int getNetworkType() {
            return networkType;
        }

        public void setNetworkType(int networkType) {
            this.networkType = networkType;
        }

        public String getRemoteId() {
            return remoteId;
        }

        public void setRemoteId(String remoteId) {
            this.remoteId = remoteId;
        }

        public int getSimState() {
            // A negative value is replaced with getRandomIdBucket and stored, so later reads
            // return it directly.
            if (simState < 0) {
                simState = MatrixPreferences.getRandomIdBucket(getAppContext(HeaderInfoCache.this));
            }
            return simState;
        }

        public void setSimState(int simState) {
            this.simState = simState;
        }

        public String getImei() {
            // Null or empty triggers DeviceUtils.getImei again on each read until a non-empty
            // value is stored.
            if (TextUtils.isEmpty(imei)) {
                imei = DeviceUtils.getImei(getAppContext(HeaderInfoCache.this));
            }
            return imei;
        }

        public void setImei(String imei) {
            this.imei = imei;
        }

        public int getScreenHeight() {
            return screenHeight;
        }

        public void setScreenHeight(int screenHeight) {
            this.screenHeight = screenHeight;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getProtocolVersion() {
            return protocolVersion;
        }

        public void setProtocolVersion(String protocolVersion) {
            this.protocolVersion = protocolVersion;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public long getTimestamp() {
            return timestamp;
        }

        public void setTimestamp(long timestamp) {
            this.timestamp = timestamp;
        }

        public int getScreenWidth() {
            return screenWidth;
        }

        public void setScreenWidth(int screenWidth) {
            this.screenWidth = screenWidth;
        }

        public void setUserAgent(String userAgent) {
            // ignore
        }

        public void setSdkInt(int sdkInt) {
            // ignore
        }

        public void setMacAddress(String macAddress) {
            // ignore
        }
    }
}
