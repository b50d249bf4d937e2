/*
 * Shows one hot-search category's titles as a vertical list and posts the tapped title over
 * EventBus. newInstance puts the category bean into the arguments bundle. The lazy hotBean reads
 * it back under the same key the first time it is used. initView then attaches the adapter, fills
 * it and wires the click handler.
 */
package chinese.movie.duck.screen.search.hot

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.RecyclerBaseBinding
import org.greenrobot.eventbus.EventBus
import chinese.movie.duck.bean.movie.HotSearchBean
import com.movie.base.base.BaseVMBFragment
import duck.reel.movie.video.R
import events.SelectHotItemEvent
import decoder.StringDecoder
import adapters.HotSearchAdapter

class HotSearchCategoryFragment : BaseVMBFragment<HotSearchCategoryViewModel, RecyclerBaseBinding>(R.layout.bp) {

    /**
     * The cast is non-null, so a fragment created without newInstance throws when initView first
     * reads hotBean.
     */
    private val hotBean by lazy { arguments?.getSerializable(StringDecoder.decode("", "")) as HotSearchBean.HotBean }
    private val adapter by lazy { HotSearchAdapter() }

    override fun initView() {
        context?.let {
            mBinding.recyclerList.run {
                layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                adapter = this@HotSearchCategoryFragment.adapter
            }
            adapter.animationDuration = 500L
        }
        // If titles is null or empty, the adapter keeps its default empty list.
        if (hotBean.titles != null && hotBean.titles.isNotEmpty()) {
            adapter.setList(hotBean.titles)
        }
        setupItemClick()
    }

    private fun setupItemClick() {
        // The item at the clicked position is posted as the event payload.
        adapter.setOnItemClickListener { _, _, position ->
            EventBus.getDefault().post(SelectHotItemEvent(adapter.getItem(position)))
        }
    }

    companion object {
        fun newInstance(hotBean: HotSearchBean.HotBean): HotSearchCategoryFragment {
            val fragment = HotSearchCategoryFragment()
            val bundle = Bundle()
            bundle.putSerializable(StringDecoder.decode("", ""), hotBean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
