package chinese.movie.duck.screen

import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.console.AdConfig
import chinese.movie.duck.bean.console.UpdateBean
import com.blankj.utilcode.util.AppUtils
import com.movie.base.base.BaseViewModel
import movie.api.MovieRepository

class MainViewModel : BaseViewModel() {

    val mAdConfigLD = MutableLiveData<AdConfig?>()
    val mUpdateLD = MutableLiveData<UpdateBean?>()

    fun fetchHomeConfig() {
        MovieRepository.getHomeCategories().subscribe({ MovieApp.instance.homeConfig = it.data }, { it.printStackTrace() })
    }

    fun fetchLibraryConfig() {
        MovieRepository.getHomeCategories().subscribe({ MovieApp.instance.libraryConfig = it.data }, { it.printStackTrace() })
    }

    fun fetchUpdate() {
        MovieRepository.checkUpdate(AppUtils.getAppVersionCode())
            .subscribe({ mUpdateLD.value = it.data?.takeIf { bean -> bean.info != null } }, { mUpdateLD.value = null })
    }

    fun fetchAdConfig() {
        MovieRepository.getAdConfig().subscribe({ mAdConfigLD.value = it.data }, { mAdConfigLD.value = null })
    }
}
