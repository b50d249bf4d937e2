/*
 * Stores, removes and reads RecentSearch rows through Room. Each write is wrapped in a Single that
 * does nothing until subscribed, then follows one pattern: begin a transaction on the shared
 * database, run a prebuilt adapter or statement, mark success, and end. If the work throws,
 * endTransaction runs without setTransactionSuccessful and the change is rolled back. Each read
 * binds its arguments to a pooled query right away, but opens the cursor only when subscribed, and
 * maps every row into a new RecentSearch. The adapters and the shared statement are built once in
 * the constructor and reused by every call.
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

import chinese.movie.duck.db.entity.RecentSearch;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoder.StringDecoder;

public final class RecentSearchDaoImpl implements RecentSearchDao {
  private final RoomDatabase __db;

  /**
   * Compiles its insert statement once and reuses it; bind fills placeholders 1 to 3 from one
   * entity per call.
   */
  private final EntityInsertionAdapter<RecentSearch> __insertionAdapterOfRecentSearch;

  private final EntityDeletionOrUpdateAdapter<RecentSearch> __deletionAdapterOfRecentSearch;

  /**
   * Hands out one cached compiled statement through acquire and release; a caller that acquires
   * while it is in use gets a separate statement.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public RecentSearchDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRecentSearch = new EntityInsertionAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", 
 "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Positions 1, 2 and 3 must follow the placeholder order of the SQL from createQuery. id
        // and createTime are primitives and are always bound, while a null word is stored as SQL
        // NULL.
        stmt.bindLong(1, value.getId());
        if (value.getWord() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getWord());
        }
        stmt.bindLong(3, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfRecentSearch = new EntityDeletionOrUpdateAdapter<RecentSearch>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", 
 "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RecentSearch value) {
        // Only the id is bound, at placeholder 1, so the other fields of the passed entity do not
        // affect which row is matched.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", 
 "");
      }
    };
    // Built but never stored or used.
    new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        StringDecoder.decode("", "");
        return StringDecoder.decode("", 
 "");
      }
    };
  }

  @Override
  public Single<Long> insert(final RecentSearch searchHistory) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        // The insert runs inside its own transaction, so a failure leaves no partial row.
        __db.beginTransaction();
        try {
          // Returns the row id SQLite reports for the new row, which becomes the Single's value.
          long _result = __insertionAdapterOfRecentSearch.insertAndReturnId(searchHistory);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> delete(final RecentSearch searchHistory) {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows removed, which is 0 when no stored row has this id.
          int _total = __deletionAdapterOfRecentSearch.handle(searchHistory);
          __db.setTransactionSuccessful();
          return _total;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Integer> deleteAll() {
    return Single.fromCallable(new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Acquired before the transaction and released in the finally block after endTransaction,
        // so the shared statement goes back to its owner even when execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        __db.beginTransaction();
        try {
          // executeUpdateDelete yields the count of rows changed, which is emitted as the result.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<RecentSearch>> searchByWord(final String word) {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", 
 "");
    // The query comes from Room's pool and is sized for one argument slot. Its binding happens
    // now, at call time, not at subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null word is bound as SQL NULL rather than causing an exception.
    if (word == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, word);
    }
    // createSingle defers the cursor work until subscription, so each subscriber runs the query
    // again with the same bound argument.
    return RxRoom.createSingle(new Callable<List<RecentSearch>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indices are looked up once per cursor; a missing column throws instead of
          // reading a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          // Capacity comes from the row count; a query with no rows yields an empty list, never
          // null, so the Single always emits.
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearch _item;
            _item = new RecentSearch();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
  public Single<List<RecentSearch>> queryAll() {
    StringDecoder.decode("", "");
    final String _sql = StringDecoder.decode("", 
 "");
    // This query takes no arguments, so nothing is bound before the cursor work is deferred.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<RecentSearch>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<RecentSearch> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfWord = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          // Each row becomes a new RecentSearch filled field by field; a NULL word comes back as a
          // null string.
          final List<RecentSearch> _result = new ArrayList<RecentSearch>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RecentSearch _item;
            _item = new RecentSearch();
            _item.setId(_cursor.getLong(_cursorIndexOfId));
            _item.setWord(_cursor.getString(_cursorIndexOfWord));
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
}
