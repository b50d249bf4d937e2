/*
 * Tests the rank tab. It checks that the first page of six films arrives sorted by score, high to
 * low, and that load-more pages grow the list to 18 with no repeated ids. It also checks that
 * tapping the top row opens LinePlayActivity for film 106.
 */
package chinese.movie.duck.screen.main.rank

import android.os.Looper
import android.widget.TextView
import chinese.movie.duck.screen.play.line.LinePlayActivity
import duck.reel.movie.video.R
import launcher.AppLauncher
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class RankFragmentTest {

    @Test
    fun rankTabListsBestFirstLoadsMorePagesAndOpensTheTappedFilm() {
        val main = AppLauncher.launch()
        main.mBinding.bottomNavigation.selectedItemId = R.id.ms
        val rank = main.rankFragment
        AppLauncher.idleUntil { rank.adapter.data.size == 6 }
        val list = rank.mBinding.recyclerView
        // The first row's view is captured before loading more and is clicked at the end.
        val first = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Quiet Valley", first.findViewById<TextView>(R.id.tl).text.toString())
        assertEquals("8.8", first.findViewById<TextView>(R.id.to).text.toString())

        repeat(3) {
            rank.mBinding.refreshLayout.autoLoadMore()
            // Moving the main looper clock on one second lets delayed load-more work run before
            // the wait on the data size.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            // The expected size is 12 after the first load, 18 after the second, and still 18
            // (minOf(18, 24)) after the third, once no pages are left.
            AppLauncher.idleUntil { rank.adapter.data.size == minOf(18, 12 + it * 6) }
        }
        assertEquals(18, rank.adapter.data.map { it.vod_id }.distinct().size)
        // A score that doesn't parse counts as 0.0. The whole list must already be in descending
        // order.
        val scores = rank.adapter.data.map { it.vod_douban_score.toDoubleOrNull() ?: 0.0 }
        assertEquals(scores.sortedDescending(), scores)

        first.performClick()
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(LinePlayActivity::class.java.name, intent.component!!.className)
        assertEquals(106L, intent.getLongExtra(LinePlayActivity.EXTRA_VOD_ID, 0))
    }
}
