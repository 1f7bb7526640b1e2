/*
 * Keeps one process-wide instance that builds the locker Room database on the bootstrap executor
 * and serves locked-app reads through its DAO. The DAO is assigned only inside the coroutine
 * launched by init, so that coroutine must finish before getAllApps is called.
 */
package app.locker

import android.content.Context
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.room.Room
import app.bootstrap.AppBootstrap
import com.torsavio.library.function.locker.model.LockerDatabase
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DatabaseModule {
    private lateinit var db:LockerDatabase
    companion object {
        /**
         * SYNCHRONIZED mode makes concurrent first callers share a single instance.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DatabaseModule() }
        fun getInstance() = lazyInstance.value
    }
    private lateinit var appsDao: LockedAppDao

    private val mAllApps = MutableLiveData<List<LockedAppEntity>>()
    fun getAllApps(): List<LockedAppEntity> {
        try {
            // Database reads are refused on the main thread, and this exception reaches the caller
            // unchanged.
            if (Looper.getMainLooper().thread == Thread.currentThread()) {
                throw Exception("can not access database on main thread")
            }
            return appsDao.getAll()
        } catch (e:Exception) {
            throw e
        }
    }

    fun init(context: Context) {
        GlobalScope.launch(AppBootstrap.initializer.getExecutor()) {
            // init db
            db = Room.databaseBuilder(context, LockerDatabase::class.java, "applocker.db").build()
            appsDao = db.getLockedAppsDao()
            setPatternDao(db.getPatternDao())
        }

    }

    fun setPatternDao(patternDao: PatternDao) {
        // The pattern DAO is not kept.
    }
}
