/*
 * Tests the play screen against the local MovieApiServer. They cover detail loading, switching
 * lines and episodes, the download shortcut, favourite failure without a database, finding a video
 * through parser pages in a web view, and the empty state. setUp starts the server and points the
 * movie.api.url system property at it. It also makes ShadowMediaPlayer record every data source it
 * prepares, so lastPlayed can compare the latest one with the video/<vod>/<line>/<ep>.mp4 URL the
 * test expects. open() idles until the detail loads or the empty view shows.
 */
package chinese.movie.duck.screen.play.line

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chinese.movie.duck.screen.play.line.episode.EpisodeDownloadActivity
import chinese.movie.duck.screen.popup.VodLinesPop
import chinese.movie.duck.sniffer.VideoSniffer
import chinese.movie.duck.sniffer.WebViewUtil
import duck.reel.movie.video.R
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
import java.net.URL
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LinePlayActivityTest {

    private val played = mutableListOf<DataSource>()
    private var api = ""

    @Before
    fun setUp() {
        api = MovieApiServer.start()
        System.setProperty("movie.api.url", api)
        // The provider is called once for each data source. MediaInfo(1000, 0) gives each a 1000
        // ms duration and no preparation delay, so playback can start.
        ShadowMediaPlayer.setMediaInfoProvider { played += it; ShadowMediaPlayer.MediaInfo(1000, 0) }
    }

    private fun open(vodId: Long?): LinePlayActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), LinePlayActivity::class.java)
        // A null id leaves the extra out, for the missing-id case.
        vodId?.let { intent.putExtra(LinePlayActivity.EXTRA_VOD_ID, it) }
        val activity = Robolectric.buildActivity(LinePlayActivity::class.java, intent).setup().get()
        // Waiting for either outcome keeps the empty-state test from idling until the limit.
        AppLauncher.idleUntil { activity.vod != null || activity.findViewById<View>(R.id.play_empty).isShown }
        return activity
    }

    private fun LinePlayActivity.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun LinePlayActivity.episodes() = findViewById<RecyclerView>(R.id.play_episodes).adapter!!
    private fun lastPlayed(vod: Int, line: Int, ep: Int) =
        assertEquals(DataSource.toDataSource("${api}video/$vod/$line/$ep.mp4"), played.last())

    /**
     * Opens the lines popup, taps the line at the given position, and returns the popup so its
     * list can be checked again.
     */
    private fun LinePlayActivity.pickLine(position: Int): VodLinesPop {
        findViewById<View>(R.id.play_line).performClick()
        val pop = AppLauncher.views(window.decorView, VodLinesPop::class.java).first { it.isShow }
        val list = pop.findViewById<RecyclerView>(R.id.pop_lines_list)
        // The popup's list is not laid out under Robolectric, so it is measured and laid out by
        // hand to create view holders.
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
        // The manual layout makes the holder at position 4, episode 5, exist.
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
        // The download control starts EpisodeDownloadActivity, and the line picked here is passed
        // on as an extra.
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
    fun catalogueLineWithParsersIsSniffedFromAnEpisodeTapAndTheSniffedVideoPlayed() {
        val activity = open(101)
        // The detail for vod 101 gives line2 two parser URLs, separated by a comma.
        assertEquals("${api}parse/a/?url=,${api}parse/b/?url=", activity.vod!!.parseInfo["line2"])
        activity.pickLine(1)
        val list = activity.findViewById<RecyclerView>(R.id.play_episodes)
        list.measure(0, 0); list.layout(0, 0, 720, 1000)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // Tapping an episode on the parser line loads the first parser page in WebViewUtil's web
        // view.
        val web = WebViewUtil.instance.mWebView!!
        shadowOf(web).performSuccessfulPageLoadClientCallbacks() // the host's part: pages finish loading
        AppLauncher.idleUntil { shadowOf(web).lastLoadedUrl != null }
        val page = shadowOf(web).lastLoadedUrl
        assertEquals("${api}parse/a/?url=${api}video/101/2/1.mp4", page)
        // The host's part: the web view requests the page, then the file its video element names, through its client
        val src = Regex("src=\"([^\"]+)\"").find(URL(page).readText())!!.groupValues[1]
        // Both requests carry the page as Referer, but only the page itself counts as the main
        // frame.
        listOf(page, src).forEach { url ->
            shadowOf(web).webViewClient.shouldInterceptRequest(web, object : WebResourceRequest {
                override fun getUrl() = Uri.parse(url)
                override fun isForMainFrame() = url == page
                override fun isRedirect() = false
                override fun hasGesture() = false
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = mapOf("Referer" to page)
            })
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)) // parser b 2 s after a, the result 3 s after b
        assertEquals("${api}parse/b/?url=${api}video/101/2/1.mp4", shadowOf(web).lastLoadedUrl) // every parser was tried
        lastPlayed(101, 2, 1)
        // After a success the web view is released and no parse URL is left waiting.
        assertTrue(WebViewUtil.instance.mWebView == null && VideoSniffer.instance.mWaitParseUrlQueue.isEmpty())
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick() // a second parse starts again from parser a
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(page, shadowOf(WebViewUtil.instance.mWebView!!).lastLoadedUrl)
    }

    @Test
    fun missingIdOrFailedDetailShowsTheEmptyState() {
        // A null id leaves the extra missing, and 999 is an id for which the detail fails. Either
        // way the empty view shows and the episode list is gone.
        listOf(null, 999L).forEach { id ->
            val activity = open(id)
            assertTrue(activity.findViewById<View>(R.id.play_empty).isShown)
            assertEquals(View.GONE, activity.findViewById<View>(R.id.play_episodes).visibility)
        }
    }
}
