/*
 * Binds each search hit to one row of the layout: the cover goes through ImageLoader and the text
 * fields are set in one chained call on the holder.
 */
package chinese.movie.duck.screen.search

import base.QuickAdapter
import chinese.movie.duck.bean.movie.FilmSearchBean
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import duck.reel.movie.video.R
import image.ImageLoader

/** Search results in the rank row: cover, name, score, actors, area and year, remarks. */
class SearchResultAdapter : QuickAdapter<FilmSearchBean.ListBean, BaseViewHolder>(R.layout.c8) {
    override fun convert(holder: BaseViewHolder, item: FilmSearchBean.ListBean) {
        // A radius of 6 gives a center-cropped cover with rounded corners, and an empty or missing
        // vod_pic shows the placeholder with no request.
        ImageLoader.load(holder.getView(R.id.j0), item.vod_pic, 6, R.drawable.fq)
        // Area and year share one view, joined by a space.
        holder.setText(R.id.tl, item.vod_name).setText(R.id.to, item.vod_score)
            .setText(R.id.sw, item.vod_actor).setText(R.id.sx, "${item.vod_area} ${item.vod_year}")
            .setText(R.id.u8, item.vod_class).setText(R.id.tn, item.vod_remarks)
    }
}
