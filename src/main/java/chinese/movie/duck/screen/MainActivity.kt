/*
 * Hosts four tab screens under a bottom navigation bar and switches between them by hiding and
 * showing fragments in a single container. initView starts the download manager and registers the
 * forwarding listener, then fetches missing configs. It reattaches restored tab fragments, shows
 * the current tab, wires the bar and finally requests update and ad data. The observers in
 * createObserve store the ad config in preferences and the app singleton, and choose between the
 * update popup and the rating popup. DownloadListenerForwarder passes each download event on to
 * the app-wide callback, and its success path also tidies files and fills missing metadata.
 */
package chinese.movie.duck.screen

import android.content.res.ColorStateList
import android.media.MediaScannerConnection
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.FragmentTransaction
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.console.AdConfig
import chinese.movie.duck.screen.main.home.HomeFragment
import chinese.movie.duck.screen.main.library.LibraryFragment
import chinese.movie.duck.screen.main.mine.MineFragment
import chinese.movie.duck.screen.main.rank.RankFragment
import chinese.movie.duck.screen.popup.RatePop
import chinese.movie.duck.screen.popup.UpdatePop
import com.blankj.utilcode.constant.TimeConstants
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.jeffmony.downloader.model.VideoTaskItem
import com.lxj.xpopup.core.BasePopupView
import com.movie.base.base.BaseVMBActivity
import app.databinding.BottomNavigationBaseBinding
import decoder.StringDecoder
import duck.reel.movie.video.R
import app.helpers.ActivityUtil
import app.helpers.ContentUriHelper
import app.helpers.ToastHelper
import app.helpers.VideoDurationReader
import listener.DownloadListener
import popup.PopupFactory
import popupcallback.PopupStateListener
import storage.StorageHelper
import taskmanager.VideoTaskManager

class MainActivity : BaseVMBActivity<MainViewModel, BottomNavigationBaseBinding>(R.layout.aq) {
    lateinit var homeFragment: HomeFragment
    lateinit var rankFragment: RankFragment
    lateinit var libraryFragment: LibraryFragment
    lateinit var mineFragment: MineFragment
    /**
     * Index of the tab to display, kept in step by showFragment and overwritten by the restore
     * loop in initView.
     */
    var currentTab = 0
    /**
     * Time in milliseconds of the last press that only showed the toast; starting at 0 makes the
     * first press always take the toast branch.
     */
    var lastBackPressTime: Long = 0
    /**
     * One popup instance is created on first use and reused for every later showing.
     */
    val ratePop by lazy { RatePop(this) }


    /**
     * Index of the tab currently visible, or -1 before the first showFragment call, in which case
     * hideFragments hides nothing.
     */
    var selectedTabIndex = -1


    fun initBottomNav() {
        // Maps the four menu items to tab indices 0 to 3; returning true for every item lets the
        // bar mark it selected, even for an id that matches none of the cases.
        mBinding.bottomNavigation.setOnItemSelectedListener { item ->
            when (item.itemId) {
                R.id.mp -> showFragment(0)
                R.id.ms -> showFragment(1)
                R.id.mq -> showFragment(2)
                R.id.mr -> showFragment(3)
            }
            true
        }
    }

    override fun createObserve() {
        super.createObserve()
        // A non-null config is saved as JSON before it is applied, so that a later null result can
        // restore it from preferences.
        mViewModel.mAdConfigLD.observe(this) {
            if (it != null) {
                SPUtils.getInstance().put(StringDecoder.decode("", ""), GsonUtils.toJson(it))
                MovieApp.instance.adConfig = it
            } else {
                // No fresh config: fall back to the cached copy
                val config = SPUtils.getInstance().getString(StringDecoder.decode("", ""), "")
                // A missing or empty cached value leaves the singleton's existing ad config
                // untouched.
                if (!TextUtils.isEmpty(config)) {
                    MovieApp.instance.adConfig = GsonUtils.fromJson(config, AdConfig::class.java)
                }
            }

        }
        mViewModel.mUpdateLD.observe(this) {
            if (it == null) {
                // Without an update, offer the rating popup at most once a day
                val now = System.currentTimeMillis()
                val lastTime = SPUtils.getInstance().getLong(StringDecoder.decode("", ""), 0L)
                val interval = now - lastTime
                // On first run the stored time is 0, so the interval exceeds a day and the popup
                // can show. The timestamp is written only when the popup is actually shown, so VIP
                // users never advance it.
                if (interval > TimeConstants.DAY) {
                    if (!MovieApp.instance.isVip) {
                        PopupFactory.PopupBuilder(this).asCustom(ratePop).show()
                        SPUtils.getInstance().put(StringDecoder.decode("", ""), now)
                    }

                }
            } else {
                // A non-null update result is shown only to non-VIP users, and in that case the
                // rating popup is skipped.
                if (!MovieApp.instance.isVip) {
                    val updatePop = UpdatePop(this@MainActivity)
                    // The builder allows dismissal by touching outside unless info.enforce equals
                    // 1, turns the shadow off and shows the update popup.
                    PopupFactory.PopupBuilder(this@MainActivity).setListener(object : PopupStateListener {
                        override fun onCreated(popupView: BasePopupView?) {
                            // The update data is handed over once the popup view exists, which is
                            // before it is displayed.
                            updatePop.setData(it)
                        }

                        override fun onShowing(popupView: BasePopupView?) {

                        }

                        override fun onShow(popupView: BasePopupView?) {

                        }

                        override fun onDismiss(popupView: BasePopupView?) {

                        }

                        override fun onBeforeShow(popupView: BasePopupView?): Boolean {
                            return false
                        }

                        override fun onTouchOutside(popupView: BasePopupView?) {

                        }

                        override fun onDismissed(popupView: BasePopupView?) {

                        }

                        override fun onScrolling(
                            popupView: BasePopupView?,
                            position: Int,
                            offset: Float,
                            toRight: Boolean
                        ) {

                        }

                        override fun onPageChanged(popupView: BasePopupView?, position: Int) {

                        }

                    }).setDismissOnTouchOutside(it.info!!.enforce != 1)
                        .setHasShadow(false).asCustom(updatePop).show()
                }
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The manager is initialised before the listener is added; accessing the lazy listener
        // here creates the forwarder.
        VideoTaskManager.instance().init()
        VideoTaskManager.instance().addDownloadListener(downloadListener)
        // Checked items take the first color and unchecked items the second, because the first
        // state set that matches wins.
        val colorStateList = ColorStateList(
            arrayOf(
                intArrayOf(android.R.attr.state_checked),
                intArrayOf(-android.R.attr.state_checked)
            ),
            intArrayOf(
                getColor(R.color.qc),
                getColor(R.color.qb)
            )
        )
        mBinding.bottomNavigation.itemIconTintList = colorStateList

        // Each config is requested only while the singleton still lacks it.
        if (MovieApp.instance.homeConfig == null) {
            mViewModel.fetchHomeConfig()
        }
        if (MovieApp.instance.libraryConfig == null) {
            mViewModel.fetchLibraryConfig()
        }

        // After a recreation the restored tabs are reused, and the one that was shown stays the current tab
        val tabs = listOf(HomeFragment::class, RankFragment::class, LibraryFragment::class, MineFragment::class)
        // For example, if Home and Rank are restored and Rank is not hidden, currentTab becomes 1.
        // Assigning the lateinit fields stops showFragment from adding duplicate fragments.
        supportFragmentManager.fragments.filter { it::class in tabs }.forEach {
            when (it) {
                is HomeFragment -> homeFragment = it
                is RankFragment -> rankFragment = it
                is LibraryFragment -> libraryFragment = it
                is MineFragment -> mineFragment = it
            }
            if (!it.isHidden) currentTab = tabs.indexOf(it::class)
        }
        // selectedTabIndex is still -1 here, so no restored fragment is hidden by this call.
        showFragment(currentTab)
        initBottomNav()
        mViewModel.fetchUpdate()
        mViewModel.fetchAdConfig()
    }

    val downloadListener by lazy { DownloadListenerForwarder(this) }

    /**
     * Only the previously visible tab is hidden, and its field is always initialised because
     * selectedTabIndex is set only after showFragment has created that fragment.
     */
    fun hideFragments(transaction: FragmentTransaction) {
        when (selectedTabIndex) {
            0 -> transaction.hide(homeFragment)
            1 -> transaction.hide(rankFragment)
            2 -> transaction.hide(libraryFragment)
            3 -> transaction.hide(mineFragment)
        }
    }

    /**
     * Hides the old tab, then creates and adds the requested fragment on first use, and shows it
     * in one transaction. An index outside 0 to 3 hides the old tab and shows nothing.
     */
    fun showFragment(index: Int) {
        currentTab = index
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        // This must follow hideFragments so that the hide step still reads the old index.
        selectedTabIndex = index
        when (index) {
            0 -> {
                // Each fragment is added to the container only once; later visits only show it,
                // which keeps its state.
                if (!::homeFragment.isInitialized) {
                    homeFragment = HomeFragment()
                    transaction.add(R.id.gm, homeFragment)
                }
                transaction.show(homeFragment)
            }

            1 -> {
                if (!::rankFragment.isInitialized) {
                    rankFragment = RankFragment()
                    transaction.add(R.id.gm, rankFragment)
                }
                transaction.show(rankFragment)
            }

            2 -> {
                if (!::libraryFragment.isInitialized) {
                    libraryFragment = LibraryFragment()
                    transaction.add(R.id.gm, libraryFragment)
                }
                transaction.show(libraryFragment)
            }

            3 -> {
                if (!::mineFragment.isInitialized) {
                    mineFragment = MineFragment()
                    transaction.add(R.id.gm, mineFragment)
                }
                transaction.show(mineFragment)
            }

        }
        // Allowing state loss lets the switch commit even after the state has been saved, but the
        // change may then be missing after a restore.
        transaction.commitAllowingStateLoss()
    }

    // A second back press within two seconds closes the activity
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // For example, presses at 10000 and 11500 ms finish the activity, while presses at 10000
        // and 12500 ms show the toast again.
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000L) {
            ToastHelper.show(getString(R.string.da))
            lastBackPressTime = System.currentTimeMillis()
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Undoes the registration made in initView, so the manager stops calling into this
        // activity after it is destroyed.
        VideoTaskManager.instance().removeDownloadListener(downloadListener)
    }

    /**
     * Events are dropped when the app-wide callback is null. itemViewType is set to 0 for
     * in-progress or failed states and to 1 on success, while create and delete leave it
     * unchanged.
     */
    class DownloadListenerForwarder(private val activity: MainActivity) : DownloadListener() {
        override fun onTaskStart(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskStart(videoTaskItem)
        }

        override fun onTaskPause(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskPause(videoTaskItem)
        }


        override fun onTaskStop(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskStop(videoTaskItem)
        }


        override fun onTaskFailed(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskFailed(videoTaskItem)
        }


        override fun onTaskResume(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskResume(videoTaskItem)
        }


        override fun onTaskCreate(videoTaskItem: VideoTaskItem) {
            MovieApp.instance.downloadCallback?.onTaskCreate(videoTaskItem)
        }


        override fun onTaskRemove(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 0
            MovieApp.instance.downloadCallback?.onTaskRemove(videoTaskItem)
        }

        override fun onTaskDelete(videoTaskItem: VideoTaskItem) {
            MovieApp.instance.downloadCallback?.onTaskDelete(videoTaskItem)
        }


        /**
         * The item is marked as downloaded before the cleanup, so the callback receives it in its
         * finished form.
         */
        override fun onTaskSuccess(videoTaskItem: VideoTaskItem) {
            videoTaskItem.itemViewType = 1
            videoTaskItem.isDownloadSuc = true
            // Any exception during cleanup is printed and swallowed, so the scan and metadata
            // steps below still run. A file name without the separator makes lastIndexOf return
            // -1, and substring then throws.
            try {
                if (!TextUtils.isEmpty(videoTaskItem.fileName)) {
                    // Remove the side files left next to the download under its base name
                    val fileName = videoTaskItem.fileName.substring(
                        0,
                        videoTaskItem.fileName.lastIndexOf(StringDecoder.decode("", ""))
                    )
                    FileUtils.delete(StorageHelper.getRootDir().absolutePath + StringDecoder.decode("", "") + fileName + StringDecoder.decode("", ""))
                    FileUtils.delete(StorageHelper.getRootDir().absolutePath + StringDecoder.decode("", "") + fileName + StringDecoder.decode("", ""))
                    FileUtils.delete(StorageHelper.getRootDir().absolutePath + StringDecoder.decode("", "") + fileName + StringDecoder.decode("", ""))
                    FileUtils.delete(StorageHelper.getRootDir().absolutePath + StringDecoder.decode("", "") + fileName + StringDecoder.decode("", ""))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // The media scan runs only when enabled in the app, while the activity is still alive
            // and after the file has been confirmed to exist on disk.
            if (MovieApp.instance.isMediaScanEnabled && !ActivityUtil.isActivityGone(activity) && !TextUtils.isEmpty(
                    videoTaskItem.filePath
                ) && FileUtils.isFileExists(videoTaskItem.filePath)
            ) {
                MediaScannerConnection.scanFile(
                    activity, arrayOf(videoTaskItem.filePath), null, null
                )
            }

            if (ContentUriHelper.isVideoSuffix(videoTaskItem.suffix)) {
                // The duration is read from the file only when it is missing, and updateItem
                // persists the new value.
                if (videoTaskItem.videoLength <= 0L && !TextUtils.isEmpty(videoTaskItem.filePath)) {
                    videoTaskItem.videoLength =
                        VideoDurationReader.getDurationSeconds(videoTaskItem.filePath)
                    VideoTaskManager.instance().updateItem(videoTaskItem)
                }
            }
            // A missing total size is filled from the file's length on disk and persisted in the
            // same way.
            if (videoTaskItem.totalSize <= 0L) {
                videoTaskItem.totalSize =
                    FileUtils.getLength(videoTaskItem.filePath)
                VideoTaskManager.instance().updateItem(videoTaskItem)
            }
            // The callback runs after the length and size are filled in, so listeners see the
            // final values.
            MovieApp.instance.downloadCallback?.onTaskSuccess(videoTaskItem)
            // Records a flag and the completion time in preferences after every successful
            // download.
            SPUtils.getInstance().put(StringDecoder.decode("", ""), true)
            SPUtils.getInstance()
                .put(StringDecoder.decode("", ""), System.currentTimeMillis())
        }
    }

}
