/*
 * Keeps one device-wide random id and the first-open time for the "matrix" preference store, plus
 * the user-agreement and restriction flags read from it. initPreferences must run before any of
 * these values is used, and every getter and setter calls it first. On its first run it reads the
 * id and time from a small file, guarded by a cross-process lock file. If the file is missing or
 * unreadable, it rebuilds them from the store, from older preference files, or from fresh values,
 * and writes the file back. It then copies four boolean flags from the older "matrix_preference"
 * file when the new store lacks them.
 */
package com.zenralix.matrix;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import app.device.ChannelUpdater;

import com.zenralix.mpsp.impl.LockFile;

import app.prefs.AppPrefs;
import com.zenralix.mpsp.impl.MpspPreferences.PrefsStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class MatrixPreferences {

    /**
     * Set by loadFromFile or initPreferences; saveToFile writes it after an 8-byte time, so it
     * must be non-null before saving.
     */
    public static String uniqueId;
    public static PrefsStore preferences;
    /**
     * Zero is treated as "not yet known" by initPreferences, which then replaces it with a stored
     * time or the current time.
     */
    public static long firstOpenTime;
    /**
     * Set only after loading and migration finish, so a thread that sees a non-null store but a
     * false flag still waits on the class lock.
     */
    private static volatile boolean initialized;

    /**
     * Maps the id to a bucket from the remainder of its absolute hash by 100, for example a hash
     * of 12345 gives 45.
     */
    public static int getRandomIdBucket(Context context) {
        // Reads the id from system settings first, so the bucket comes from the same stored string
        // while that setting holds it.
        String randomId = Settings.System.getString(context.getContentResolver(), context.getPackageName() + ".random_id");
        if (TextUtils.isEmpty(randomId)) {
            randomId = getUniqueId(context);
            try {
                // Writing system settings may throw without the needed permission; the failure is
                // ignored and the bucket still comes from the in-process id.
                Settings.System.putString(context.getContentResolver(), context.getPackageName() + ".random_id", randomId);
            } catch (Throwable ignore) {
            }
        }
        return Math.abs(randomId.hashCode()) % 100;
    }

    /**
     * Reading the flag goes through initPreferences, so flags migrated from the older file are
     * already visible here.
     */
    public static boolean isDebugMode(Context context) {
        initPreferences(context);
        return preferences.getBoolean("is_debug_mode", false);
    }

    public static boolean isAndroidIdDisabled(Context context) {
        // An allowed agreement, which includes any app targeting SDK below 23, always turns this
        // restriction off whatever the stored flag says.
        if (isUserAgreementAllowed(context)) {
            return false;
        }
        initPreferences(context);
        return preferences.getBoolean("disable_android_id", false);
    }

    /**
     * Expects the layout written by saveToFile: an 8-byte little-endian time followed by the id
     * bytes in the platform default charset. For a 36-character UUID that is a 44-byte file.
     */
    public static void loadFromFile(File file) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate((int) file.length());
        FileInputStream fis = new FileInputStream(file);
        fis.read(buffer.array());
        fis.close();
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        firstOpenTime = buffer.getLong();
        uniqueId = new String(buffer.array(), 8, buffer.capacity() - 8);
    }

    public static void initPreferences(Context context) {
        // Double-checked locking: the unsynchronised test skips the lock once set up, and the
        // second test stops two threads that both missed it from loading twice.
        if (!initialized || preferences == null) {
            synchronized (MatrixPreferences.class) {
                if (!initialized || preferences == null) {
                    preferences = AppPrefs.getInstance(context).getPrefs("matrix");
                    Map<String, ?> values = preferences.getAll();
                    File metaLockFile = context.getFileStreamPath("matrix_pref.lock");
                    try {
                        // The lock file must exist before LockFile opens it; an error here is
                        // ignored and left to the lock call.
                        metaLockFile.createNewFile();
                    } catch (Throwable ignore) {
                    }
                    File metaFile = context.getFileStreamPath("matrix_pref");
                    // The exclusive lock spans the read, the rebuild and the write of the file, so
                    // two processes cannot each create a different id.
                    LockFile.LockHandle handle = new LockFile(metaLockFile).acquireExclusive();
                    if (metaFile.exists()) {
                        try {
                            loadFromFile(metaFile);
                        } catch (Throwable e) {
                            // A file that cannot be parsed is removed and both values are reset,
                            // so the rebuild below runs.
                            metaFile.delete();
                            uniqueId = null;
                            firstOpenTime = 0;
                        }
                    }
                    // Runs when the file was absent, bad, or held a zero time.
                    if (uniqueId == null || firstOpenTime == 0) {
                        if (values.containsKey("lbe_unique_id")) {
                            // Restore uniqueId from new prefs
                            uniqueId = preferences.getString("lbe_unique_id", null);
                        }
                        else {
                            // Restore uniqueId from old prefs
                            SharedPreferences legacyPrefs = context.getApplicationContext()
                                    .getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS);

                            if (legacyPrefs.contains("lbe_unique_id")) {
                                uniqueId = legacyPrefs.getString("lbe_unique_id", "");
                            }
                        }
                        // Reached when neither store had a non-empty id; a random UUID becomes the
                        // new id.
                        if (TextUtils.isEmpty(uniqueId)) {
                            uniqueId = UUID.randomUUID().toString();
                        }

                        if (values.containsKey("user_first_open_time")) {
                            firstOpenTime = preferences.getLong("user_first_open_time", 0);
                        }
                        else {
                            SharedPreferences omegaPrefs = context.getSharedPreferences("configuration", Context.MODE_MULTI_PROCESS);
                            firstOpenTime = omegaPrefs.getLong("user_first_open_time", 0);
                        }
                        // No stored first-open time anywhere, so the current time is taken as the
                        // first open.
                        if (firstOpenTime == 0) {
                            firstOpenTime = System.currentTimeMillis();
                        }

                        try {
                            // A failed write is ignored; the values stay in memory and the rebuild
                            // is tried again in the next process.
                            saveToFile(metaFile);
                        } catch (Throwable ignore) {
                        }
                    }
                    // The lock is released before migration, since migration only touches
                    // preference stores and not the file.
                    handle.release();
                    // 数据搬运
                    List<String> migrateKeys = new ArrayList<>();
                    SharedPreferences legacyPrefs = context.getApplicationContext()
                            .getSharedPreferences("matrix_preference", Context.MODE_MULTI_PROCESS);
                    // Only keys that exist in the old file and are absent from the new store are
                    // copied, so values already in the new store are never overwritten.
                    if (isMissingFromNewPrefs("user_server_agreement_allowed", legacyPrefs, preferences)) {
                        migrateKeys.add("user_server_agreement_allowed");
                    }
                    if (isMissingFromNewPrefs("strict_verify_mode", legacyPrefs, preferences)) {
                        migrateKeys.add("strict_verify_mode");
                    }
                    if (isMissingFromNewPrefs("disable_android_id", legacyPrefs, preferences)) {
                        migrateKeys.add("disable_android_id");
                    }
                    if (isMissingFromNewPrefs("is_debug_mode", legacyPrefs, preferences)) {
                        migrateKeys.add("is_debug_mode");
                    }

                    if (!migrateKeys.isEmpty()) {
                        PrefsStore.PreferenceEditor editor = preferences.edit();
                        for(String key: migrateKeys) {
                            // The default false is never used, since every key in the list was
                            // found in the old file.
                            editor.putBoolean(key, legacyPrefs.getBoolean(key, false));
                        }
                        editor.apply();
                    }
                    // Set last, after the store, id, time and migrated flags are all in place.
                    initialized = true;
                }
            }
        }
    }

    public static void saveToFile(File file) throws IOException {
        // Uses the platform default charset, matching the decoding in loadFromFile.
        byte[] bytes = uniqueId.getBytes();
        ByteBuffer buffer = ByteBuffer.allocate(8 + bytes.length);
        buffer.order(ByteOrder.LITTLE_ENDIAN);
        buffer.putLong(firstOpenTime);
        buffer.put(bytes);
        FileOutputStream fos = new FileOutputStream(file);
        fos.write(buffer.array());
        fos.close();
    }

    public static void setDebugMode(Context context, boolean debugMode) {
        initPreferences(context);
        preferences.edit().putBoolean("is_debug_mode", debugMode).apply();
    }

    /**
     * Passes a tag string naming this call and the flag to ChannelUpdater before saving. Both
     * restriction flags are cleared even when granted is false, so revoking consent leaves them
     * off.
     */
    public static void setPermissionGranted(Context context, boolean granted) {
        ChannelUpdater.update(context, "MatrixPreferencesUtil.setPermissionGranted:" + granted);
        initPreferences(context);
        preferences.edit()
                .putBoolean("user_server_agreement_allowed", granted)
                .putBoolean("strict_verify_mode", false) // 取消限制
                .putBoolean("disable_android_id", false) // 取消限制
                .apply();
    }

    /**
     * Key present in the old store and absent from the new one; used to decide which flags to
     * copy.
     */
    public static boolean isMissingFromNewPrefs(String key, SharedPreferences oldPrefs, SharedPreferences newPrefs) {
        return oldPrefs.contains(key) && !newPrefs.contains(key);
    }

    public static long getFirstOpenTime(Context context) {
        initPreferences(context);
        return firstOpenTime;
    }

    public static boolean isStrictVerifyMode(Context context) {
        if (isUserAgreementAllowed(context)) {
            return false;
        }
        initPreferences(context);
        return preferences.getBoolean("strict_verify_mode", false);
    }

    public static String getUniqueId(Context context) {
        initPreferences(context);
        return uniqueId;
    }

    /**
     * Apps targeting SDK below 23 count as allowed without touching any preference store.
     */
    public static boolean isUserAgreementAllowed(Context context) {
        if (context.getApplicationContext().getApplicationInfo().targetSdkVersion < 23) {
            return true;
        }
        initPreferences(context);
        return preferences.getBoolean("user_server_agreement_allowed", false);
    }

}
