package app.locker;

import androidx.room.Dao;
import androidx.room.Query;

import java.util.List;

@Dao
public interface PatternDao {
    @Query("SELECT * FROM pattern")
    List<PatternEntity> getAll();
}
