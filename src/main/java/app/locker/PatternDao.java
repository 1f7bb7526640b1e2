/*
 * A Room DAO interface for which Room generates the implementation.
 */
package app.locker;

import androidx.room.Dao;

@Dao
public interface PatternDao {
}
