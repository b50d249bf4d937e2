package chinese.movie.duck.screen.main.mine

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import chinese.movie.duck.bean.console.UpdateBean
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.CleanUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.Utils
import com.movie.base.base.BaseViewModel
import duck.reel.movie.video.R
import movie.api.MovieRepository

class MineViewModel : BaseViewModel() {

    private val info = MutableLiveData<CharSequence>()
    private val update = MutableLiveData<UpdateBean?>()

    fun infoText(): LiveData<CharSequence> = info

    fun updateInfo(): LiveData<UpdateBean?> = update

    fun loadData(context: Context) {
        showInfo()
        MovieRepository.checkUpdate(AppUtils.getAppVersionCode())
            .subscribe({ update.value = it.data?.takeIf { bean -> bean.info != null } }, { update.value = null })
    }

    fun clearCache() {
        CleanUtils.cleanInternalCache()
        CleanUtils.cleanExternalCache()
        showInfo()
    }

    private fun showInfo() {
        val app = Utils.getApp()
        val cache = FileUtils.getLength(app.cacheDir) + (app.externalCacheDir?.let { FileUtils.getLength(it) } ?: 0L)
        info.value = app.getString(R.string.mine_info, AppUtils.getAppVersionName(), ConvertUtils.byte2FitMemorySize(cache))
    }
}
