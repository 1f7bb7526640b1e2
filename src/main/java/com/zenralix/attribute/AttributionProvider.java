/*
 * Collects device identifiers, asks a server for the install's attribution, saves the answer with
 * the identifiers to the "attribute_helper" store and reports it to an AttributionListener. State
 * changes run as messages on a main-looper Handler, while blocking work (OAID and GAID lookups,
 * the HTTP call) runs on a single-thread executor that posts a message back, so a cycle goes
 * ON_INIT, startFetchIds, COLLECT_IDS, REQUEST_ATTRIBUTE, then ATTRIBUTE_RESULT or RETRY.
 * pendingUpdate marks a cycle in flight and nextUpdate queues a request arriving meanwhile; each
 * step checks nextUpdate and restarts when set.
 */
package com.zenralix.attribute;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.device.PhoneIdentifiers;
import app.device.ThreadUtils;

import com.zenralix.attribute.nano.AttributeProto$AttributeRequest;
import com.zenralix.attribute.nano.AttributeProto$AttributeResponse;
import com.zenralix.matrix.DeviceUtils;
import com.zenralix.matrix.MatrixPreferences;
import com.zenralix.matrix.ProtoHttpClient;
import com.zenralix.mpsp.impl.LockFile;

import remote.ChannelReporter;
import remote.IdFetcher;
import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

import java.io.File;
import java.lang.reflect.Field;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 采集设备ID并向服务端请求归因结果，结果保存到本地并通知监听器。
 * 1.请求在单线程中执行，并通过文件锁保证同一时刻只有一个请求。
 * 2.已有非自然量结果且设备ID未变化时，距上次请求不足1小时则不再请求。
 * 3.请求失败时按指数间隔重试，无网络时等待网络恢复后再请求。
 */

public class AttributionProvider {

    // 1小时
    public static final long UPDATE_INTERVAL_MILLIS = TimeUnit.HOURS.toMillis(1);

    /**
     * Set once by init; forceUpdate reads it without locking and does nothing while it is null.
     */
    public static AttributionProvider instance;

    public static synchronized void init(@NonNull Context context, @Nullable AttributionListener listener,
                                         String baseUrl) {
        // Later calls are ignored even with another listener or URL; the application context is
        // stored rather than the caller's.
        if (instance == null) {
            instance = new AttributionProvider(context.getApplicationContext(), listener, baseUrl);
        }
    }

    /**
     * 已初始化时强制重新请求归因
     */
    public static void forceUpdate() {
        AttributionProvider provider = instance;
        if (provider != null) {
            // arg1 = 1 makes the handler call requestUpdate(true), starting a FORCE_UPDATE cycle
            // that bypasses the one-hour limit in collectIds.
            provider.handler.obtainMessage(MSG_ON_INIT, 1, 0).sendToTarget();
        }
    }

    public final Context context;
    public final AttributionListener listener;
    public final String baseUrl;
    public final PrefsStore prefs;
    public final IdsInfo deviceIds;
    /**
     * Replaced only on the main thread by handleResult, which compares each new result against it.
     */
    public AttributionHelper.Attribute attribute;
    public final ExecutorService executor;
    public final LockFile fileLock;

    public AttributionProvider(@NonNull Context context, @Nullable AttributionListener listener, String baseUrl) {
        this.context = context;
        this.listener = listener;
        this.baseUrl = baseUrl;
        prefs = AppPrefs.getInstance(context).getPrefs("attribute_helper");
        // Must run after prefs is assigned and before IdsInfo and Attribute read from it, so data
        // still in the legacy file is visible.
        initPrefs();
        resetRetry();
        deviceIds = new IdsInfo();
        attribute = new AttributionHelper.Attribute(prefs);
        // Core 0, max 1, unbounded queue: tasks run one after another on at most one thread, which
        // exits once the queue is empty.
        executor = new ThreadPoolExecutor(0,
                1,
                0,
                TimeUnit.NANOSECONDS,
                new LinkedBlockingQueue<Runnable>());
        // Created up front so LockFile has a file to lock; creation failure is ignored here.
        File lockFile = context.getFileStreamPath("attribution.lock");
        if (!lockFile.exists()) {
            try {
                lockFile.createNewFile();
            } catch (Throwable ignored) {
            }
        }
        fileLock = new LockFile(lockFile);
        // A saved result is reported immediately, but posted so the callback runs on the main
        // thread after construction rather than inside init.
        if (attribute.hasMediaSource() && listener != null) {
            handler.post(() -> notifyListener(listener));
        }
        // arg1 is 0 here, so the first cycle is routine.
        handler.sendEmptyMessage(MSG_ON_INIT);
    }

    private void notifyListener(@NonNull final AttributionListener listener){
        listener.onAttribution(attribute);
    }

    @NonNull
    public static String getImei(@NonNull Context context) {
        // Empty in strict verify mode, when READ_PHONE_STATE is not granted on target SDK 23+, or
        // when the lookup throws.
        if (MatrixPreferences.isStrictVerifyMode(context)) {
            return "";
        }
        try {
            if (context.getApplicationInfo().targetSdkVersion >= Build.VERSION_CODES.M) {
                if (context.checkCallingOrSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                    return "";
                }
            }
            String imei = PhoneIdentifiers.getPhoneIdList(context);
            return imei;
        } catch (Exception e) {
            return "";
        }
    }

    @NonNull
    public static String getOaid(@NonNull Context context) {
        // startFetchIds calls this on the executor; any exception leaves the empty string.
        ThreadUtils.assertBackgroundThread();
        String oaid = "";
        try {
            ChannelReporter reporter = new ChannelReporter(context, 5000, TimeUnit.MILLISECONDS);
            ChannelReporter.RequestResult result = reporter.fetch();
            if (result != null) {
                oaid = result.getValue();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }

    @SuppressLint("HardwareIds")
    @NonNull
    public static String getAndroidId(@NonNull Context context) {
        // Falls back from the secure setting to the same key in the system table, then to
        // Build.SERIAL by reflection; a final null becomes "", so the result is never null.
        if (MatrixPreferences.isAndroidIdDisabled(context)) {
            return "";
        }
        String androidId = null;
        try {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
        }
        if (TextUtils.isEmpty(androidId)) {
            try {
                androidId = Settings.System.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(androidId)) {
            try {
                Field ANDROID_ID = Build.class.getDeclaredField("SERIAL");
                ANDROID_ID.setAccessible(true);
                androidId = (String) ANDROID_ID.get(null);
            } catch (Exception e) {
            }
        }
        if (androidId == null) {
            androidId = "";
        }
        return androidId;
    }

    @NonNull
    public static String getGaid(@NonNull Context context) {
        // Runs on the executor like getOaid; any exception leaves the empty string.
        ThreadUtils.assertBackgroundThread();
        String gaid = "";
        try {
            gaid = IdFetcher.fetch(context, 5000).getId();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return gaid;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    private static final int MSG_COLLECT_IDS = 1;
    private static final int MSG_REQUEST_ATTRIBUTE = 2;
    private static final int MSG_ON_NETWORK_RESTORED = 3;
    private static final int MSG_ATTRIBUTE_RESULT = 4;
    private static final int MSG_RETRY = 5;
    private static final int MSG_ON_INIT = 6;

    /**
     * Because this runs on the main looper, every state field below is read and written on the
     * main thread; background tasks only post here.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_ON_INIT:
                    requestUpdate(msg.arg1 != 0);
                    break;
                case MSG_COLLECT_IDS:
                    collectIds();
                    break;
                case MSG_REQUEST_ATTRIBUTE:
                    requestAttribution();
                    break;
                case MSG_ON_NETWORK_RESTORED:
                    onNetworkRestored();
                    break;
                case MSG_ATTRIBUTE_RESULT:
                    // obj is null when the server answered with a continue status.
                    handleResult((AttributionHelper.Attribute) msg.obj);
                    break;
                case MSG_RETRY:
                    scheduleRetry();
                    break;
            }
        }
    };
    /**
     * FORCE_UPDATE wins over ROUTINE_UPDATE when requests are merged; IDLE means no cycle or
     * nothing queued.
     */
    public enum UpdateType {
        IDLE,
        ROUTINE_UPDATE,
        FORCE_UPDATE,
    }

    public static class IdsInfo {
        public String gaid;
        public String androidId;
        public String imei;
        public String oaid;


        public IdsInfo() {
        }

        /**
         * Missing keys become null, not "", so a store that never held ids is not equal to freshly
         * collected empty-string ids.
         */
        public IdsInfo(PrefsStore prefs) {
            gaid = prefs.getString("gaid", null);
            androidId = prefs.getString("android_id", null);
            imei = prefs.getString("imei", null);
            oaid = prefs.getString("oaid", null);
        }

        @Override
        public boolean equals(@Nullable Object o) {
            if (this == o) return true;
            if (o == null || IdsInfo.class != o.getClass()) return false;
            IdsInfo idsInfo = (IdsInfo) o;
            return Objects.equals(gaid, idsInfo.gaid) &&
                    Objects.equals(androidId, idsInfo.androidId) &&
                    Objects.equals(imei, idsInfo.imei) &&
                    Objects.equals(oaid, idsInfo.oaid);
        }

        @NonNull
        @Override
        public String toString() {
            return "IdsInfo{" +
                    "gaid='" + gaid + '\'' +
                    ", androidId='" + androidId + '\'' +
                    ", imei='" + imei + '\'' +
                    ", oaid='" + oaid + '\'' +
                    '}';
        }

        /**
         * Treats null and "" alike, unlike equals.
         */
        public boolean isEmpty() {
            return TextUtils.isEmpty(gaid)
                    && TextUtils.isEmpty(androidId)
                    && TextUtils.isEmpty(imei)
                    && TextUtils.isEmpty(oaid);
        }
    }

    public UpdateType nextUpdate = UpdateType.IDLE;
    public UpdateType pendingUpdate = UpdateType.IDLE;
    public final NetworkReceiver networkReceiver = new NetworkReceiver();
    /**
     * While true, requestAttribution returns early so the receiver is not registered twice.
     */
    public boolean receiverRegistered;

    /**
     * retryCount counts failures in the current cycle; retryDelayMillis holds the last delay and
     * is 1000 after resetRetry.
     */
    public int retryCount;
    public long retryDelayMillis;

    public final void initPrefs() {
        // Copies only into an empty store, so existing entries are never overwritten.
        if (prefs.getAll().isEmpty()) {
            prefs.copyFrom(context.getSharedPreferences("attribute_helper", Context.MODE_MULTI_PROCESS));
        }
    }

    public final void resetRetry() {
        retryCount = 0;
        retryDelayMillis = 1000L;
    }

    public final void startFetchIds(boolean checkLimit) {
        // Set before submitting so a requestUpdate arriving during the fetch is queued in
        // nextUpdate instead of starting a second cycle.
        pendingUpdate = checkLimit ? UpdateType.FORCE_UPDATE : UpdateType.ROUTINE_UPDATE;
        executor.submit(new Runnable() {
            @Override
            public void run() {
                // Both lookups assert a background thread, so they run here; androidId and imei
                // are filled later on the main thread in collectIds.
                deviceIds.oaid = getOaid(context);
                deviceIds.gaid = getGaid(context);
                handler.sendEmptyMessage(MSG_COLLECT_IDS);
            }
        });
    }

    public final AttributeProto$AttributeRequest buildRequest(Context context, IdsInfo deviceIds) {
        ThreadUtils.assertBackgroundThread();
        AttributeProto$AttributeRequest req = new AttributeProto$AttributeRequest();
        req.androidId = deviceIds.androidId;//安卓的id
        req.gaid = deviceIds.gaid;//goole的id
        req.oaid = deviceIds.oaid;//oaid
        req.imei = deviceIds.imei;//imei
        // First install means lastUpdateTime equals firstInstallTime; if package info can't be
        // read the flag is false and the time is 0.
        req.firstInstall = isFirstInstall(context);//true：首次安装，false：覆盖安装
        req.firstInstallTime = String.valueOf(getFirstInstallTime(context));//首次安装的时间
        req.userAgent = DeviceUtils.getUserAgent(context);
        req.httpAgent = System.getProperty("http.agent");
        return req;
    }

    public final void collectIds() {
        // A newer request arrived during the fetch, so these ids are dropped and a fresh cycle
        // starts.
        if (nextUpdate != UpdateType.IDLE) {
            restartUpdate();
            return;
        }
        deviceIds.androidId = getAndroidId(context);
        deviceIds.imei = getImei(context);
        IdsInfo prevIds;
        long minUpdateInterval;
        new StringBuilder()
                .append("handleCollectIds: ")
                .append(deviceIds.toString());

        // minUpdateInterval ms，更新时间间隔
        prevIds = new IdsInfo(prefs);
        // The one-hour limit applies only to a routine cycle with a saved non-organic result,
        // unchanged ids and at least one non-empty id; an organic result or a changed GAID
        // requests at once.
        if (pendingUpdate != UpdateType.FORCE_UPDATE
                && attribute.hasMediaSource() && !attribute.isOrganic()
                && deviceIds.equals(prevIds)
                && (!prevIds.isEmpty() || !deviceIds.isEmpty())) {
            minUpdateInterval = UPDATE_INTERVAL_MILLIS;
        } else {
            minUpdateInterval = 0;
        }
        long currentTimeMillis = System.currentTimeMillis();
        long updateTimeLimit = prefs.getLong("previous_update_time", 0) + minUpdateInterval;
        // Skips when now lies in [saved time, saved time + 1h]. Example: saved 10:00, now 10:30
        // gives limit 11:00, so no request; a saved time later than now fails the second check and
        // a request goes out.
        if (minUpdateInterval != 0
                && updateTimeLimit >= currentTimeMillis
                && updateTimeLimit - currentTimeMillis <= UPDATE_INTERVAL_MILLIS) {
            // The cycle ends here without calling the listener.
            pendingUpdate = UpdateType.IDLE;
            resetRetry();
        } else {
            handler.sendEmptyMessage(MSG_REQUEST_ATTRIBUTE);
        }
    }

    public final void restartUpdate() {
        // A force request in either slot keeps the restarted cycle forced.
        boolean checkLimit = nextUpdate == UpdateType.FORCE_UPDATE || pendingUpdate == UpdateType.FORCE_UPDATE;
        nextUpdate = pendingUpdate = UpdateType.IDLE;
        resetRetry();
        startFetchIds(checkLimit);
    }

    public final void requestUpdate(boolean checkLimit) {
        // During a cycle the request is only recorded, merged so an earlier force request isn't
        // downgraded.
        if (pendingUpdate != UpdateType.IDLE) {
            nextUpdate = (checkLimit || nextUpdate == UpdateType.FORCE_UPDATE)
                    ? UpdateType.FORCE_UPDATE : UpdateType.ROUTINE_UPDATE;
        } else {
            startFetchIds(checkLimit);
        }
    }

    public final void onNetworkRestored() {
        // onReceive already unregistered the receiver, so only the flag is cleared before
        // retrying.
        receiverRegistered = false;
        requestAttribution();
    }

    public final void scheduleRetry() {
        if (nextUpdate != UpdateType.IDLE) {
            restartUpdate();
            return;
        }
        // Failures 1 to 4 wait 2, 4, 8 and 16 s; the fifth ends the cycle and calls onFailure, so
        // at most five requests per cycle.
        retryCount += 1;
        // 最多尝试5次，之后回调失败
        if (retryCount >= 5) {
            pendingUpdate = UpdateType.IDLE;
            resetRetry();
            new StringBuilder().append("AttributionFailure, ids: ")
                    .append(deviceIds.toString());
            if (listener != null) {
                listener.onFailure();
            }
            return;
        }

        // 2^retryCount seconds, e.g. retryCount 3 gives 8000 ms.
        retryDelayMillis = (long) Math.pow(2, retryCount) * 1000L;
        handler.sendEmptyMessageDelayed(MSG_REQUEST_ATTRIBUTE, retryDelayMillis);
    }

    public class NetworkReceiver extends BroadcastReceiver {
        public NetworkReceiver() {

        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver stays registered until a broadcast finds the network connected.
            if (isNetworkConnected(context)) {
                context.unregisterReceiver(this);
                handler.sendEmptyMessage(MSG_ON_NETWORK_RESTORED);
            }
        }
    }

    public final void requestAttribution() {
        if (nextUpdate != UpdateType.IDLE) {
            restartUpdate();
            return;
        }
        // A waiting receiver will resume through onNetworkRestored.
        if (receiverRegistered) {
            return;
        }
        if (isNetworkConnected(context)) {
            executor.submit(new Runnable() {
                @Override
                public void run() {
                    // Held for the whole HTTP call and released in finally.
                    LockFile.LockHandle handle = fileLock.acquireExclusive();
                    AttributeProto$AttributeRequest request = buildRequest(context, deviceIds);
                    try {
                        ProtoHttpClient.HttpProtoResult rst = ProtoHttpClient.postProtoChecked(context, baseUrl, request, AttributeProto$AttributeResponse.class);
                        if (rst.isSuccess()) {
                            AttributeProto$AttributeResponse response = (AttributeProto$AttributeResponse) rst.getResult();
                            AttributionHelper.Attribute attr = new AttributionHelper.Attribute();
                            attr.mediaSource = response.mediaSource;
                            attr.clickTime = response.clickTime;
                            attr.installTime = response.installTime;
                            attr.adSiteId = response.adSiteId;
                            attr.adPlanId = response.adPlanId;
                            attr.adCampaignId = response.adCampaignId;
                            attr.adCreativeId = response.adCreativeId;
                            attr.mtParams = response.mtParams;
                            // A JSONException from put is caught below and leads to a retry.
                            if (null != response.extra){
                                for (AttributeProto$AttributeResponse.ExtraEntry entry : response.extra) {
                                    attr.extraInfo.put(entry.key, entry.value);
                                }
                            }
                            handler.obtainMessage(MSG_ATTRIBUTE_RESULT, attr).sendToTarget();
                        } else {
                            // Continue is handled as a result without attribution: ids and time
                            // are saved, nothing is reported.
                            if (rst.isContinue()) {
                                handler.obtainMessage(MSG_ATTRIBUTE_RESULT, null).sendToTarget();
                            } else {
                                // Thrown so server failures share the retry path in the catch with
                                // network errors.
                                throw new Exception("Server Return Failure");
                            }
                        }
                    } catch (Throwable e) {
                        handler.sendEmptyMessage(MSG_RETRY);
                    } finally {
                        handle.release();
                    }
                }
            });
        } else {
            registerNetworkReceiver();
        }
    }

    public final void registerNetworkReceiver() {
        receiverRegistered = true;
        IntentFilter intentFilter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(networkReceiver, intentFilter);
    }

    public final void handleResult(@Nullable AttributionHelper.Attribute attr) {
        // Ids and previous_update_time are saved for every result, null included, so the one-hour
        // window in collectIds counts from here.
        pendingUpdate = UpdateType.IDLE;
        resetRetry();
        PrefsStore.Editor editor = prefs.edit();
        editor.putString("gaid", deviceIds.gaid)
                .putString("android_id", deviceIds.androidId)
                .putString("imei", deviceIds.imei)
                .putString("oaid", deviceIds.oaid)
                .putLong("previous_update_time", System.currentTimeMillis());
        // Fields are overwritten and the listener called only for a result with a media source
        // that differs from the current one.
        boolean notify = false;
        //此处加一个if判断，不满足条件的，不保存
        if (attr != null && attr.hasMediaSource() && !attr.equals(attribute)) {
            new StringBuilder().append("AttributeSuccess, ids: ")
                    .append(deviceIds.toString())
                    .append(" attribute: ")
                    .append(attr.toString());

            notify = true;
            attribute = attr;
            editor.putString("media_source", attr.mediaSource)
                    .putString("click_time", attr.clickTime)
                    .putString("install_time", attr.installTime)
                    .putString("ad_site_id", attr.adSiteId)
                    .putString("ad_plan_id", attr.adPlanId)
                    .putString("ad_campaign_id", attr.adCampaignId)
                    .putString("ad_creative_id",attr.adCreativeId)
                    .putString("extra_info",attr.extraInfo.toString())
                    .putString("mt_Params",attr.mtParams);
        }
        editor.apply();
        if (notify && listener != null) {
            listener.onAttribution(attribute);
        }
        // A request that arrived during this cycle starts a new one now.
        if (nextUpdate != UpdateType.IDLE) {
            restartUpdate();
        }
    }

    /**
     * 应用第一次安装时间
     *
     * @param context
     * @return 安装时间
     */
    public final long getFirstInstallTime(Context context) {
        // Returns 0 when package info can't be read.
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            return packageInfo.firstInstallTime;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 应用是首次安装 / 覆盖安装
     *
     * @param context
     * @return true：首次安装  false：覆盖安装
     */
    public final boolean isFirstInstall(Context context) {
        boolean firstInstall = false;
        try {
            String packageName = context.getPackageName();
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            // Equal times mean no update since installation.
            if (packageInfo.lastUpdateTime == packageInfo.firstInstallTime) {
                //表示应用是首次安装
                firstInstall = true;
            } else {
                //表示应用是覆盖安装
                firstInstall = false;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return firstInstall;
    }
}
