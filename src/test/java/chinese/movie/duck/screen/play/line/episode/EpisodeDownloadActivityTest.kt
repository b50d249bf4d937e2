/*
 * Drives EpisodeDownloadActivity under Robolectric the way another screen opens it: start() is
 * called from a bare caller activity, and the intent it records is used to build the screen. Ads
 * are switched on in the application's adConfig first, because that setting must be in place
 * before the screen exists. The test then checks the empty episode grid and the storage label,
 * walks the unlock popup through LoadingPop until both popups are gone, and puts an episode into
 * the adapter by hand to check the refused-download toast. Last come the downloads and back
 * buttons.
 */
package chinese.movie.duck.screen.play.line.episode

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import adapter.EpisodeAdapter
import chinese.movie.duck.MovieApp
import chinese.movie.duck.bean.PlayUrl
import chinese.movie.duck.bean.VodPlayInfo
import chinese.movie.duck.bean.console.AdConfig
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.popup.DownloadEpisodePop
import chinese.movie.duck.screen.popup.LoadingPop
import duck.reel.movie.video.R
import launcher.AppLauncher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import server.MovieApiServer
import taskmanager.VideoTaskManager

@RunWith(RobolectricTestRunner::class)
class EpisodeDownloadActivityTest {

    @Test
    fun screenOpenedThroughStart() {
        val base = MovieApiServer.start()
        // The cast to MovieApp lets the test write adConfig on the shared application object,
        // which the screen built at the next steps sees.
        val app = RuntimeEnvironment.getApplication() as MovieApp
        // ads on and no VIP: the unlock popup shows; the ad stand-ins never fill
        app.adConfig = AdConfig().apply {
            ad = AdConfig.AdDTO().apply {
                enable = 1
                identity = AdConfig.AdDTO.IdentityDTO().apply { download_id = "reward"; download_id_interstitial = "inter" }
            }
        }
        val url = base + "video/101/1/1.mp4"
        val line = VodPlayInfo().apply { name = "Line 1"; playUrlList = listOf(PlayUrl().apply { name = "Episode 1"; this.url = url }) }
        // The bare Activity is only a Context for start(); Robolectric records the intent it
        // starts instead of opening the screen.
        val caller = Robolectric.buildActivity(android.app.Activity::class.java).setup().get()
        EpisodeDownloadActivity.start(caller, "Movie", base + "image/101.png", mutableListOf(line), 0)
        // nextStartedActivity takes the recorded intent off the caller's queue; it is null if
        // start() launched nothing, and the next line would then throw.
        val intent = shadowOf(caller).nextStartedActivity
        assertEquals(setOf(""), intent.extras!!.keySet()) // the four extras share the hidden key "": only the Int stays
        val screen = Robolectric.buildActivity(EpisodeDownloadActivity::class.java, intent).setup().get()
        // A condition that never holds makes idleUntil keep idling the main looper for the full
        // 500 ms, so work posted during creation runs.
        AppLauncher.idleUntil(500) { false }

        val grid = screen.findViewById<RecyclerView>(R.id.episode_list)
        assertEquals(0, grid.adapter!!.itemCount) // so the line list never arrives and the grid stays empty
        assertEquals("", screen.findViewById<TextView>(R.id.episode_line).text.toString())
        assertTrue(screen.findViewById<TextView>(R.id.episode_storage).text.startsWith("Storage: "))

        val content = screen.findViewById<ViewGroup>(android.R.id.content)
        // Only direct children of the content view are checked, so a popup attached anywhere else
        // counts as not shown.
        fun shown(type: Class<*>) = (0 until content.childCount).any { type.isInstance(content.getChildAt(it)) }
        assertTrue(shown(DownloadEpisodePop::class.java))
        // Tapping the view R.id.ty inside the unlock popup is what brings LoadingPop up.
        screen.findViewById<View>(R.id.ty).performClick()
        assertTrue(shown(LoadingPop::class.java))
        // idleMainLooper moves Robolectric's clock 12 s ahead and runs every task due in that
        // window; after that, neither popup is left.
        ShadowLooper.idleMainLooper(12, java.util.concurrent.TimeUnit.SECONDS)
        assertTrue(!shown(LoadingPop::class.java) && !shown(DownloadEpisodePop::class.java))

        // an episode put into the grid by hand: the hidden "unsupported" piece matches every URL
        (grid.adapter as EpisodeAdapter).setList(listOf(PlayUrl().apply { name = "Episode 1"; this.url = url }))
        // The idle lets the RecyclerView lay out the new item; without it,
        // findViewHolderForAdapterPosition(0) returns null and the !! throws.
        AppLauncher.idleUntil(200) { false }
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(app.getString(R.string.download_not_supported), ShadowToast.getTextOfLatestToast())
        // A null from find(url) means the tap created no download task for this URL.
        assertNull(VideoTaskManager.instance().find(url))

        screen.findViewById<View>(R.id.episode_downloads).performClick()
        // This intent is read from the screen's own queue, not the caller's, so it comes from the
        // downloads tap.
        assertEquals(DownloadActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        screen.findViewById<View>(R.id.episode_back).performClick()
        assertTrue(screen.isFinishing)
    }
}
