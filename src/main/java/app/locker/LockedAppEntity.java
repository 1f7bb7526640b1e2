package app.locker;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * An app the user locked, by package name (table locked_app).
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
