/*
 * Shows the episodes of one playback line in a four-column grid and lets the user queue them for
 * download, with optional confirmation popups that trigger ads. The title, cover URL, list of
 * lines and starting line index arrive as intent extras written by start. bindSelectedLine and the
 * line picker both mark each episode's downloaded flag from DownloadManager before handing the
 * list to the adapter. Accepting the confirmation popup shows a loading popup, starts a rewarded
 * ad at once, posts an interstitial attempt for 4 seconds later and a popup-dismissing timeout for
 * 12 seconds later. The shared adShowing flag is checked before a newly loaded ad is shown, and
 * onDestroy clears the handlers, the ad objects and the IronSource listeners.
 */
package chinese.movie.duck.screen.play.line.episode

import adapter.EpisodeAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import androidx.recyclerview.widget.GridLayoutManager
import callback.PopupStateListener
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.PlayUrl
import chinese.movie.duck.bean.VodPlayInfo
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.popup.DownloadEpisodePop
import chinese.movie.duck.screen.popup.LoadingPop
import chinese.movie.duck.screen.popup.VodLinesPop
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxReward
import com.applovin.mediation.MaxRewardedAdListener
import com.applovin.mediation.ads.MaxInterstitialAd
import com.applovin.mediation.ads.MaxRewardedAd
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SDCardUtils
import com.ironsource.mediationsdk.IronSource
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.mediationsdk.model.Placement
import com.ironsource.mediationsdk.sdk.LevelPlayInterstitialListener
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener
import com.jeffmony.downloader.model.VideoTaskItem
import com.movie.base.base.BaseVMBActivity
import app.databinding.RecyclerHeaderBinding
import decoder.StringDecoder
import download.DownloadManager
import duck.reel.movie.video.R
import app.helpers.FileSizeFormatter
import helpers.RecyclerStyler
import app.helpers.SpacingItemDecoration
import app.helpers.ToastHelper
import java.io.Serializable
import java.util.HashMap
import popup.PopupFactory

class EpisodeDownloadActivity : BaseVMBActivity<EpisodeDownloadViewModel, RecyclerHeaderBinding>(R.layout.activity_episode_download) {

    /**
     * Main-thread handler whose delayed message, posted 4 seconds after confirmation, calls
     * showInterstitialAd unless the user is ad-free or an ad is already on screen; it is nulled in
     * onDestroy.
     */
    private var interstitialHandler: Handler? = null
    /**
     * Main-thread handler whose message, posted 12 seconds after confirmation, closes the loading
     * and download popups so the screen is released even when no ad ever displays.
     */
    private var adTimeoutHandler: Handler? = null
    /**
     * Kept in fields so onDestroy can destroy whichever AppLovin MAX ad objects were created; both
     * stay null on the IronSource path or when ads are disabled.
     */
    private var rewardedAd: MaxRewardedAd? = null
    private var interstitialAd: MaxInterstitialAd? = null
    /**
     * Set true when any ad is displayed or opened, and false when it is hidden or closed or when a
     * rewarded display fails; every load callback and the interstitial handler read it before
     * showing another ad.
     */
    private var adShowing = false
    /**
     * Index into playInfoList of the line whose episodes are listed; taken from the intent,
     * replaced by the line picker, and used to preselect that line when the picker reopens.
     */
    private var selectedLine = 0
    private val tag: String = EpisodeDownloadActivity::class.java.simpleName


    /**
     * Read lazily from an intent extra whose key must match the one written in start; null when
     * the extra is absent, and then the download name built from it contains the text null.
     */
    private val title: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }
    private val coverUrl: String? by lazy { intent.getStringExtra(StringDecoder.decode("", "")) }
    /**
     * Unchecked cast of the serialized list written by start; if the extra is missing, the cast of
     * null to a non-null type throws on first access, which bindSelectedLine catches but the line
     * picker does not.
     */
    private val playInfoList: MutableList<VodPlayInfo> by lazy {
        intent.getSerializableExtra(StringDecoder.decode("", "")) as MutableList<VodPlayInfo>
    }

    private val episodeAdapter: EpisodeAdapter by lazy { EpisodeAdapter() }
    private val loadingPop: LoadingPop by lazy { LoadingPop(this, false) }
    private val downloadPop: DownloadEpisodePop by lazy { DownloadEpisodePop(this) }
    private val linesPop: VodLinesPop by lazy { VodLinesPop(this) }

    /**
     * The timeout only dismisses popups; it neither cancels a pending ad load nor changes
     * adShowing, so an ad that loads later can still be shown.
     */
    private fun initAdTimeoutHandler() {
        adTimeoutHandler = object : Handler(Looper.getMainLooper()) {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                StringDecoder.decode("", "")
                loadingPop.dismiss()
                downloadPop.dismiss()

            }
        }
    }

    /**
     * Starts a rewarded ad on the SDK chosen by ad_mode, where each branch compares against a
     * decoded constant and an unmatched mode does nothing. It returns early when there is no
     * config, no identity, an empty download_id, or when enable is 0. Any exception is printed and
     * swallowed, which leaves the loading popup to the 12-second timeout.
     */
    private fun showRewardAd() {
        try {
            //如果广告屏蔽了
            val adConfig = MovieApp.instance.state.adConfig()
            if (adConfig?.ad == null || adConfig.ad.identity == null || TextUtils.isEmpty(adConfig.ad.identity.download_id) || adConfig.ad.enable == 0) {
                return
            }
            if (adConfig.ad.identity.ad_mode == StringDecoder.decode("", "")) {


                // download_id serves as the MAX ad unit id here and as the IronSource placement
                // name in the other branch.
                rewardedAd = MaxRewardedAd.getInstance(adConfig.ad.identity.download_id, this)
                rewardedAd?.setListener(object : MaxRewardedAdListener {
                    override fun onAdLoaded(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        // A loaded ad is shown only when none is on screen, the app is in the
                        // foreground and the user is not ad-free; otherwise it stays loaded and
                        // unshown.
                        if (!adShowing) {
                            if (AppUtils.isAppForeground() && !MovieApp.instance.state.isAdFree()) {
                                rewardedAd?.showAd()
                            }
                        }

                    }

                    // Marks an ad as visible and closes both popups so the ad is not covered by
                    // the loading overlay.
                    override fun onAdDisplayed(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = true
                        loadingPop.dismiss()
                        downloadPop.dismiss()
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        adShowing = false
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    // A load failure only logs, so the loading popup remains until the 12-second
                    // timeout closes it.
                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    // Clearing the flag here lets the interstitial scheduled at 4 seconds still
                    // appear after a failed rewarded display.
                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = false
                    }

                    override fun onUserRewarded(ad: MaxAd, reward: MaxReward) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onRewardedVideoStarted(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onRewardedVideoCompleted(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                })
                // Load the first ad.
                rewardedAd?.loadAd()


            } else if (adConfig.ad.identity.ad_mode == StringDecoder.decode("", "")) {

                // This listener is registered on the IronSource singleton, so it holds this
                // activity until onDestroy sets it back to null.
                IronSource.setLevelPlayRewardedVideoListener(object :
                    LevelPlayRewardedVideoListener {
                    override fun onAdAvailable(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        if (!adShowing) {
                            if (AppUtils.isAppForeground() && !MovieApp.instance.state.isAdFree()) {
                                IronSource.showRewardedVideo(adConfig.ad.identity.download_id)
                            }
                        }

                    }

                    override fun onAdUnavailable() {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdOpened(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = true
                        loadingPop.dismiss()
                        downloadPop.dismiss()
                    }

                    override fun onAdShowFailed(ironSourceError: IronSourceError, adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = false
                    }

                    override fun onAdClosed(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = false

                    }

                    override fun onAdRewarded(placement: Placement, adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdClicked(placement: Placement, adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                })
                // An already available video is shown at once without checking adShowing;
                // otherwise a load is started and onAdAvailable shows the video when it is ready.
                if (IronSource.isRewardedVideoAvailable()) {
                    IronSource.showRewardedVideo(adConfig.ad.identity.download_id)
                } else {
                    IronSource.loadRewardedVideo()
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Sets up the four-column grid with 4 dp spacing and a 500 ms adapter click interval, then the
     * download flow, the optional confirmation popup and the initial line.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mBinding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        mBinding.recyclerView.addItemDecoration(
            SpacingItemDecoration(
                SizeUtils.dp2px(4f), 4, false
            )
        )
        RecyclerStyler.style(mBinding.recyclerView)
        mBinding.recyclerView.adapter = episodeAdapter
        episodeAdapter.setClickInterval(500)
        episodeAdapter.setOnItemClickListener { adapter, view, position ->
            run {
                // Episodes already flagged as downloaded are ignored. Others are rejected when the
                // URL contains a decoded marker or is not a URL, and also when DownloadManager or
                // the app's task list already holds the task. Only then is the task enqueued.
                val playUrl = episodeAdapter.getItem(position)
                if (!playUrl.downloaded) {
                    if(playUrl.url.contains(StringDecoder.decode("", ""))){
                        ToastHelper.show(getString(R.string.download_not_supported))
                        return@setOnItemClickListener
                    }
                    val videoTask = VideoTaskItem(playUrl.url)
                    videoTask.mName =
                        "$title" + "-" + mBinding.subtitleText.text.toString() + "-" + playUrl.name
                    videoTask.coverUrl = coverUrl
                    if (!RegexUtils.isURL(playUrl.url)) {
                        ToastHelper.show(getString(R.string.download_not_supported))
                        return@setOnItemClickListener
                    }
                    if (DownloadManager.getInstance().isDownloaded(videoTask) || MovieApp.instance.state.downloadTasks()
                            ?.contains(videoTask) == true
                    ) {
                        ToastHelper.show(getString(R.string.already_downloaded))
                        return@setOnItemClickListener
                    }

                    startDownload(videoTask, playUrl)
                    // The flag lives on the PlayUrl object inside playInfoList, so a second tap on
                    // the same row is ignored while this activity is alive, even after switching
                    // lines and back.
                    playUrl.downloaded = true
                    episodeAdapter.notifyItemChanged(position)
                }
            }
        }

        // Both handlers must exist before the confirmation popup can be accepted, since onConfirm
        // posts to them through safe calls that silently do nothing on null.
        initInterstitialHandler()
        initAdTimeoutHandler()
        // When the download popup is disabled, no ad is requested from this screen and the episode
        // grid is usable at once.
        if (MovieApp.instance.state.isDownloadPopEnabled()) {
            PopupFactory.Builder(this)
                .setPopupCallback(object : PopupStateListener {
                    override fun onCreated(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        // The confirm and cancel listener is attached when the popup is created,
                        // which is before its buttons can be tapped.
                        downloadPop.onDownloadEpisodeClick = object :
                            DownloadEpisodePop.DownloadEpisodeListener {
                            override fun onConfirm() {
                                // The loading popup cannot be dismissed by back or outside
                                // touches, so it stays up until an ad displays or the 12-second
                                // timeout fires.
                                PopupFactory.Builder(this@EpisodeDownloadActivity)
                                    .dismissOnBackPressed(false)
                                    .dismissOnTouchOutside(false)
                                    .asCustom(loadingPop)
                                    .show()
                                // Timeline after confirmation: the rewarded ad loads at 0 s, an
                                // interstitial is attempted at 4 s, and the popups are closed at
                                // 12 s.
                                interstitialHandler?.sendEmptyMessageDelayed(0, 4000)
                                adTimeoutHandler?.sendEmptyMessageDelayed(0, 12000)
                                showRewardAd()
                            }

                            override fun onCancel() {
                               // Declining the download prompt leaves the screen entirely, not
                               // just the popup.
                               finish()
                            }
                        }
                    }

                    // Returns false, so this callback does not claim the back press.
                    override fun onBackPressed(popupView: com.lxj.xpopup.core.BasePopupView?): Boolean {
                        return false
                    }

                    override fun onShow(popupView: com.lxj.xpopup.core.BasePopupView?) {
                    }

                    override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
                    }

                    override fun onBeforeShow(popupView: com.lxj.xpopup.core.BasePopupView?) {
                    }

                    override fun onBeforeDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
                    }

                    override fun onDrag(
                        popupView: com.lxj.xpopup.core.BasePopupView?,
                        value: Int,
                        percent: Float,
                        upOrLeft: Boolean
                    ) {
                    }

                    override fun onKeyBoardStateChanged(
                        popupView: com.lxj.xpopup.core.BasePopupView?,
                        height: Int
                    ) {
                    }

                    override fun onDragChange(popupView: com.lxj.xpopup.core.BasePopupView?) {
                    }

                }).asCustom(downloadPop).show()
        }
        // Runs after the adapter is attached so the initial episode list appears in the configured
        // grid.
        bindSelectedLine()
        bindClickListeners()
    }

    /**
     * Each of the three views keeps its own last-click timestamp in its closure, and a click
     * within 500 ms of the last accepted one is ignored; for example, clicks at 1000, 1300 and
     * 1600 ms run the action at 1000 and 1600 only. The first click is always accepted because the
     * timestamp starts at 0.
     */
    private fun bindClickListeners() {
        var lastClick = 0L
        mBinding.iconImage.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastClick > 500) {
                finish()
                lastClick = currentTime
            }
        }
        var lastDownloadsClick = 0L
        mBinding.titleText.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastDownloadsClick > 500) {
                // Opens the downloads list screen.
                DownloadActivity.start(this@EpisodeDownloadActivity)
                lastDownloadsClick = currentTime
            }
        }

        // Line selection
        var lastLinesClick = 0L
        // The subtitle shows the current line name and opens the line picker when tapped.
        mBinding.subtitleText.setOnClickListener {
            val currentTime = System.currentTimeMillis()
            if (currentTime - lastLinesClick > 500) {
                PopupFactory.Builder(this@EpisodeDownloadActivity)
                    .setPopupCallback(object : PopupStateListener {
                        override fun onCreated(popupView: com.lxj.xpopup.core.BasePopupView?) {
                            linesPop.setOnVodLinesPopClick(object :
                                VodLinesPop.OnLinePickListener {
                                // Switching lines refreshes each episode's downloaded flag from
                                // DownloadManager alone, not from the app's task list, and then
                                // replaces the adapter data with that line's episodes.
                                override fun onPick(vodPlayInfo: VodPlayInfo, position: Int) {
                                    selectedLine = position
                                    mBinding.subtitleText.text = vodPlayInfo.name
                                    vodPlayInfo.playUrlList.forEach {
                                        it.downloaded =
                                            DownloadManager.getInstance().isDownloaded(VideoTaskItem(it.url))
                                    }

                                    episodeAdapter.setList(vodPlayInfo.playUrlList)

                                }
                            })
                            // The picker is refilled from the full line list each time it is
                            // created, and the current index is preselected when its adapter
                            // exists.
                            linesPop.setData(playInfoList)
                            linesPop.mAdapter?.setSelectedPosition(selectedLine)
                        }

                        override fun onBackPressed(popupView: com.lxj.xpopup.core.BasePopupView?): Boolean {
                            return false
                        }

                        override fun onShow(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        }

                        override fun onDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        }

                        override fun onBeforeShow(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        }

                        override fun onBeforeDismiss(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        }

                        override fun onDrag(
                            popupView: com.lxj.xpopup.core.BasePopupView?,
                            value: Int,
                            percent: Float,
                            upOrLeft: Boolean
                        ) {
                        }

                        override fun onKeyBoardStateChanged(
                            popupView: com.lxj.xpopup.core.BasePopupView?,
                            height: Int
                        ) {
                        }

                        override fun onDragChange(popupView: com.lxj.xpopup.core.BasePopupView?) {
                        }
                    }).asCustom(linesPop).show()
                lastLinesClick = currentTime
            }
        }
    }

    /**
     * Records the creation time and enqueues the task; request headers are added only for URLs
     * that start with a decoded prefix, and every other URL is enqueued with an empty header map.
     */
    private fun startDownload(
        videoTaskItem: VideoTaskItem,
        playUrl: PlayUrl
    ) {

        videoTaskItem.downloadCreateTime = System.currentTimeMillis()
        val headMap: MutableMap<String, String> = HashMap()
        if (playUrl.url.startsWith(StringDecoder.decode("", ""))) {
            headMap[StringDecoder.decode("", "")] = StringDecoder.decode("", "")
            headMap[StringDecoder.decode("", "")] =
                StringDecoder.decode("", "")
        }
        StringDecoder.decode("", "")
        StringDecoder.decode("", "") + playUrl.url

        DownloadManager.getInstance().enqueue(videoTaskItem, headMap)
    }

    /**
     * Reads the starting line index from the intent, defaulting to 0. A missing list or an
     * out-of-range index throws inside the try, and the exception is printed, so the grid stays
     * empty and the subtitle unchanged while the storage summary is still filled in.
     */
    private fun bindSelectedLine() {
        selectedLine = intent.getIntExtra(StringDecoder.decode("", ""), 0)
        try {
            mBinding.subtitleText.text = playInfoList[selectedLine].name
            playInfoList[selectedLine].playUrlList.forEach {
                it.downloaded = DownloadManager.getInstance().isDownloaded(VideoTaskItem(it.url))
            }
            episodeAdapter.setList(playInfoList[selectedLine].playUrlList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Formats available and total external storage, both passed through FileSizeFormatter,
        // into the storage_space_format string, with available space first and total second.
        mBinding.countText.text = String.format(
            getString(R.string.storage_space_format),
            FileSizeFormatter.formatSize(SDCardUtils.getExternalAvailableSize()),
            FileSizeFormatter.formatSize(SDCardUtils.getExternalTotalSize())
        )
    }

    /**
     * Same gating and SDK choice as showRewardAd but keyed on download_id_interstitial; it is
     * called only from interstitialHandler, and each call on the MAX path creates a new ad object
     * and replaces the previous one in the field.
     */
    private fun showInterstitialAd() {
        try {
            //如果广告屏蔽了
            val adConfig = MovieApp.instance.state.adConfig()
            if (adConfig?.ad == null || adConfig.ad.identity == null || TextUtils.isEmpty(adConfig.ad.identity.download_id_interstitial) || adConfig.ad.enable == 0) {
                return
            }
            if (adConfig.ad.identity.ad_mode == StringDecoder.decode("", "")) {
                interstitialAd =
                    MaxInterstitialAd(adConfig.ad.identity.download_id_interstitial, this)
                interstitialAd?.setListener(object : MaxAdListener {

                    override fun onAdLoaded(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        // Same show conditions as the rewarded path: no ad on screen, app in the
                        // foreground and user not ad-free.
                        if (!adShowing) {
                            if (AppUtils.isAppForeground() && !MovieApp.instance.state.isAdFree()) {
                                interstitialAd?.showAd()

                            }
                        }
                    }

                    override fun onAdLoadFailed(adUnitId: String, error: MaxError) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    // Displaying the interstitial marks an ad as visible and closes both popups,
                    // mirroring the rewarded callbacks.
                    override fun onAdDisplayed(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = true
                        loadingPop.dismiss()
                        downloadPop.dismiss()
                    }

                    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdClicked(ad: MaxAd) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdHidden(ad: MaxAd) {
                        adShowing = false
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }
                })

                interstitialAd?.loadAd()


            } else if (adConfig.ad.identity.ad_mode == StringDecoder.decode("", "")) {

                IronSource.setLevelPlayInterstitialListener(object : LevelPlayInterstitialListener {
                    override fun onAdReady(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        if (!adShowing) {
                            if (AppUtils.isAppForeground() && !MovieApp.instance.state.isAdFree()) {
                                IronSource.showInterstitial(adConfig.ad.identity.download_id_interstitial)
                            }
                        }
                    }

                    override fun onAdLoadFailed(ironSourceError: IronSourceError) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "") + ironSourceError.getErrorCode()
                            .toString() + StringDecoder.decode("", "") + ironSourceError.getErrorMessage()
                    }

                    override fun onAdOpened(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdShowSucceeded(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = true
                        loadingPop.dismiss()
                        downloadPop.dismiss()
                    }

                    override fun onAdShowFailed(
                        ironSourceError: IronSourceError,
                        adInfo: AdInfo
                    ) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "") + ironSourceError.getErrorCode()
                            .toString() + StringDecoder.decode("", "") + ironSourceError.getErrorMessage()
                    }

                    override fun onAdClicked(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                    }

                    override fun onAdClosed(adInfo: AdInfo) {
                        StringDecoder.decode("", "")
                        StringDecoder.decode("", "")
                        adShowing = false
                    }
                })
                // When no interstitial is ready a load is started and onAdReady shows it; a ready
                // one is shown immediately without checking adShowing.
                if (!IronSource.isInterstitialReady()) {
                    IronSource.loadInterstitial()
                } else {
                    IronSource.showInterstitial(adConfig.ad.identity.download_id_interstitial)
                }


            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The extra keys written here must match those read by the lazy fields and bindSelectedLine.
     * The list is cast to Serializable, which throws ClassCastException if the passed list is not
     * serializable.
     */
    companion object ActivityLauncher {
        fun start(
            context: Context,
            title: String,
            coverUrl: String,
            playInfoList: MutableList<VodPlayInfo>,
            selectedLine: Int
        ) {
            val intent = Intent(context, EpisodeDownloadActivity::class.java)
            intent.putExtra(StringDecoder.decode("", ""), title)
            intent.putExtra(StringDecoder.decode("", ""), coverUrl)
            intent.putExtra(StringDecoder.decode("", ""), playInfoList as Serializable)
            intent.putExtra(StringDecoder.decode("", ""), selectedLine)
            context.startActivity(intent)
        }
    }

    /**
     * The ad-free flag and adShowing are checked when the message fires, not when it is posted, so
     * a rewarded ad already on screen at 4 seconds suppresses the interstitial.
     */
    private fun initInterstitialHandler() {
        interstitialHandler =
            object : Handler(Looper.getMainLooper()) {
                override fun handleMessage(msg: Message) {
                    super.handleMessage(msg)
                    StringDecoder.decode("", "")
                    if (!MovieApp.instance.state.isAdFree() && !adShowing) {
                        showInterstitialAd()
                    }

                }
            }
    }

    /**
     * Removing pending messages stops the delayed interstitial and timeout from running against a
     * finished activity. Clearing the IronSource listeners drops the singleton's references to
     * this activity's callbacks.
     */
    override fun onDestroy() {
        super.onDestroy()
        interstitialHandler?.removeCallbacksAndMessages(null)
        interstitialHandler = null
        adTimeoutHandler?.removeCallbacksAndMessages(null)
        adTimeoutHandler = null
        interstitialAd?.destroy()
        rewardedAd?.destroy()
        IronSource.setLevelPlayInterstitialListener(null)
        IronSource.setLevelPlayRewardedVideoListener(null)
    }
}
