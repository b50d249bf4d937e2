/*
 * Declares recent-search storage, with each operation returning an RxJava Single: insert, delete
 * one or all, search by word and list all.
 */
package app.data.dao;

import chinese.movie.duck.db.entity.RecentSearch;

import io.reactivex.Single;

import java.util.List;

public interface RecentSearchDao {
  Single<Long> insert(RecentSearch searchHistory);

  Single<Integer> delete(RecentSearch searchHistory);

  Single<Integer> deleteAll();

  Single<List<RecentSearch>> searchByWord(String word);

  Single<List<RecentSearch>> queryAll();
}
