/*
 * Fetches hot-search tags and pages of search results from MovieRepository and publishes each
 * payload to its own LiveData. One generic observer built by into() takes off the BaseBean
 * envelope, so screens observe only the data.
 */
package chinese.movie.duck.screen.search

import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.bean.console.BaseBean
import chinese.movie.duck.bean.movie.FilmSearchBean
import chinese.movie.duck.bean.movie.HotSearchBean
import com.movie.base.base.BaseViewModel
import movie.api.MovieRepository
import observer.BaseObserver

/** The hot-search tags and the pages of search results; null when a call fails. */
class SearchViewModel : BaseViewModel() {

    val hot = MutableLiveData<HotSearchBean?>()
    val results = MutableLiveData<FilmSearchBean?>()

    fun loadHot() = MovieRepository.getHotSearch().subscribe(into(hot))

    /**
     * Each page replaces the earlier value in results, and nothing here adds pages together.
     */
    fun search(keyword: String, page: Int) = MovieRepository.searchFilms(keyword, page).subscribe(into(results))

    /**
     * Builds a new observer for each call. Setting value rather than posting it makes LiveData
     * require these callbacks on the main thread.
     */
    private fun <T> into(live: MutableLiveData<T?>) = object : BaseObserver<BaseBean<T>>() {
        override fun onNext(t: BaseBean<T>?) {
            // A missing envelope or missing data both publish null, the same as an error.
            live.value = t?.data
        }

        override fun onError(e: Throwable?) {
            e?.printStackTrace()
            live.value = null
        }

        override fun onComplete() {}
    }
}
