package chinese.movie.duck.screen.main.rank

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import duck.reel.movie.video.R

/** The footer of a paged list (the refresh kernel has none, and without one a load-more never finishes). */
class LoadMoreFooter(context: Context) : SimpleComponent(context, null, 0), RefreshFooter {

    private val text = TextView(context).apply {
        gravity = Gravity.CENTER
        setPadding(0, 32, 0, 32)
        setText(R.string.rank_loading)
    }

    init {
        addView(text, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    override fun setNoMoreData(noMoreData: Boolean): Boolean {
        text.setText(if (noMoreData) R.string.rank_no_more else R.string.rank_loading)
        return true
    }
}

/** Shows an answered [page] (1 replaces, later ones append) and ends the refresh or load-more; a null [list] is a failed call. */
fun <T> SmartRefreshLayout.showPage(adapter: BaseQuickAdapter<T, *>, page: Int, list: List<T>?, total: Int) {
    finishRefresh(list != null)
    if (list == null) {
        finishLoadMore(false)
        return
    }
    if (page == 1) adapter.setList(list) else adapter.addData(list)
    if (list.isNotEmpty() && adapter.data.size < total) {
        resetNoMoreData()
        finishLoadMore()
    } else {
        finishLoadMoreWithNoMoreData()
    }
}
