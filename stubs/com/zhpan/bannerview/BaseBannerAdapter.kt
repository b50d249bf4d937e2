// Stand-in for BannerViewPager's BaseBannerAdapter (com.zhpan.bannerview), which no registry serves: one page per
// data item, inflated from getLayoutId and filled by bindData; a click on a page goes to the banner's listener.
package com.zhpan.bannerview

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class BaseBannerAdapter<T> : RecyclerView.Adapter<BaseViewHolder<T>>() {

    private val items = mutableListOf<T>()

    /** Set by BannerViewPager; told the clicked page and its position in the data. */
    var pageClickListener: BannerViewPager.OnPageClickListener? = null

    abstract fun getLayoutId(viewType: Int): Int

    protected abstract fun bindData(holder: BaseViewHolder<T>, data: T, position: Int, pageSize: Int)

    fun getData(): List<T> = items

    fun setData(data: List<T>?) {
        items.clear()
        data?.let { items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<T> {
        val view = LayoutInflater.from(parent.context).inflate(getLayoutId(viewType), parent, false)
        // ViewPager2 takes only pages that fill it
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return BaseViewHolder(view)
    }

    override fun onBindViewHolder(holder: BaseViewHolder<T>, position: Int) {
        holder.itemView.setOnClickListener { view ->
            val clicked = holder.bindingAdapterPosition
            if (clicked != RecyclerView.NO_POSITION) pageClickListener?.onPageClick(view, clicked)
        }
        bindData(holder, items[position], position, items.size)
    }
}
