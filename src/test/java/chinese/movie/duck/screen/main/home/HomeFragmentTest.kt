/*
 * Tests for the home tab. They check that the indicator titles and the view pager move together
 * and that the title bar's controls each open their screen. They also check that a category page
 * shows a banner header and class rows whose items open LinePlayActivity. startedVod reads the vod
 * id from the next started intent, but only when that intent targets LinePlayActivity. One test
 * runs under a tablet qualifier to check the tablet title view and the banner background.
 */
package chinese.movie.duck.screen.main.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import chinese.movie.duck.screen.main.home.category.HomeCategoryFragment
import chinese.movie.duck.screen.main.mine.download.DownloadActivity
import chinese.movie.duck.screen.main.mine.favorite.FavoriteActivity
import chinese.movie.duck.screen.main.mine.record.RecordActivity
import chinese.movie.duck.screen.play.line.LinePlayActivity
import chinese.movie.duck.screen.search.SearchActivity
import chinese.movie.duck.wedgit.ColorFlipPagerTitleView
import com.zhpan.bannerview.BannerViewPager
import duck.reel.movie.video.R
import launcher.AppLauncher
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFragmentTest {

    /**
     * Uses up one started intent, and gives null if nothing was started or another activity was. A
     * missing extra reads as 0.
     */
    private fun Activity.startedVod(): Long? =
        shadowOf(this).nextStartedActivity?.takeIf { it.component?.className == LinePlayActivity::class.java.name }
            ?.getLongExtra(LinePlayActivity.EXTRA_VOD_ID, 0)

    @Test
    fun tabTitlesAndPagesStayInStepAndTitleBarOpensScreens() {
        val main = AppLauncher.launch()
        val home = main.homeFragment.mBinding
        val titles = AppLauncher.views(home.indicator, SimplePagerTitleView::class.java)
        assertEquals(listOf("Movies", "TV Series", "Anime", "Variety"), titles.map { it.text.toString() })
        // Clicking the third title moves the pager to page 2 once the looper is idled.
        titles[2].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, home.viewPager.currentItem)
        // Moving the pager from code moves the indicator too. The selected title takes color qc
        // and the one left behind takes qb.
        home.viewPager.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(main.getColor(R.color.qc), titles[3].currentTextColor)
        assertEquals(main.getColor(R.color.qb), titles[2].currentTextColor)
        // Reading the next started intent right after each click ties every control to the one
        // activity it opened.
        val opened = listOf(home.titleText, home.leftImage, home.rightImage, home.centerImage).map {
            it.performClick()
            shadowOf(main).nextStartedActivity.component!!.className
        }
        assertEquals(listOf(SearchActivity::class, DownloadActivity::class, RecordActivity::class, FavoriteActivity::class)
            .map { it.java.name }, opened)
    }

    @Test
    fun categoryPageShowsBannerAndClassRowsOpensVodsAndRefreshesWithOneBanner() {
        val main = AppLauncher.launch()
        // The first category page found among the home fragment's children is the one checked.
        val page = main.homeFragment.childFragmentManager.fragments.filterIsInstance<HomeCategoryFragment>().first()
        val list = page.mBinding.recyclerView
        assertEquals(listOf("Action", "Comedy", "Drama"), page.adapter.data.map { it.name })
        // The banner is the adapter's only header, so it holds position 0 and the class rows start
        // at 1.
        assertEquals(1, page.adapter.headerLayoutCount)
        val banner = AppLauncher.views(page.adapter.headerLayout!!, BannerViewPager::class.java).single()
        // The banner's pages sit in an inner RecyclerView; tapping its first child opens vod 101
        // from the test data.
        AppLauncher.views(banner, RecyclerView::class.java).single().getChildAt(0).performClick()
        assertEquals(101L, main.startedVod())
        // Position 1 is data[0], Action, because the header takes position 0.
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Action", row.findViewById<TextView>(R.id.item_category_title).text.toString())
        row.findViewById<RecyclerView>(R.id.item_category_vods).getChildAt(0).performClick()
        assertEquals(page.adapter.data[0].vods!![0].vod_id, main.startedVod())
        page.mBinding.refreshLayout.autoRefresh()
        // A predicate that never holds makes idleUntil run the looper until its limit of 3000,
        // long enough for the refresh to finish.
        AppLauncher.idleUntil(3000) { false }
        assertEquals(1, page.adapter.headerLayout!!.childCount) // the refreshed banner replaces the old one
    }

    @Test
    @Config(qualifiers = "sw720dp-w1280dp-h800dp-mdpi")
    fun tabletStylesTitlesAndShowsTheBannerBackground() {
        val main = AppLauncher.launch()
        // On the tablet layout the indicator builds ColorFlipPagerTitleView titles, one for each
        // of the four categories.
        val titles = AppLauncher.views(main.homeFragment.mBinding.indicator, ColorFlipPagerTitleView::class.java)
        assertEquals(4, titles.size)
        val page = main.homeFragment.childFragmentManager.fragments.filterIsInstance<HomeCategoryFragment>().first()
        // The banner header's background view i5 is visible only in this tablet configuration
        // check.
        assertEquals(View.VISIBLE, page.adapter.headerLayout!!.findViewById<View>(R.id.i5).visibility)
    }
}
