/*
 * Declares the Room database holding the search, favorite and watch-record tables, and lazily
 * builds one shared instance through which callers reach the three DAOs.
 */
package chinese.movie.duck.db

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import chinese.movie.duck.MovieApp
import chinese.movie.duck.db.entity.FavoriteVod
import chinese.movie.duck.db.entity.RecentSearch
import chinese.movie.duck.db.entity.WatchVodRecord

import app.data.dao.FavoriteDao
import app.data.dao.RecentSearchDao
import app.data.dao.WatchVodDao

import decoder.StringDecoder

@Database(
    entities = [RecentSearch::class, FavoriteVod::class, WatchVodRecord::class],
    exportSchema = false,
    version = 1
)
abstract class MovieDataBase : RoomDatabase() {
    abstract fun recentSearchDao(): RecentSearchDao
    abstract fun favoriteDao(): FavoriteDao
    abstract fun watchRecordDao(): WatchVodDao

    companion object {
        private var INSTANCE: MovieDataBase? = null
        
        /**
         * Builds the database on the first call using the application context from MovieApp, and
         * returns that same instance on every later call. Queries may run on the main thread. A
         * version change with no migration drops and recreates the tables, losing stored rows.
         */
        fun getDatabase(): MovieDataBase {
            if (INSTANCE == null) {
                INSTANCE = Room.databaseBuilder(
                    MovieApp.getAppContext(),
                    MovieDataBase::class.java,
                    StringDecoder.decode("", "")
                ).allowMainThreadQueries().fallbackToDestructiveMigration().build()
            }
            return INSTANCE!!
        }
    }
}
