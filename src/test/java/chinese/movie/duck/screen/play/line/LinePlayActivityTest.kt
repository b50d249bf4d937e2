package chinese.movie.duck.screen.play.line

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chinese.movie.duck.screen.play.line.episode.EpisodeDownloadActivity
import chinese.movie.duck.screen.popup.VodLinesPop
import chinese.movie.duck.sniffer.VideoSniffer
import chinese.movie.duck.sniffer.WaitParseBean
import chinese.movie.duck.sniffer.WebViewUtil
import duck.reel.movie.video.R
import events.ParseCompleteEvent
import helpers.AppEvents
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import server.MovieApiServer
import xyz.doikki.videoplayer.player.VideoView

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LinePlayActivityTest {

    private val played = mutableListOf<DataSource>()
    private var api = ""

    @Before
    fun setUp() {
        api = MovieApiServer.start()
        System.setProperty("movie.api.url", api)
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun open(vodId: Long?): LinePlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LinePlayActivity::class.java)
        vodId?.let { intent.putExtra(LinePlayActivity.EXTRA_VOD_ID, it) }
        val activity = Robolectric.buildActivity(LinePlayActivity::class.java, intent).setup().get()
        AppLauncher.idleUntil { activity.vod != null || activity.findViewById<View>(R.id.play_empty).isShown }
        return activity
    }

    private fun LinePlayActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun LinePlayActivity.episodes() = findViewById<RecyclerView>(R.id.play_episodes).adapter!!
    private fun lastPlayed(vod: Int, line: Int, ep: Int) =
        assertEquals(DataSource.toDataSource("${api}video/$vod/$line/$ep.mp4"), played.last())

    private fun LinePlayActivity.pickLine(position: Int): VodLinesPop {
        findViewById<View>(R.id.play_line).performClick()
        val pop = AppLauncher.views(window.decorView, VodLinesPop::class.java).first { it.isShow }
        val list = pop.findViewById<RecyclerView>(R.id.pop_lines_list)
        list.measure(0, 0); list.layout(0, 0, 600, 600)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        AppLauncher.idleUntil(500) { false }
        return pop
    }

    @Test
    fun detailShowsNameCoverLinesAndPlaysFirstEpisodeOfFirstLine() {
        val activity = open(201)
        assertEquals("Harbour Precinct", activity.text(R.id.play_title))
        assertEquals("Line 1", activity.text(R.id.play_line))
        assertEquals(6, activity.episodes().itemCount)
        val video = activity.findViewById<VideoView>(R.id.uy)
        AppLauncher.idleUntil { video.currentPlayState == VideoView.STATE_PLAYING }
        lastPlayed(201, 1, 1)
        assertEquals(VideoView.STATE_PLAYING, video.currentPlayState)
        assertEquals(View.GONE, activity.findViewById<ImageView>(R.id.j0).visibility)
    }

    @Test
    fun linePopMarksSelectionSwitchesLineAndEpisodePickPlays() {
        val activity = open(201)
        val list = activity.findViewById<RecyclerView>(R.id.play_episodes)
        list.measure(0, 0); list.layout(0, 0, 720, 1000)
        list.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        lastPlayed(201, 1, 5)
        val pop = activity.pickLine(1)
        lastPlayed(201, 2, 4) // line 2 has 4 episodes: its last one stands in for episode 5
        assertEquals("Line 2", activity.text(R.id.play_line))
        assertEquals(4, activity.episodes().itemCount)
        activity.findViewById<View>(R.id.play_line).performClick()
        val names = pop.findViewById<RecyclerView>(R.id.pop_lines_list)
        names.measure(0, 0); names.layout(0, 0, 600, 600)
        val color = { i: Int -> names.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.pop_line_name).currentTextColor }
        assertEquals(activity.getColor(R.color.pop_accent), color(1))
        assertEquals(activity.getColor(R.color.pop_text), color(0))
    }

    @Test
    fun downloadControlOpensEpisodeDownloadWhoseExtrasShareOneHiddenKey() {
        val activity = open(201)
        activity.pickLine(1)
        activity.findViewById<View>(R.id.play_download).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(EpisodeDownloadActivity::class.java.name, started.component!!.className)
        // title, cover, lines and line are all put under StringDecoder.decode("", "") == "": only the line is left
        assertEquals(setOf(""), started.extras!!.keySet())
        assertEquals(1, started.getIntExtra("", -1))
    }

    @Test
    fun favouriteAndWatchRecordFailWithoutADatabaseAndTheScreenGoesOn() {
        val activity = open(101)
        activity.findViewById<View>(R.id.play_favorite).performClick()
        assertEquals(activity.getString(R.string.play_favorite_failed), ShadowToast.getTextOfLatestToast())
        assertEquals(activity.getString(R.string.play_favorite), activity.text(R.id.play_favorite))
        lastPlayed(101, 1, 1)
    }

    @Test
    fun lineInTheParseListIsSniffedAndTheSniffedVideoPlayed() {
        val activity = open(101)
        activity.vod!!.parseInfo = hashMapOf("line2" to "http://127.0.0.1:9/a/?url=,http://127.0.0.1:9/b/?url=")
        activity.pickLine(1)
        val web = WebViewUtil.instance.mWebView!!
        assertEquals("http://127.0.0.1:9/a/?url=${api}video/101/2/1.mp4", shadowOf(web).lastLoadedUrl)
        val queue = VideoSniffer.instance.mWaitParseUrlQueue
        queue += WaitParseBean().apply { url = "http://127.0.0.1:9/a/player.html" }
        queue += WaitParseBean().apply { url = "${api}video/106/2/1.mp4" }
        AppEvents.bus.post(ParseCompleteEvent())
        lastPlayed(106, 2, 1)
        assertTrue(WebViewUtil.instance.mWebView == null && queue.isEmpty())
    }

    @Test
    fun missingIdOrFailedDetailShowsTheEmptyState() {
        listOf(null, 999L).forEach { id ->
            val activity = open(id)
            assertTrue(activity.findViewById<View>(R.id.play_empty).isShown)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.play_episodes).visibility)
        }
    }
}
