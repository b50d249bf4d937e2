/*
 * Checks SearchActivity against the loopback API server, whose base URL reaches the app through
 * the movie.api.url system property. open() sets that property, builds the screen, and waits for
 * the hot-tag pager. The search() extension types a word, fires the keyboard's search action, and
 * idles until a condition holds. The tests cover the hot-tag pages and a tap on a hot title,
 * keyword paging with load-more and opening a result, and a failing recent-search store that
 * leaves searching working.
 */
package chinese.movie.duck.screen.search

import adapters.HotSearchAdapter
import android.os.Looper
import android.view.inputmethod.EditorInfo
import chinese.movie.duck.screen.play.line.LinePlayActivity
import chinese.movie.duck.screen.search.hot.HotSearchCategoryFragment
import duck.reel.movie.video.R
import launcher.AppLauncher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import server.MovieApiServer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchActivityTest {

    /**
     * The URL is set before the screen is built, and the wait uses idleUntil's default 10 s. If
     * the pager adapter never arrives, the screen is returned anyway and the later adapter!!
     * fails.
     */
    private fun open(): SearchActivity {
        System.setProperty("movie.api.url", MovieApiServer.start())
        val search = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        AppLauncher.idleUntil { search.mBinding.pager.adapter != null }
        return search
    }

    /**
     * The default condition suits searches that find something. A search with no hits must pass
     * its own condition, as at 152, or it idles the full 10 s.
     */
    private fun SearchActivity.search(word: String, shown: () -> Boolean = { results.data.isNotEmpty() }) {
        mBinding.searchInput.setText(word)
        // onEditorAction with IME_ACTION_SEARCH imitates the keyboard's search key, so no soft
        // keyboard is needed.
        mBinding.searchInput.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        AppLauncher.idleUntil(done = shown)
    }

    @Test
    fun hotTagsArePagesUnderTheIndicatorAndAHotTitleTapSearchesIt() {
        val search = open()
        val pages = search.mBinding.pager.adapter!!
        assertEquals(listOf("Movies", "TV Series", "Anime", "Variety"), (0 until pages.count).map { pages.getPageTitle(it) })
        assertEquals(4, AppLauncher.views(search.mBinding.tabIndicator, SimplePagerTitleView::class.java).size)
        val hot = search.supportFragmentManager.fragments.filterIsInstance<HotSearchCategoryFragment>().first()
        val list = hot.mBinding.recyclerList
        // The wait is needed because the hot list fills after the fragment attaches; until then,
        // position 0 has no view holder.
        AppLauncher.idleUntil { list.findViewHolderForAdapterPosition(0) != null }
        val title = (list.adapter as HotSearchAdapter).getItem(0)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        AppLauncher.idleUntil { search.results.data.isNotEmpty() }
        assertEquals(title, search.mBinding.searchInput.text.toString())
        assertEquals(title, search.results.data[0].vod_name)
        assertTrue(search.mBinding.resultLayout.isShown)
    }

    @Test
    fun keywordSearchPagesOnLoadMoreAndAResultPlays() {
        val search = open()
        search.mBinding.searchIcon.performClick()
        assertFalse(search.mBinding.resultLayout.isShown)
        search.search("e")
        // "e" gives a first page of 6; load-more brings the list to 12, so each page holds 6.
        assertEquals(6, search.results.data.size)
        search.mBinding.refreshLayout.autoLoadMore()
        // idleFor moves the clock a second ahead so delayed load-more work runs before the polling
        // starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        AppLauncher.idleUntil { search.results.data.size > 6 }
        assertEquals(12, search.results.data.size)
        search.mBinding.resultList.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val play = shadowOf(search).nextStartedActivity
        assertEquals(LinePlayActivity::class.java.name, play.component!!.className)
        // The result's vod_id travels as the Long extra "vod_id"; a missing extra gives the
        // default 0 and fails this check.
        assertEquals(search.results.data[0].vod_id, play.getLongExtra("vod_id", 0))
        search.search("no such film") { search.mBinding.emptyState.root.isShown }
        assertTrue(search.results.data.isEmpty())
    }

    @Test
    fun recentSearchesFailOnTheDatabaseWhileSearchStillWorks() {
        val search = open()
        assertEquals(search.getString(R.string.search_recent_failed), ShadowToast.getTextOfLatestToast())
        // After reset, the toast checked after the search at 161 must be a new one, not the one
        // from opening.
        ShadowToast.reset()
        search.search("Harbor")
        assertEquals(search.getString(R.string.search_recent_failed), ShadowToast.getTextOfLatestToast())
        assertTrue(search.recent.data.isEmpty())
        assertFalse(search.mBinding.historyLayout.isShown)
        assertEquals("Iron Harbor", search.results.data[0].vod_name)
    }
}
