/*
 * Declares favorite-vod storage. Listing by limit or by page, insert and delete by id return
 * RxJava Singles, while deleteFavorite returns nothing.
 */
package app.data.dao;

import chinese.movie.duck.db.entity.FavoriteVod;

import io.reactivex.Single;

import java.util.List;

public interface FavoriteDao {
  Single<List<FavoriteVod>> listFavorites(long limit);

  Single<Long> insertFavorite(FavoriteVod favoriteVod);

  Single<List<FavoriteVod>> listFavoritesPaged(int pageNo, int pageSize);

  void deleteFavorite(FavoriteVod favorite);

  Single<Integer> deleteFavoriteById(long vodId);
}
