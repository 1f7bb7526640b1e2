/*
 * Implements the LockerDatabase contract for Room by building the SQLite open helper, whose
 * delegate creates, drops, opens and validates two single-column tables, locked_app and pattern,
 * each keyed by a non-null text column. An InvalidationTracker watching both tables lets queries
 * learn of changes. The DAO getters create their implementations lazily, at most once per
 * database, using double-checked locking over volatile fields. clearAllTables empties both tables
 * in one transaction, then checkpoints the write-ahead log and vacuums when no outer transaction
 * remains open.
 */
package com.torsavio.library.function.locker.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.locker.LockedAppDao;
import app.locker.LockedAppDao_Impl;
import app.locker.PatternDao;
import app.locker.PatternDao_Impl;

public final class LockerDatabase_Impl extends LockerDatabase {
    /**
     * Volatile so the unlocked first read in getLockedAppsDao sees a fully constructed instance
     * published by another thread.
     */
    private volatile LockedAppDao _lockedAppsDao;
    private volatile PatternDao _patternDao;

    @Override // androidx.room.RoomDatabase
    public InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so no shadow tables or views are registered and the tracker watches
        // only the two named tables.
        HashMap hashMap = new HashMap(0);
        HashMap hashMap2 = new HashMap(0);
        return new InvalidationTracker(this, hashMap, hashMap2, "locked_app", "pattern");
    }

    @Override // androidx.room.RoomDatabase
    public SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // Delegate version 1 must match the @Database version; the two trailing strings are the
        // identity hash and legacy hash that RoomOpenHelper compares with room_master_table to
        // detect a schema change.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase database) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `locked_app` (`packageName` TEXT NOT NULL, PRIMARY KEY(`packageName`))");
                database.execSQL("CREATE TABLE IF NOT EXISTS `pattern` (`pattern_metadata` TEXT NOT NULL, PRIMARY KEY(`pattern_metadata`))");
                // room_master_table keeps the identity hash in one row with a fixed id, and INSERT
                // OR REPLACE keeps it to that single row when the tables are recreated.
                database.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                database.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'abc40aadca9789fa032ad9df288e6663')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase database) {
                database.execSQL("DROP TABLE IF EXISTS `locked_app`");
                database.execSQL("DROP TABLE IF EXISTS `pattern`");
                // Callbacks are told of the destructive migration only after both drops, in list
                // order; a null list means none were registered.
                if (LockerDatabase_Impl.this.mCallbacks != null) {
                    int size = LockerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LockerDatabase_Impl.this.mCallbacks.get(i)).onDestructiveMigration(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase database) {
                if (LockerDatabase_Impl.this.mCallbacks != null) {
                    int size = LockerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LockerDatabase_Impl.this.mCallbacks.get(i)).onCreate(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase database) {
                // Saves the connection and starts change tracking on it before any user onOpen
                // callback runs.
                LockerDatabase_Impl.this.mDatabase = database;
                LockerDatabase_Impl.this.internalInitInvalidationTracker(database);
                if (LockerDatabase_Impl.this.mCallbacks != null) {
                    int size = LockerDatabase_Impl.this.mCallbacks.size();
                    for (int i = 0; i < size; i++) {
                        ((RoomDatabase.Callback) LockerDatabase_Impl.this.mCallbacks.get(i)).onOpen(database);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Drops any full-text-search sync triggers before a migration runs.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase database) {
                // Builds the expected shape of locked_app, one TEXT NOT NULL column at primary-key
                // position 1 with no default, foreign keys or indices, then reads the live table
                // to compare.
                HashMap hashMap = new HashMap(1);
                hashMap.put("packageName", new TableInfo.Column("packageName", "TEXT", true, 1, null, 1));
                HashSet hashSet = new HashSet(0);
                HashSet hashSet2 = new HashSet(0);
                TableInfo tableInfo = new TableInfo("locked_app", hashMap, hashSet, hashSet2);
                TableInfo tableInfo2 = TableInfo.read(database, "locked_app");
                // On a mismatch validation fails with both shapes in the message, and the pattern
                // table is not checked at all.
                if (!tableInfo.equals(tableInfo2)) {
                    return new RoomOpenHelper.ValidationResult(false, "locked_app(com.torsavio.library.function.locker.model.LockedAppEntity).\n Expected:\n" + tableInfo + "\n Found:\n" + tableInfo2);
                }
                HashMap hashMap2 = new HashMap(1);
                hashMap2.put("pattern_metadata", new TableInfo.Column("pattern_metadata", "TEXT", true, 1, null, 1));
                HashSet hashSet3 = new HashSet(0);
                HashSet hashSet4 = new HashSet(0);
                TableInfo tableInfo3 = new TableInfo("pattern", hashMap2, hashSet3, hashSet4);
                TableInfo tableInfo4 = TableInfo.read(database, "pattern");
                if (!tableInfo3.equals(tableInfo4)) {
                    return new RoomOpenHelper.ValidationResult(false, "pattern(com.torsavio.library.function.locker.model.PatternEntity).\n Expected:\n" + tableInfo3 + "\n Found:\n" + tableInfo4);
                }
                // Reached only when both tables match their expected shapes exactly.
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, "abc40aadca9789fa032ad9df288e6663", "ce9c736b2606edf9889e3956008a4afe")).build());
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(@NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        // No auto-migrations are declared, so the list is empty whatever spec map is passed.
        return Arrays.asList(new Migration[0]);
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Rejects a main-thread call unless main-thread queries were allowed, since the deletes
        // and VACUUM block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `locked_app`");
            writableDatabase.execSQL("DELETE FROM `pattern`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // Runs even if a delete threw; a full checkpoint flushes the write-ahead log into the
            // main file before vacuuming.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer, nested
            // transaction is still open.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // com.torsavio.library.function.locker.model.LockerDatabase
    public LockedAppDao getLockedAppsDao() {
        LockedAppDao lockedAppDao;
        // Fast path without locking once the DAO exists.
        if (this._lockedAppsDao != null) {
            return this._lockedAppsDao;
        }
        // Re-checks under the lock so two threads racing past the first check still build only one
        // LockedAppDao_Impl.
        synchronized (this) {
            if (this._lockedAppsDao == null) {
                this._lockedAppsDao = new LockedAppDao_Impl(this);
            }
            lockedAppDao = this._lockedAppsDao;
        }
        return lockedAppDao;
    }

    @Override // com.torsavio.library.function.locker.model.LockerDatabase
    public PatternDao getPatternDao() {
        PatternDao patternDao;
        // Same double-checked pattern as getLockedAppsDao, guarded by the same monitor.
        if (this._patternDao != null) {
            return this._patternDao;
        }
        synchronized (this) {
            if (this._patternDao == null) {
                this._patternDao = new PatternDao_Impl(this);
            }
            patternDao = this._patternDao;
        }
        return patternDao;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // Empty because no auto-migration needs a spec.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Maps each DAO interface to the converters its implementation reports needing, which Room
        // checks against the converters supplied to the builder.
        HashMap hashMap = new HashMap();
        hashMap.put(LockedAppDao.class, LockedAppDao_Impl.getRequiredConverters());
        hashMap.put(PatternDao.class, PatternDao_Impl.getRequiredConverters());
        return hashMap;
    }
}
