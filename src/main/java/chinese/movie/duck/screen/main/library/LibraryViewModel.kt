package chinese.movie.duck.screen.main.library

import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.movie.FilmLibraryBean
import chinese.movie.duck.bean.movie.HomeCategoryBean
import com.movie.base.base.BaseViewModel
import io.reactivex.disposables.Disposable
import movie.api.MovieRepository

class LibraryViewModel : BaseViewModel() {

    val config = MutableLiveData<List<HomeCategoryBean>?>()
    /** The last page answered; null when the call failed. */
    val films = MutableLiveData<FilmLibraryBean?>()
    private var filmsCall: Disposable? = null

    /** The library configuration MainViewModel fetched at start, or fetched here if it has not arrived. */
    fun loadConfig() {
        MovieApp.instance.libraryConfig?.let {
            config.value = it
            return
        }
        MovieRepository.getHomeCategories().subscribe({
            MovieApp.instance.libraryConfig = it.data
            config.value = it.data
        }, { config.value = null })
    }

    /** Loads a page of the films that match the filters ("" = any); an earlier call still running is dropped. */
    fun loadFilms(typeId: Long, area: String, year: String, lang: String, page: Int) {
        filmsCall?.dispose()
        filmsCall = MovieRepository.filterFilms(typeId, area, year, lang, "", page)
            .subscribe({ films.value = it.data }, { films.value = null })
    }

    override fun onCleared() {
        filmsCall?.dispose()
    }
}
