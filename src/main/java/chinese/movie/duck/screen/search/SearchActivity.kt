/*
 * Searches for vods. SearchViewModel fetches the hot-search tags and the result pages; this
 * activity turns the tags into a tabbed pager of HotSearchCategoryFragment and feeds each result
 * page to showPage. Every search goes through search, whether it comes from typing, the keyboard
 * action, a recent entry or a SelectHotItemEvent from the event bus. search stores keyword, asks
 * for page 1 and moves the word to the top of the recent-search table. Each use of that table goes
 * through withRecent, which reloads the list afterwards. The load-more listener reads keyword and
 * page to ask for the next page.
 */
package chinese.movie.duck.screen.search

import adapter.CategoryPagerAdapter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.data.dao.RecentSearchDao
import app.databinding.TabbedListBinding
import app.helpers.ToastHelper
import base.QuickAdapter
import chinese.movie.duck.bean.movie.HotSearchBean
import chinese.movie.duck.db.MovieDataBase
import chinese.movie.duck.db.entity.RecentSearch
import chinese.movie.duck.screen.main.rank.LoadMoreFooter
import chinese.movie.duck.screen.main.rank.showPage
import chinese.movie.duck.screen.play.line.LinePlayActivity
import chinese.movie.duck.screen.search.hot.HotSearchCategoryFragment
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.movie.base.base.BaseVMBActivity
import duck.reel.movie.video.R
import events.SelectHotItemEvent
import extensions.gone
import extensions.visible
import org.greenrobot.eventbus.EventBus
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Recent searches and the hot-search tags first; a typed keyword, a hot title or a recent search shows the
 * results page by page (load more), and a result plays the vod.
 */
class SearchActivity : BaseVMBActivity<SearchViewModel, TabbedListBinding>(R.layout.bind_search_page) {

    val results = SearchResultAdapter()
    /**
     * Uses the platform's one-line item layout and shows only each entry's word.
     */
    val recent = object : QuickAdapter<RecentSearch, BaseViewHolder>(android.R.layout.simple_list_item_1) {
        override fun convert(holder: BaseViewHolder, item: RecentSearch) {
            holder.setText(android.R.id.text1, item.word)
        }
    }
    /**
     * Empty until the first search; refresh is disabled, and the result layout appears only once
     * search has set this.
     */
    private var keyword = ""
    /**
     * The last page answered for keyword, set by the results observer.
     */
    private var page = 1

    override fun initView(savedInstanceState: Bundle?) {
        EventBus.getDefault().register(this)
        mBinding.backIcon.setOnClickListener { finish() }
        // Clearing hides the results and the empty state, which leaves the recent and hot sections
        // in view.
        mBinding.clearIcon.setOnClickListener {
            mBinding.searchInput.setText("")
            mBinding.resultLayout.gone()
            mBinding.emptyState.root.gone()
        }
        mBinding.searchIcon.setOnClickListener { search(mBinding.searchInput.text.toString()) }
        // Any editor action runs a search, not only the search key. Returning true marks the
        // action as handled.
        mBinding.searchInput.setOnEditorActionListener { view, _, _ ->
            search(view.text.toString())
            true
        }
        mBinding.resultList.layoutManager = LinearLayoutManager(this)
        mBinding.resultList.adapter = results
        results.setOnItemClickListener { _, _, position -> LinePlayActivity.start(this, results.getItem(position).vod_id) }
        // Only load-more is used here; a new search, not a pull-down, restarts at page 1.
        mBinding.refreshLayout.setEnableRefresh(false)
        mBinding.refreshLayout.setRefreshFooter(LoadMoreFooter(this))
        // With page 2 shown, a pull-up asks for page 3 of the current keyword.
        mBinding.refreshLayout.setOnLoadMoreListener { mViewModel.search(keyword, page + 1) }
        mBinding.historyList.layoutManager = LinearLayoutManager(this)
        mBinding.historyList.adapter = recent
        recent.setOnItemClickListener { _, _, position -> search(recent.getItem(position).word) }
        // The clear row is an adapter footer below the entries. Its deleteAll runs inside
        // withRecent, so the emptied table is reloaded and the history section is hidden.
        recent.addFooterView(TextView(this).apply {
            setText(R.string.search_clear)
            setTextColor(ColorUtils.getColor(R.color.qc))
            setPadding(0, 16, 0, 16)
            setOnClickListener { withRecent { it.deleteAll().blockingGet() } }
        })
        // An empty job only loads the stored recent searches at start.
        withRecent {}
        mViewModel.loadHot()
    }

    override fun createObserve() {
        // listOfNotNull drops missing categories, so a bean with only movie and tv gives two tabs.
        mViewModel.hot.observe(this) { bean -> bean?.let { showHot(listOfNotNull(it.movie, it.tv, it.dongman, it.zongyi)) } }
        mViewModel.results.observe(this) { bean ->
            if (bean != null) page = bean.page?.toIntOrNull() ?: 1
            mBinding.refreshLayout.showPage(results, page, bean?.list, bean?.total ?: 0)
            // The empty state is checked after the page is applied, so it shows only when the
            // adapter holds no rows.
            if (results.data.isEmpty()) mBinding.emptyState.root.visible() else mBinding.emptyState.root.gone()
        }
    }

    private fun showHot(tags: List<HotSearchBean.HotBean>) {
        // A new pager adapter is built each time hot data arrives; this behaviour resumes only the
        // fragment of the visible tab.
        val pages = CategoryPagerAdapter(supportFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT)
        tags.forEach { pages.addFragment(HotSearchCategoryFragment.newInstance(it), it.tag) }
        mBinding.pager.adapter = pages
        mBinding.tabIndicator.navigator = CommonNavigator(this).apply {
            adapter = object : CommonNavigatorAdapter() {
                // The tab count and titles come from the pager adapter, so tabs and pages stay
                // aligned.
                override fun getCount(): Int = pages.count
                override fun getTitleView(context: Context, index: Int): IPagerTitleView = SimplePagerTitleView(context).apply {
                    text = pages.getPageTitle(index)
                    normalColor = ColorUtils.getColor(R.color.qb)
                    selectedColor = ColorUtils.getColor(R.color.qc)
                    // A tap on a title moves the pager; ViewPagerHelper.bind below makes paging
                    // move the indicator.
                    setOnClickListener { mBinding.pager.currentItem = index }
                }

                override fun getIndicator(context: Context): IPagerIndicator =
                    LinePagerIndicator(context).apply { setColors(ColorUtils.getColor(R.color.qc)) }
            }
        }
        ViewPagerHelper.bind(mBinding.tabIndicator, mBinding.pager)
    }

    /**
     * MAIN thread mode is needed because search writes to views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSelectHotItem(event: SelectHotItemEvent) = search(event.title)

    private fun search(text: String) {
        val word = text.trim()
        // Blank or whitespace-only input is ignored, so keyword and the results stay as they were.
        if (word.isEmpty()) return
        keyword = word
        // Writes the trimmed word back, so a hot or recent pick shows in the search box.
        mBinding.searchInput.setText(word)
        mBinding.emptyState.root.gone()
        mBinding.resultLayout.visible()
        mViewModel.search(word, 1)
        // Every row with the same word is deleted before the insert. This keeps one entry per
        // word, with the newest time, so it sorts first.
        withRecent { dao ->
            dao.searchByWord(word).blockingGet().forEach { dao.delete(it).blockingGet() }
            dao.insert(RecentSearch().apply { this.word = word; createTime = System.currentTimeMillis() }).blockingGet()
        }
    }

    /** Runs [job] on the recent-search table, then lists it newest first; hides the list when the database fails. */
    private fun withRecent(job: (RecentSearchDao) -> Unit) {
        // A failure in opening the database, in the job or in the query is caught and shown as a
        // toast.
        try {
            val dao = MovieDataBase.getDatabase().recentSearchDao()
            job(dao)
            // Sorted here by createTime, newest first, so the order the table returns does not
            // matter.
            recent.setList(dao.queryAll().blockingGet().sortedByDescending { it.createTime })
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show(getString(R.string.search_recent_failed))
        }
        // Also runs after a failure: the section shows whenever the adapter still holds entries,
        // from this load or an earlier one.
        if (recent.data.isEmpty()) mBinding.historyLayout.gone() else mBinding.historyLayout.visible()
    }

    override fun onDestroy() {
        // Pairs with the register in initView, so no hot-item event reaches this activity after it
        // is destroyed.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }
}
