/*
 * Gives read access to a prebuilt SQLite file of known garbage paths. Companion.createInstance
 * copies the file from the app assets when it is missing or its stored version is older than the
 * current one, then keeps a single helper in the static instance field; get() and
 * getOrCreateInstance() both go through it. queryAppInfos and queryPathInfos each read a whole
 * table into a list. getPathsForPackage groups the path rows by package into an in-memory map on
 * first use and, while that map is not empty, answers later calls from it.
 */
package app.clean.model;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.bootstrap.AppBootstrap;
import app.click.PathEntry;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class GarbageDatabase extends SQLiteOpenHelper {
    public static final GarbageDatabase.Companion Companion = new GarbageDatabase.Companion((DefaultConstructorMarker) null);
    /**
     * Set by createInstance on its first call; later calls return it.
     */
    public static GarbageDatabase instance;
    // 按包名分组的路径信息，首次查询时填充
    public final Lazy<Map<String, List<GarbagePathInfo>>> packagePathMap$delegate;

    /**
     * Used both as the file name passed to the helper and in getDatabasePath, so the copied file
     * is the one the helper opens.
     */
    private static final String DB_NAME = "garbage_paths";
    /**
     * Compared with the version stored in shared preferences; a stored value below this makes the
     * asset be copied again on the first access in a process.
     */
    private static final int CURRENT_DATABASE_VERSION = 1;
    private static final String APP_INFO_TABLE = "app_info_clean";

    private static final String PATH_INFO_TABLE = "file_path_info_clean";

    /**
     * Does not open the database; the path map starts empty and only getPathsForPackage fills it.
     */
    public GarbageDatabase(Context context) {
        super(context, DB_NAME, (SQLiteDatabase.CursorFactory) null, 1);
        this.packagePathMap$delegate = LazyKt.lazy(() -> new LinkedHashMap<String, List<GarbagePathInfo>>());
    }

    public static final GarbageDatabase getInstance() {
        return instance;
    }

    /**
     * Creates the helper on first use, which may copy the asset file, so the first call does disk
     * work.
     */
    public static GarbageDatabase get() {
        return Companion.getOrCreateInstance();
    }

    public void onCreate(SQLiteDatabase database) {
    }

    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    /**
     * Reads every row of the app table. A failed query prints its stack trace and returns an empty
     * list. A failure while reading rows closes the cursor and returns the rows read so far, but
     * an Error still propagates.
     */
    public final List<GarbageAppInfo> queryAppInfos() {
        List<GarbageAppInfo> appInfos = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();

        Cursor cursor;
        try {
            cursor = database.query(APP_INFO_TABLE, (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
        } catch (Exception e) {
            e.printStackTrace();
            return appInfos;
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    GarbageAppInfo appInfo = new GarbageAppInfo((String) null, 0L, (String) null, 7, (DefaultConstructorMarker) null);
                    // Each row gets a fresh object; the id column is read with getInt and widened
                    // to long.
                    long id = (long) cursor.getInt(cursor.getColumnIndex("id"));
                    appInfo.setId(id);
                    appInfo.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
                    appInfo.setAppName(cursor.getString(cursor.getColumnIndex("appName")));
                    appInfos.add(appInfo);
                } while (cursor.moveToNext());
            }
        } catch (Throwable cause) {
            try {
                CloseableKt.closeFinally(cursor, cause);
                throw cause;
            } catch (Exception e) {
                e.printStackTrace();
                return appInfos;
            }
        }
        // Closes the cursor on the normal path; a failure to close is only printed.
        try {
            CloseableKt.closeFinally(cursor, (Throwable) null);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appInfos;
    }

    /**
     * Synchronized so that two threads cannot fill the map at once. The map is filled from
     * queryPathInfos only while it is empty, so a table with no usable rows is queried again on
     * every call. Rows with a null package are skipped, and rows that share a package go into one
     * list in cursor order: for example, rows (a, p1), (b, p2), (a, p3) give a with [p1, p3] and b
     * with [p2].
     */
    public final synchronized List<GarbagePathInfo> getPathsForPackage(String packageName) {
        if (this.getPackagePathMap().isEmpty()) {
            Iterator i = this.queryPathInfos().iterator();
            while (i.hasNext()) {
                GarbagePathInfo pathInfo = (GarbagePathInfo) i.next();
                String packageNameKey = pathInfo.getPackageName();
                if (packageNameKey != null) {
                    List<GarbagePathInfo> pathList = (List) this.getPackagePathMap().get(packageNameKey);
                    if (pathList == null) {
                        pathList = new ArrayList();
                        this.getPackagePathMap().put(packageNameKey, pathList);
                    }
                    pathList.add(pathInfo);
                }
            }
        }
        // Returns null for a package with no rows; otherwise it returns the cached list itself, so
        // any change a caller makes to it alters later results.
        return (List) this.getPackagePathMap().get(packageName);
    }

    /**
     * The map itself is not synchronized; callers that use it outside getPathsForPackage do not
     * hold that method's lock.
     */
    public final Map<String, List<GarbagePathInfo>> getPackagePathMap() {
        return (Map) this.packagePathMap$delegate.getValue();
    }

    /**
     * Reads the path table the same way queryAppInfos reads the app table, but drops failures
     * silently: a failed query gives an empty list, and a failed row read gives the rows read so
     * far.
     */
    public final List<GarbagePathInfo> queryPathInfos() {
        List<GarbagePathInfo> pathInfos = new ArrayList<>();
        SQLiteDatabase database = this.getReadableDatabase();
        Cursor cursor;
        try {
            cursor = database.query(PATH_INFO_TABLE, (String[]) null, (String) null, (String[]) null, (String) null, (String) null, (String) null);
        } catch (Exception e) {
            return pathInfos;
        }
        try {
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    GarbagePathInfo pathInfo = new GarbagePathInfo((String) null, (String) null, (String) null, (String) null, 0L, (String) null, 63, (DefaultConstructorMarker) null);
                    long id = (long) cursor.getInt(cursor.getColumnIndex("id"));
                    pathInfo.setId(id);
                    pathInfo.setPackageName(cursor.getString(cursor.getColumnIndex("packageName")));
                    pathInfo.setAppName(cursor.getString(cursor.getColumnIndex("appName")));
                    pathInfo.setGarbageType(cursor.getString(cursor.getColumnIndex("garbagetype")));
                    pathInfo.setGarbageName(cursor.getString(cursor.getColumnIndex("garbagename")));
                    pathInfo.setFilePath(cursor.getString(cursor.getColumnIndex("filePath")));
                    pathInfos.add(pathInfo);
                } while (cursor.moveToNext());
            }
        } catch (Throwable cause) {
            try {
                CloseableKt.closeFinally(cursor, cause);
                throw cause;
            } catch (Exception e) {
                return pathInfos;
            }
        }
        try {
            CloseableKt.closeFinally(cursor, (Throwable) null);
        } catch (Exception ignored) { }
        return pathInfos;
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Records that the current copy is in place; apply writes the preference asynchronously.
         */
        public final void markPathVersion(Context context) {
            context.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)
                    .edit()
                    .putInt("current_path_version", CURRENT_DATABASE_VERSION)
                    .apply();
        }

        /**
         * A missing key reads as 0, so a fresh install reports that an update is needed.
         */
        public final boolean needsPathUpdate(Context context) {
            int storedVersion = context.getSharedPreferences("garbage_clean_config", Context.MODE_PRIVATE)
                    .getInt("current_path_version", 0);
            return storedVersion < CURRENT_DATABASE_VERSION;
        }

        /**
         * Copies when the database file is absent or the stored version is old. The version is
         * recorded only when copyDatabase reports success, and exceptions from opening the asset
         * or copying it are dropped. Because the instance is cached, a failed copy is next retried
         * only in a new process.
         */
        public final void copyDatabaseIfNeeded(Context context) {
            File dbFile = context.getDatabasePath(DB_NAME);
            if (!dbFile.exists() || needsPathUpdate(context)) {
                File dbDir = dbFile.getParentFile();
                // Creates the databases folder so that the target file's parent exists before
                // copying.
                if (dbDir != null && !dbDir.exists()) {
                    dbDir.mkdirs();
                }
                try {
                    InputStream inputStream = context.getAssets().open("data/garbage_paths.db");
                    if (PathEntry.Companion.copyDatabase(inputStream, dbFile)) {
                        markPathVersion(context);
                    }
                } catch (Exception ignored) {
                }
            }
        }

        /**
         * checkNotNull throws if createInstance returned null, so callers get either a non-null
         * helper or an exception.
         */
        public final GarbageDatabase getOrCreateInstance() {
            GarbageDatabase database = createInstance();
            Intrinsics.checkNotNull(database);
            return database;
        }

        /**
         * Synchronized on the Companion, so concurrent first calls copy and construct only once;
         * the copy check runs only while no instance exists.
         */
        public final synchronized GarbageDatabase createInstance() {
            if (GarbageDatabase.getInstance() != null) {
                return GarbageDatabase.getInstance();
            }
            Context context = AppBootstrap.initializer.getAppContext();
            // Copies first so the file is in place before the helper first opens it; an absent
            // file would be opened as a new database with no tables, since onCreate adds none.
            copyDatabaseIfNeeded(context);
            GarbageDatabase.instance = new GarbageDatabase(context);
            return GarbageDatabase.instance;
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
