package chinese.movie.duck.screen.main.library

import base.QuickAdapter
import chinese.movie.duck.bean.movie.FilmLibraryBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import duck.reel.movie.video.R
import image.ImageLoader

/** One row of filter values, "" standing for All; the chosen one is drawn in the accent colour. */
class LibraryFilterAdapter : QuickAdapter<String, BaseViewHolder>(R.layout.lib_filter) {

    var selected = 0
        private set
    val value: String get() = data.getOrElse(selected) { "" }

    fun select(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    /** All, then the values of a comma list. */
    fun setValues(commaList: String?) {
        selected = 0
        setList(listOf("") + commaList.orEmpty().split(",").filter { it.isNotEmpty() })
    }

    override fun convert(holder: BaseViewHolder, item: String) {
        holder.setText(R.id.lib_filter_text, item.ifEmpty { context.getString(R.string.lib_all) })
        holder.setTextColorRes(R.id.lib_filter_text, if (holder.layoutPosition == selected) R.color.qc else R.color.text_primary)
    }
}

class LibraryFilmAdapter : QuickAdapter<FilmLibraryBean.ListBean, BaseViewHolder>(R.layout.lib_film) {
    override fun convert(holder: BaseViewHolder, item: FilmLibraryBean.ListBean) {
        holder.setText(R.id.lib_film_name, item.vod_name)
        ImageLoader.load(holder.getView(R.id.lib_film_cover), item.vod_pic, 6, R.drawable.fq)
    }
}
