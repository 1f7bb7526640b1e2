/*
 * Declares the Room database for locked-app and pattern entities at schema version 1, with one
 * abstract accessor per DAO, which LockerDatabase_Impl implements.
 */
package com.torsavio.library.function.locker.model;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import app.locker.LockedAppDao;
import app.locker.LockedAppEntity;
import app.locker.PatternDao;
import app.locker.PatternEntity;


@Database(
        entities = {LockedAppEntity.class, PatternEntity.class},
        version = 1,
        exportSchema = false
)
public abstract class LockerDatabase extends RoomDatabase {
    public abstract LockedAppDao getLockedAppsDao();

    public abstract PatternDao getPatternDao();
}
