/*
 * Shows the ranking in a RecyclerView backed by RankAdapter. RankViewModel fetches each page, and
 * showPage applies the answer to the list and to the refresh layout. The page field changes only
 * when an answer names its page, so a pull-up asks for the page after the last one answered.
 */
package chinese.movie.duck.screen.main.rank

import adapter.RankAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.RefreshRecyclerBinding
import chinese.movie.duck.screen.play.line.LinePlayActivity
import com.movie.base.base.BaseVMBFragment
import duck.reel.movie.video.R

/** The ranking over all films, best score first; pull to refresh, pull up for the next page. */
class RankFragment : BaseVMBFragment<RankViewModel, RefreshRecyclerBinding>(R.layout.bo) {

    val adapter by lazy { RankAdapter() }
    private var page = 1

    override fun initView() {
        mBinding.recyclerView.layoutManager = LinearLayoutManager(context)
        mBinding.recyclerView.adapter = adapter
        mBinding.header.setColorSchemeResources(R.color.az)
        mBinding.refreshLayout.setRefreshFooter(LoadMoreFooter(requireContext()))
        mBinding.refreshLayout.setOnRefreshListener { mViewModel.load(1) }
        // With page 3 shown, a pull-up requests page 4; page itself moves to 4 only when that
        // answer arrives.
        mBinding.refreshLayout.setOnLoadMoreListener { mViewModel.load(page + 1) }
        adapter.setOnItemClickListener { _, _, position ->
            LinePlayActivity.start(requireContext(), adapter.getItem(position).vod_id)
        }
        mViewModel.load(1)
    }

    override fun createObserve() {
        mViewModel.rank.observe(viewLifecycleOwner) { bean ->
            bean?.page?.toIntOrNull()?.let { page = it }
            // A failed call passes a null list and a total of 0, so showPage only finishes the
            // refresh and the load-more as failed.
            mBinding.refreshLayout.showPage(adapter, page, bean?.list, bean?.total ?: 0)
        }
    }
}
