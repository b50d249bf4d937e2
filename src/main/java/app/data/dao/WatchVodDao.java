/*
 * Declares watch-record storage: insert and range query return RxJava Singles, while delete
 * returns nothing.
 */
package app.data.dao;

import chinese.movie.duck.db.entity.WatchVodRecord;

import io.reactivex.Single;

import java.util.List;

public interface WatchVodDao {
  Single<Long> insert(WatchVodRecord record);

  Single<List<WatchVodRecord>> queryByRange(int start, int end);

  void delete(WatchVodRecord record);
}
