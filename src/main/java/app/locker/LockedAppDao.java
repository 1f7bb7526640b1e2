/*
 * Room DAO returning every locked_app row; an empty table gives an empty list.
 */
package app.locker;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface LockedAppDao {
    @Query("SELECT * FROM locked_app")
    List<LockedAppEntity> getAll();
}
