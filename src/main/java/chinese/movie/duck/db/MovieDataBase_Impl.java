package chinese.movie.duck.db;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.data.dao.FavoriteDao;
import app.data.dao.FavoriteDaoImpl;
import app.data.dao.RecentSearchDao;
import app.data.dao.RecentSearchDaoImpl;
import app.data.dao.WatchVodDao;
import app.data.dao.WatchVodDaoImpl;

import java.util.HashMap;
import java.util.Set;

/** What room-compiler would generate for MovieDataBase; Room.databaseBuilder finds it by name. */
public final class MovieDataBase_Impl extends MovieDataBase {
  private static final String IDENTITY_HASH = "movie-db-v1";

  private volatile RecentSearchDao _recentSearchDao;

  private volatile FavoriteDao _favoriteDao;

  private volatile WatchVodDao _watchVodDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
    SupportSQLiteOpenHelper.Callback callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT EXISTS `recent_search` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `word` TEXT NOT NULL, `createTime` INTEGER NOT NULL)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `favorite` (`vodId` INTEGER NOT NULL, `vodPic` TEXT NOT NULL, `vodName` TEXT NOT NULL, `vodScore` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`vodId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `watch_record` (`vodId` INTEGER NOT NULL, `vodPic` TEXT NOT NULL, `vodName` TEXT NOT NULL, `vodScore` TEXT NOT NULL, `vodLineName` TEXT NOT NULL, `vodEpisodeName` TEXT NOT NULL, `createTime` INTEGER NOT NULL, PRIMARY KEY(`vodId`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
      }

      @Override
      public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `recent_search`");
        db.execSQL("DROP TABLE IF EXISTS `favorite`");
        db.execSQL("DROP TABLE IF EXISTS `watch_record`");
      }

      @Override
      public void onCreate(@NonNull SupportSQLiteDatabase db) {}

      @Override
      public void onOpen(@NonNull SupportSQLiteDatabase db) {
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull SupportSQLiteDatabase db) {
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    return config.sqliteOpenHelperFactory.create(
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(callback).build());
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, Set<String>>(0),
        "recent_search", "favorite", "watch_record");
  }

  @Override
  public void clearAllTables() {
    SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
    try {
      beginTransaction();
      db.execSQL("DELETE FROM `recent_search`");
      db.execSQL("DELETE FROM `favorite`");
      db.execSQL("DELETE FROM `watch_record`");
      setTransactionSuccessful();
    } finally {
      endTransaction();
    }
  }

  @Override
  public RecentSearchDao recentSearchDao() {
    if (_recentSearchDao == null) {
      synchronized (this) {
        if (_recentSearchDao == null) _recentSearchDao = new RecentSearchDaoImpl(this);
      }
    }
    return _recentSearchDao;
  }

  @Override
  public FavoriteDao favoriteDao() {
    if (_favoriteDao == null) {
      synchronized (this) {
        if (_favoriteDao == null) _favoriteDao = new FavoriteDaoImpl(this);
      }
    }
    return _favoriteDao;
  }

  @Override
  public WatchVodDao watchRecordDao() {
    if (_watchVodDao == null) {
      synchronized (this) {
        if (_watchVodDao == null) _watchVodDao = new WatchVodDaoImpl(this);
      }
    }
    return _watchVodDao;
  }
}
