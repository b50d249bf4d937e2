/*
 * Fetches one category's detail from MovieRepository and publishes it through the detail LiveData
 * that HomeCategoryFragment observes. Errors first pass through retryWhen(RetryWithDelay(1, 3)). A
 * final error, a null response, or NetworkUtils.isBlocked() returning true each post null, so the
 * observer can still end its loading state.
 */
package chinese.movie.duck.screen.main.home.category

import helpers.NetworkUtils
import observer.BaseObserver
import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.bean.console.BaseBean
import chinese.movie.duck.bean.movie.HomeCategoryDetailBean
import com.movie.base.base.BaseViewModel
import movie.api.MovieRepository
import api.RetryWithDelay

class HomeCategoryViewModel : BaseViewModel() {

    val detail = MutableLiveData<HomeCategoryDetailBean>()

    fun loadCategory(categoryId: Long) {
        MovieRepository.getHomeCategoryDetail(categoryId)
            .retryWhen(RetryWithDelay(1, 3))
            .subscribe(object : BaseObserver<BaseBean<HomeCategoryDetailBean>>() {
                override fun onNext(t: BaseBean<HomeCategoryDetailBean>?) {
                    t?.let {
                        // This is checked after the response arrives, so while blocked, even a
                        // successful fetch is posted as null.
                        if (NetworkUtils.isBlocked()) {
                            detail.value = null
                        } else {
                            detail.value = t.data
                        }
                    }?: let {
                        detail.value = null
                    }
                }

                override fun onError(throwable: Throwable?) {
                    throwable?.printStackTrace()
                    detail.value = null
                }

                override fun onComplete() {}

            })
    }


}
