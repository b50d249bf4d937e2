/*
 * Lists category classes vertically, each row showing the class name over a nested horizontal list
 * of its vods. A row's RecyclerView keeps its VodAdapter across rebinds, so each bind only swaps
 * in the vods of the class. A tap on a vod passes its vod_id to LinePlayActivity.start.
 */
package adapters

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.QuickAdapter
import chinese.movie.duck.bean.movie.HomeCategoryDetailBean
import chinese.movie.duck.screen.play.line.LinePlayActivity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import duck.reel.movie.video.R
import image.ImageLoader

/** A row per class of a category: its title and a horizontal list of its vods; a tap on a vod plays it. */
class CategoryAdapter : QuickAdapter<HomeCategoryDetailBean.ClassesBean, BaseViewHolder>(R.layout.item_category) {

    override fun convert(holder: BaseViewHolder, item: HomeCategoryDetailBean.ClassesBean) {
        holder.setText(R.id.item_category_title, item.name)
        val list = holder.getView<RecyclerView>(R.id.item_category_vods)
        // A recycled row already carries a VodAdapter, which the safe cast finds. Only a row view
        // bound for the first time gets a layout manager and a new adapter.
        val vodAdapter = list.adapter as? VodAdapter ?: VodAdapter().also {
            list.layoutManager = LinearLayoutManager(list.context, RecyclerView.HORIZONTAL, false)
            list.adapter = it
        }
        vodAdapter.setList(item.vods)
    }

    private class VodAdapter :
        QuickAdapter<HomeCategoryDetailBean.ClassesBean.VodsBean, BaseViewHolder>(R.layout.item_category_vod) {

        init {
            // Registered once in init, while getItem reads the current list, so after setList a
            // tap opens whichever vod now sits at that position.
            setOnItemClickListener { _, view, position ->
                LinePlayActivity.start(view.context, getItem(position).vod_id)
            }
        }

        override fun convert(holder: BaseViewHolder, item: HomeCategoryDetailBean.ClassesBean.VodsBean) {
            ImageLoader.load(holder.getView(R.id.item_category_vod_cover), item.vod_pic, 0, R.drawable.fr)
            holder.setText(R.id.item_category_vod_name, item.vod_name)
        }
    }
}
