/*
 * Room entity for locked_app. packageName is its primary key, so each package has at most one row.
 */
package app.locker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A locked app, by package name.
 */
@Entity(tableName = "locked_app")
public class LockedAppEntity {
    @PrimaryKey
    @NonNull
    public String packageName;

    public LockedAppEntity(@NonNull String packageName) {
        this.packageName = packageName;
    }
}
