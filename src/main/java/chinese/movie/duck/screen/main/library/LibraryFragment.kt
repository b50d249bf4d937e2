package chinese.movie.duck.screen.main.library

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshRecyclerBaseBinding
import chinese.movie.duck.bean.movie.HomeCategoryBean
import chinese.movie.duck.screen.main.rank.LoadMoreFooter
import chinese.movie.duck.screen.main.rank.showPage
import chinese.movie.duck.screen.play.line.LinePlayActivity
import com.movie.base.base.BaseVMBFragment
import duck.reel.movie.video.R

/** The film library: rows of category, area, year and language above a grid of the films that match. */
class LibraryFragment : BaseVMBFragment<LibraryViewModel, RefreshRecyclerBaseBinding>(R.layout.bind_refresh_list3) {

    val categories = LibraryFilterAdapter()
    val areas = LibraryFilterAdapter()
    val years = LibraryFilterAdapter()
    val langs = LibraryFilterAdapter()
    val films = LibraryFilmAdapter()
    private var config: List<HomeCategoryBean> = emptyList()
    private var page = 1

    override fun initView() {
        mBinding.titleText.setText(R.string.lbl_library)
        mBinding.header.setColorSchemeResources(R.color.az)
        mBinding.refreshLayout.setRefreshFooter(LoadMoreFooter(requireContext()))
        val rows = listOf(mBinding.categoryList to categories, mBinding.areaList to areas,
            mBinding.yearList to years, mBinding.languageList to langs)
        rows.forEach { (list, adapter) ->
            list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            list.adapter = adapter
            adapter.setOnItemClickListener { _, _, position ->
                adapter.select(position)
                if (adapter === categories) showFilters()
                load(1)
            }
        }
        mBinding.filmList.layoutManager = GridLayoutManager(context, 3)
        mBinding.filmList.adapter = films
        films.setOnItemClickListener { _, _, position ->
            LinePlayActivity.start(requireContext(), films.getItem(position).vod_id)
        }
        mBinding.refreshLayout.setOnRefreshListener { if (config.isEmpty()) mViewModel.loadConfig() else load(1) }
        mBinding.refreshLayout.setOnLoadMoreListener { load(page + 1) }
        mViewModel.loadConfig()
    }

    override fun createObserve() {
        mViewModel.config.observe(viewLifecycleOwner) {
            config = it.orEmpty()
            categories.setList(config.map { category -> category.type_name })
            showFilters()
            load(1)
        }
        mViewModel.films.observe(viewLifecycleOwner) { bean ->
            bean?.page?.toIntOrNull()?.let { page = it }
            mBinding.refreshLayout.showPage(films, page, bean?.list, bean?.total ?: 0)
        }
    }

    /** The area, year and language rows of the chosen category, each set back to All. */
    private fun showFilters() {
        val extend = config.getOrNull(categories.selected)?.type_extend
        areas.setValues(extend?.area)
        years.setValues(extend?.year)
        langs.setValues(extend?.lang)
    }

    private fun load(page: Int) {
        val category = config.getOrNull(categories.selected)
        if (category == null) {
            mBinding.refreshLayout.showPage(films, 1, null, 0)
            return
        }
        mViewModel.loadFilms(category.type_id, areas.value, years.value, langs.value, page)
    }
}
