/*
 * Room data-access implementation for FavoriteVod rows, with every operation sharing one
 * RoomDatabase. The two list queries, the insert and the delete-by-id return RxJava Singles whose
 * work runs only when subscribed, while deleteFavorite runs immediately on the calling thread. The
 * write helpers are built once in the constructor and reused by later calls. Each write runs
 * inside a transaction that commits only if setTransactionSuccessful is reached, so an exception
 * rolls it back. Both list queries map cursor columns to FavoriteVod in the same way.
 */
package app.data.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import chinese.movie.duck.db.entity.FavoriteVod;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoder.StringDecoder;

public final class FavoriteDaoImpl implements FavoriteDao {
  public final RoomDatabase database;

  public final EntityInsertionAdapter<FavoriteVod> insertionAdapter;

  public final EntityDeletionOrUpdateAdapter<FavoriteVod> deletionAdapter;

  public final SharedSQLiteStatement deleteByIdStatement;

  /**
   * Creates the three statement helpers once, so each operation reuses them instead of preparing
   * its SQL again on every call.
   */
  public FavoriteDaoImpl(RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<FavoriteVod>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteVod value) {
        // Binding positions 1 to 5 (id, picture, name, score, create time) must follow the column
        // order of the insert SQL. bindString does not accept null, so each nullable text field
        // falls back to bindNull.
        stmt.bindLong(1, value.getVodId());
        if (value.getVodPic() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getVodPic());
        }
        if (value.getVodName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getVodName());
        }
        if (value.getVodScore() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getVodScore());
        }
        stmt.bindLong(5, value.getCreateTime());
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<FavoriteVod>(database) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("",
            "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, FavoriteVod value) {
        // Only vodId is bound, so the other fields of the passed FavoriteVod have no effect on
        // which row is deleted.
        stmt.bindLong(1, value.getVodId());
      }
    };
    this.deleteByIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", "");
      }
    };
  }

  @Override
  public Single<List<FavoriteVod>> listFavorites(long limit) {
    StringDecoder.decode("", "");
    // The query is acquired and its single argument bound when this method is called, not at
    // subscription, so every subscription reuses the same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
        ""), 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return RxRoom.createSingle(new Callable<List<FavoriteVod>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteVod> call() throws Exception {
        // Runs on each subscription; no cancellation signal is passed, so a started query runs to
        // completion.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indexes are resolved once before the loop; a missing column throws
          // IllegalArgumentException instead of yielding misread data.
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodScore = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          // Sized from the row count. Zero rows give an empty list, and the method never returns
          // null.
          final List<FavoriteVod> _result = new ArrayList<FavoriteVod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteVod _item;
            _item = new FavoriteVod();
            _item.setVodId(_cursor.getLong(_cursorIndexOfVodId));
            _item.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
            _item.setVodName(_cursor.getString(_cursorIndexOfVodName));
            _item.setVodScore(_cursor.getString(_cursorIndexOfVodScore));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so a failure while mapping rows still frees the cursor.
          _cursor.close();
        }
      }
    });
  }

  @Override
  public Single<Long> insertFavorite(final FavoriteVod favoriteVod) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        database.beginTransaction();
        try {
          // Returns the new row id; if the insert throws, the transaction ends without being
          // marked successful and is rolled back.
          long _result = insertionAdapter.insertAndReturnId(favoriteVod);
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<FavoriteVod>> listFavoritesPaged(int pageNo, int pageSize) {
    StringDecoder.decode("",
        "");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(StringDecoder.decode("",
        ""), 2);
    int _argIndex = 1;
    // pageNo fills the first placeholder and pageSize the second. Their meaning comes from the SQL
    // text, so swapping the bind order changes which rows come back.
    _statement.bindLong(_argIndex, pageNo);
    _argIndex = 2;
    _statement.bindLong(_argIndex, pageSize);
    return RxRoom.createSingle(new Callable<List<FavoriteVod>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<FavoriteVod> call() throws Exception {
        // This row mapping duplicates the one in listFavorites, so a column change to FavoriteVod
        // must be made in both.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfVodScore = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", ""));
          final List<FavoriteVod> _result = new ArrayList<FavoriteVod>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final FavoriteVod _item;
            _item = new FavoriteVod();
            _item.setVodId(_cursor.getLong(_cursorIndexOfVodId));
            _item.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
            _item.setVodName(_cursor.getString(_cursorIndexOfVodName));
            _item.setVodScore(_cursor.getString(_cursorIndexOfVodScore));
            _item.setCreateTime(_cursor.getLong(_cursorIndexOfCreateTime));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }
    });
  }

  @Override
  public void deleteFavorite(FavoriteVod favorite) {
    // Runs synchronously on the caller's thread, unlike the Single-returning methods; Room's check
    // here throws if the call is made inside a suspending transaction.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      deletionAdapter.handle(favorite);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public Single<Integer> deleteFavoriteById(final long vodId) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins and released in
        // finally, so it is freed for reuse even when the delete throws.
        final SupportSQLiteStatement _stmt = deleteByIdStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, vodId);
        database.beginTransaction();
        try {
          // Yields the number of rows removed, for example 0 when no favorite has that id.
          final Integer _result = _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return _result;
        } finally {
          database.endTransaction();
          deleteByIdStatement.release(_stmt);
        }
      }
    });
  }
}
