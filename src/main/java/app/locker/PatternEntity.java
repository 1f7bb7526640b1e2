/*
 * Room entity for the pattern table. The pattern text itself is the primary key, stored in column
 * pattern_metadata, so the same text cannot be stored twice.
 */
package app.locker;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The stored unlock pattern.
 */
@Entity(tableName = "pattern")
public class PatternEntity {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "pattern_metadata")
    public String patternMetadata;

    public PatternEntity(@NonNull String patternMetadata) {
        this.patternMetadata = patternMetadata;
    }
}
