/*
 * Binds one ranked movie entry to a list row: title, score, rounded cover image and four formatted
 * detail lines. QuickAdapter calls convert for every bound row with a recycled holder, so each
 * view is set on each call.
 */
package adapter

import android.text.TextUtils
import android.widget.ImageView

import chinese.movie.duck.bean.movie.RankItemBean

import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import duck.reel.movie.video.R

import image.ImageLoader

import base.QuickAdapter

import decoder.StringDecoder

class RankAdapter : QuickAdapter<RankItemBean.ListBean, BaseViewHolder>(R.layout.c8) {
    override fun convert(holder: BaseViewHolder, item: RankItemBean.ListBean) {
        holder.setText(R.id.tl, item.vod_name)
        // An empty score, or one equal to the decoded value, falls back to the string resource gh.
        if (!TextUtils.isEmpty(item.vod_douban_score) && item.vod_douban_score != StringDecoder.decode("", "")) {
            holder.setText(R.id.to, item.vod_douban_score)
        } else {
            holder.setText(R.id.to, R.string.gh)
        }
        val ivCover = holder.getView<ImageView>(R.id.j0)
        ImageLoader.load(ivCover, item.vod_pic, 6, R.drawable.fq)
        //actor
        var text: String = StringUtils.getString(R.string.h5)
        // The resource string is used as a format pattern and the field is filled in with
        // String.format; the same text variable is reused for each of the four detail lines.
        text = String.format(text, item.vod_actor)
        holder.setText(R.id.sw, text)
        //area
        text = StringUtils.getString(R.string.h6)
        text = String.format(text, item.vod_area)
        holder.setText(R.id.sx, text)
        //year
        text = StringUtils.getString(R.string.hf)
        text = String.format(text, item.vod_year)
        holder.setText(R.id.u8, text)
        //remarks
        text = StringUtils.getString(R.string.hc)
        text = String.format(text, item.vod_remarks)
        holder.setText(R.id.tn, text)
    }
}
