package base

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.jeffmony.downloader.model.VideoTaskItem

/** Adapter with one layout per item type; a download task's type is its itemViewType. */
abstract class BaseMultiTypeAdapter<T, VH : BaseViewHolder> : BaseQuickAdapter<T, VH>(0) {

    private val layouts = SparseIntArray()

    fun addItemType(type: Int, @LayoutRes layoutRes: Int) {
        layouts.put(type, layoutRes)
    }

    override fun getDefItemViewType(position: Int): Int =
        (data[position] as? VideoTaskItem)?.itemViewType ?: 0

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH =
        createBaseViewHolder(parent, layouts.get(viewType))
}
