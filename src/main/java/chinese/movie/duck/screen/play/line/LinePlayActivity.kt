package chinese.movie.duck.screen.play.line

import adapter.EpisodeAdapter
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.data.dao.FavoriteDao
import app.databinding.VideoCoverBindingImpl
import app.helpers.ToastHelper
import chinese.movie.duck.bean.PlayUrl
import chinese.movie.duck.bean.VodPlayInfo
import chinese.movie.duck.bean.console.BaseBean
import chinese.movie.duck.bean.movie.VodBean
import chinese.movie.duck.db.MovieDataBase
import chinese.movie.duck.db.entity.FavoriteVod
import chinese.movie.duck.db.entity.WatchVodRecord
import chinese.movie.duck.screen.play.line.episode.EpisodeDownloadActivity
import chinese.movie.duck.screen.popup.VodLinesPop
import chinese.movie.duck.sniffer.VideoSniffer
import chinese.movie.duck.sniffer.WebViewUtil
import duck.reel.movie.video.R
import events.ParseCompleteEvent
import org.greenrobot.eventbus.EventBus
import image.ImageLoader
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import movie.api.MovieRepository
import observer.BaseObserver
import org.greenrobot.eventbus.Subscribe
import popup.PopupFactory
import xyz.doikki.videoplayer.player.BaseVideoView
import xyz.doikki.videoplayer.player.VideoView

/** A vod's detail: its cover and name, its lines and episodes, the player, favourite and download controls. */
class LinePlayActivity : AppCompatActivity() {

    internal var vod: VodBean? = null
        private set
    private var lines = mutableListOf<VodPlayInfo>()
    private var selectedLine = 0
    private var episode = 0
    private var favorite = false

    private val player by lazy { DataBindingUtil.bind<VideoCoverBindingImpl>(findViewById(R.id.play_video))!! }
    private val videoView by lazy { player.videoView }
    private val coverImage by lazy { player.coverImage }
    private val lineText by lazy { findViewById<TextView>(R.id.play_line) }
    private val favoriteText by lazy { findViewById<TextView>(R.id.play_favorite) }
    private val episodeAdapter = EpisodeAdapter()
    private val linesPop by lazy {
        VodLinesPop(this).apply {
            setOnVodLinesPopClick(object : VodLinesPop.OnLinePickListener {
                override fun onPick(info: VodPlayInfo, position: Int) {
                    selectLine(position)
                    play(episode)
                }
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.play_line)
        EventBus.getDefault().register(this)
        findViewById<RecyclerView>(R.id.play_episodes).apply {
            layoutManager = GridLayoutManager(context, 4)
            adapter = episodeAdapter
        }
        episodeAdapter.setOnItemClickListener { _, _, position -> play(position) }
        lineText.setOnClickListener { showLines() }
        favoriteText.setOnClickListener { toggleFavorite() }
        findViewById<View>(R.id.play_download).setOnClickListener {
            vod?.let { EpisodeDownloadActivity.start(this, it.vod_name.orEmpty(), it.vod_pic.orEmpty(), lines, selectedLine) }
        }
        videoView.addOnStateChangeListener(object : BaseVideoView.SimpleOnStateChangeListener() {
            override fun onPlayStateChanged(playState: Int) {
                if (playState == VideoView.STATE_PLAYING) coverImage.visibility = View.GONE
            }
        })
        val vodId = intent.getLongExtra(EXTRA_VOD_ID, 0)
        if (vodId <= 0) return showEmpty()
        MovieRepository.getVodDetail(vodId).subscribe(object : BaseObserver<BaseBean<VodBean>>() {
            override fun onNext(t: BaseBean<VodBean>?) {
                if (!isDestroyed) t?.data?.takeIf { t.code == 0 }?.let { show(it) } ?: showEmpty()
            }

            override fun onError(e: Throwable?) {
                e?.printStackTrace()
                if (!isDestroyed) showEmpty()
            }

            override fun onComplete() {}
        })
    }

    private fun show(detail: VodBean) {
        findViewById<TextView>(R.id.play_title).text = detail.vod_name
        ImageLoader.load(coverImage, detail.vod_pic, 0, R.drawable.fr)
        // Lines are "$$$"-joined in vod_play_from (keys), vod_player (names) and vod_play_url ("name$url#name$url")
        val keys = detail.vod_play_from.orEmpty().split("$$$")
        val names = detail.vod_player.orEmpty().split("$$$")
        val urls = detail.vod_play_url.orEmpty().split("$$$")
        lines = keys.indices.map { i ->
            VodPlayInfo().apply {
                key = keys[i]
                name = names.getOrNull(i)?.takeIf { it.isNotBlank() } ?: key
                playUrlList = urls.getOrNull(i).orEmpty().split("#").map {
                    PlayUrl().apply { name = it.substringBefore("$"); url = it.substringAfter("$") }
                }.filter { it.url.isNotBlank() }
            }
        }.filter { it.playUrlList.isNotEmpty() }.toMutableList()
        if (lines.isEmpty()) return showEmpty()
        vod = detail
        linesPop.setData(lines)
        selectLine(0)
        play(0)
        favoriteDao()?.listFavorites(Long.MAX_VALUE)?.subscribeOn(Schedulers.io())?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe({ list -> setFavorite(list.any { it.vodId == detail.vod_id }) }, { it.printStackTrace() })
    }

    private fun showEmpty() {
        findViewById<View>(R.id.play_controls).visibility = View.GONE
        findViewById<View>(R.id.play_episodes).visibility = View.GONE
        findViewById<View>(R.id.play_empty).visibility = View.VISIBLE
    }

    private fun selectLine(position: Int) {
        selectedLine = position
        lineText.text = lines[position].name
        episodeAdapter.setList(lines[position].playUrlList)
    }

    private fun showLines() {
        linesPop.mAdapter?.setSelectedPosition(selectedLine)
        PopupFactory.Builder(this).asCustom(linesPop).show()
    }

    /** Plays the episode at [index] of the selected line (its last one if the line is shorter); a line in the
     *  detail's parse list goes through the sniffer first. */
    private fun play(index: Int) {
        val line = lines[selectedLine]
        episode = index.coerceAtMost(line.playUrlList.size - 1)
        val playUrl = line.playUrlList[episode]
        val parsers = vod?.parseInfo?.get(line.key)
        if (parsers.isNullOrBlank()) {
            start(playUrl.url)
        } else {
            videoView.release()
            WebViewUtil.instance.destroy()
            WebViewUtil.instance.startParse(this, playUrl.url, line.key, hashMapOf(line.key to parsers.split(",")))
        }
        record(line, playUrl)
    }

    @Subscribe
    fun onParseComplete(event: ParseCompleteEvent) {
        val found = VideoSniffer.instance.mWaitParseUrlQueue.firstOrNull { request ->
            Uri.parse(request.url).path.orEmpty().let { it.contains(".m3u8") || it.contains(".mp4") } // not a parser page's query
        }
        WebViewUtil.instance.destroy()
        if (found == null) ToastHelper.show(getString(R.string.play_no_video)) else start(found.url, found.headMap)
    }

    private fun start(url: String, headers: Map<String, String> = emptyMap()) {
        videoView.release()
        videoView.setUrl(url, headers)
        videoView.start()
    }

    private fun record(line: VodPlayInfo, playUrl: PlayUrl) {
        val v = vod ?: return
        try {
            MovieDataBase.getDatabase().watchRecordDao().insert(WatchVodRecord().apply {
                vodId = v.vod_id; vodPic = v.vod_pic.orEmpty(); vodName = v.vod_name.orEmpty(); vodScore = v.vod_score.orEmpty()
                vodLineName = line.name; vodEpisodeName = playUrl.name; createTime = System.currentTimeMillis()
            }).subscribeOn(Schedulers.io()).subscribe({}, { it.printStackTrace() })
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun favoriteDao(): FavoriteDao? = try {
        MovieDataBase.getDatabase().favoriteDao()
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }

    private fun toggleFavorite() {
        val v = vod ?: return
        val dao = favoriteDao() ?: return ToastHelper.show(getString(R.string.play_favorite_failed))
        val change: Single<*> = if (favorite) dao.deleteFavoriteById(v.vod_id) else dao.insertFavorite(FavoriteVod().apply {
            vodId = v.vod_id; vodPic = v.vod_pic.orEmpty(); vodName = v.vod_name.orEmpty(); vodScore = v.vod_score.orEmpty()
            createTime = System.currentTimeMillis()
        })
        change.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ setFavorite(!favorite) }, { ToastHelper.show(getString(R.string.play_favorite_failed)) })
    }

    private fun setFavorite(on: Boolean) {
        favorite = on
        favoriteText.setText(if (on) R.string.play_favorited else R.string.play_favorite)
    }

    override fun onPause() {
        super.onPause()
        videoView.pause()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        WebViewUtil.instance.destroy()
        videoView.release()
    }

    companion object {
        const val EXTRA_VOD_ID = "vod_id"

        fun start(context: Context, vodId: Long) {
            context.startActivity(Intent(context, LinePlayActivity::class.java).putExtra(EXTRA_VOD_ID, vodId))
        }
    }
}
