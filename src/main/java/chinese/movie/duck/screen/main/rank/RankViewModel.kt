package chinese.movie.duck.screen.main.rank

import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.bean.movie.RankItemBean
import com.movie.base.base.BaseViewModel
import movie.api.MovieRepository

class RankViewModel : BaseViewModel() {

    /** The last page answered; null when the call failed. */
    val rank = MutableLiveData<RankItemBean?>()

    /** Loads [page] of the ranking over every category (id 0) and class (type ""). */
    fun load(page: Int) {
        MovieRepository.getRankItems(0, "", page).subscribe({ rank.value = it.data }, { rank.value = null })
    }
}
