/*
 * Removes files and folders from disk. delete(Context, info) deletes an entry's own path and each
 * checked sub-entry's folder, recursing through directories so that children go before their
 * parent. A static block looks up a setPermissions method on android.os.FileUtils by reflection
 * once, when the class is loaded.
 */
package app.clean.model;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import app.click.CacheIndex;

import java.io.File;
import java.lang.reflect.Method;
import java.util.regex.Pattern;

public class FileDeleteUtils {
    private static final Pattern NAME_PATTERN = Pattern.compile("[\\w%+,./=_-]+");
    public static Method setPermissionsMethod;

    static {
        try {
            Class<?> fileUtilsClass = Class.forName("android.os.FileUtils");
            setPermissionsMethod = fileUtilsClass.getMethod("setPermissions", String.class,
                    int.class, int.class, int.class);
            setPermissionsMethod.setAccessible(true);
        } catch (Exception e) {
            // 方法不可用时保持为 null
        }
    }

    /**
     * Deletes one file or an empty folder and returns File.delete's result, which is false for a
     * missing path or for a folder that still has children.
     */
    public static boolean delete(String path) {
        File file = new File(path);
        return file.delete();
    }

    /**
     * Deletes what a scanned entry stands for: its own file (an APK) and each checked folder.
     */
    public static void delete(Context context, GarbageInfoLevelOne info) {
        if (info == null) {
            return;
        }
        if (info.getGarbageCatalog() != null) {
            deleteFile(context, new File(info.getGarbageCatalog()));
        }
        // Unchecked sub-entries, and sub-entries without a folder path, are left on disk.
        for (GarbageInfoLevelTwo sub : info.getSubGarbages()) {
            if (sub.isChecked() && sub.getFilecatalog() != null) {
                deleteFile(context, new File(sub.getFilecatalog()));
            }
        }
    }

    /**
     * A directory goes through deleteDirectory; anything else is deleted only if it exists, and a
     * failed delete is not reported to the caller.
     */
    public static void deleteFile(Context context, File file) {
        if (file.isDirectory()) {
            deleteDirectory(context, file);
        } else {
            if (file.exists()) {
                file.delete();
            }
            if (file.exists() && file.getPath().contains("sdcard1")) {
                if (!TextUtils.isEmpty("")) {
                    CacheIndex.INSTANCE.deleteDocument(file, Uri.parse(""), context);
                }
            }
        }
    }

    public static void deleteDirectory(Context context, File dir) {
        if (dir.exists() && dir.isDirectory()) {
            // listFiles returns null when the folder cannot be read; then only the final delete is
            // tried, and it fails if the folder is not empty.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    deleteFile(context, file);
                }
            }
            // Runs after the children so the folder is empty when it is deleted; any child that
            // survived makes this delete fail without notice.
            dir.delete();
        }
    }
}
