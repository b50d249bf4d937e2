/*
 * Stores, removes and reads WatchVodRecord rows through Room. Inserts and range reads are deferred
 * Singles that run only when subscribed. Delete runs at once on the calling thread. Writes wrap
 * one adapter call in a transaction on the shared database, so a thrown exception rolls the change
 * back. The range read binds its two bounds into a pooled query and maps each cursor row back into
 * a new record with the same seven fields the insert binds.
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

import chinese.movie.duck.db.entity.WatchVodRecord;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import decoder.StringDecoder;

public final class WatchVodDaoImpl implements WatchVodDao {
  private final RoomDatabase __db;

  /**
   * Compiles its insert statement once and reuses it; bind fills placeholders 1 to 7 from one
   * record.
   */
  private final EntityInsertionAdapter<WatchVodRecord> __insertionAdapterOfWatchVodRecord;

  /**
   * Matches rows by vodId alone, the only value its bind writes.
   */
  private final EntityDeletionOrUpdateAdapter<WatchVodRecord> __deletionAdapterOfWatchVodRecord;

  public WatchVodDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfWatchVodRecord = new EntityInsertionAdapter<WatchVodRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", 
 "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchVodRecord value) {
        // Positions 1 to 7 must follow the placeholder order of the SQL from createQuery. vodId
        // and createTime are primitives and always bound, while each null string field is stored
        // as SQL NULL.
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
        if (value.getVodLineName() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getVodLineName());
        }
        if (value.getVodEpisodeName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getVodEpisodeName());
        }
        stmt.bindLong(7, value.getCreateTime());
      }
    };
    this.__deletionAdapterOfWatchVodRecord = new EntityDeletionOrUpdateAdapter<WatchVodRecord>(__db) {
      @Override
      public String createQuery() {
        return StringDecoder.decode("", 
 "");
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, WatchVodRecord value) {
        stmt.bindLong(1, value.getVodId());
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
  public Single<Long> insert(final WatchVodRecord record) {
    return Single.fromCallable(new Callable<Long>() {
      @Override
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The row id SQLite reports for the inserted record becomes the Single's value.
          long _result = __insertionAdapterOfWatchVodRecord.insertAndReturnId(record);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<WatchVodRecord>> queryByRange(final int start, final int end) {
    StringDecoder.decode("", 
 "");
    final String _sql = StringDecoder.decode("", 
 "");
    // The query is sized for two argument slots. start is bound to slot 1 and end to slot 2, each
    // widened from int to long, so swapping the arguments changes the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, start);
    _argIndex = 2;
    _statement.bindLong(_argIndex, end);
    // The cursor is opened only on subscription. The pooled query is released when the callable is
    // garbage-collected, so repeat subscriptions reuse the same bounds.
    return RxRoom.createSingle(new Callable<List<WatchVodRecord>>() {
      @Override
      public void finalize() {
        _statement.release();
      }

      @Override
      public List<WatchVodRecord> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfVodId = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfVodPic = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfVodName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfVodScore = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfVodLineName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfVodEpisodeName = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          final int _cursorIndexOfCreateTime = CursorUtil.getColumnIndexOrThrow(_cursor, StringDecoder.decode("", 
 ""));
          // An empty cursor gives an empty list; each NULL text column comes back as a null string
          // on the record.
          final List<WatchVodRecord> _result = new ArrayList<WatchVodRecord>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final WatchVodRecord _item;
            _item = new WatchVodRecord();
            _item.setVodId(_cursor.getLong(_cursorIndexOfVodId));
            _item.setVodPic(_cursor.getString(_cursorIndexOfVodPic));
            _item.setVodName(_cursor.getString(_cursorIndexOfVodName));
            _item.setVodScore(_cursor.getString(_cursorIndexOfVodScore));
            _item.setVodLineName(_cursor.getString(_cursorIndexOfVodLineName));
            _item.setVodEpisodeName(_cursor.getString(_cursorIndexOfVodEpisodeName));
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
  public void delete(final WatchVodRecord record) {
    // Unlike the other methods, this blocks the caller until the delete finishes. Room checks the
    // calling context before the transaction opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The count of removed rows returned by handle is dropped, so callers cannot tell whether a
      // row matched.
      __deletionAdapterOfWatchVodRecord.handle(record);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }
}
