package chinese.movie.duck

import android.app.Application
import android.content.Context
import app.helpers.DeviceMode
import chinese.movie.duck.bean.console.AdConfig
import chinese.movie.duck.bean.movie.HomeCategoryBean
import com.blankj.utilcode.util.Utils
import com.jeffmony.downloader.model.VideoTaskItem
import duck.reel.movie.video.R
import listener.DownloadListener
import taskmanager.VideoTaskManager

class MovieApp : Application() {

    var adConfig: AdConfig? = null
    var isVip = false
    var isMediaScanEnabled = true
    var isLoggedIn = false
    var homeConfig: List<HomeCategoryBean>? = null
    var libraryConfig: List<HomeCategoryBean>? = null
    var downloadCallback: DownloadListener? = null

    /** The API base URL: the system property movie.api.url when set, else the api_base_url setting. */
    val configUrl: String
        get() = System.getProperty("movie.api.url") ?: getString(R.string.api_base_url)

    /** One store behind both names: what MainActivity writes, EpisodeDownloadActivity reads here. */
    val state = State()

    inner class State {
        fun adConfig(): AdConfig? = adConfig
        fun isAdFree(): Boolean = isVip
        fun isDownloadPopEnabled(): Boolean = !isVip && adConfig?.ad?.enable == 1
        fun downloadTasks(): Collection<VideoTaskItem>? = VideoTaskManager.instance().tasks()
    }

    class HomeCfg(private val categories: List<HomeCategoryBean>?) {
        val isEmpty: Boolean get() = categories.isNullOrEmpty()
        fun homeCategories(): List<HomeCategoryBean>? = categories
    }

    fun isShowBannerBackground(): Boolean = !DeviceMode.isPhone()

    override fun onCreate() {
        super.onCreate()
        instance = this
        Utils.init(this)
        AppOpenManager(this)
    }

    companion object {
        lateinit var instance: MovieApp

        fun config(): HomeCfg = HomeCfg(instance.homeConfig)

        fun getAppContext(): Context = instance
    }
}
