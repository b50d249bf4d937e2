/*
 * Gives the banner view one page per vod. Every view type inflates item_banner, and bindData fills
 * in the cover and the name.
 */
package adapters

import android.widget.ImageView
import chinese.movie.duck.bean.movie.HomeCategoryDetailBean
import com.blankj.utilcode.util.SizeUtils
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import duck.reel.movie.video.R
import image.ImageLoader

/** Banner pages: a vod's cover and name. */
class BannerAdapter : BaseBannerAdapter<HomeCategoryDetailBean.ClassesBean.VodsBean>() {

    override fun getLayoutId(viewType: Int): Int = R.layout.item_banner

    override fun bindData(
        holder: BaseViewHolder<HomeCategoryDetailBean.ClassesBean.VodsBean>,
        data: HomeCategoryDetailBean.ClassesBean.VodsBean,
        position: Int,
        pageSize: Int
    ) {
        // SizeUtils.dp2px converts 8 dp into pixels for the current screen density before
        // ImageLoader receives it, together with the cover view, vod_pic and R.drawable.fr.
        ImageLoader.load(holder.findView<ImageView>(R.id.item_banner_cover), data.vod_pic, SizeUtils.dp2px(8f), R.drawable.fr)
        holder.setText(R.id.item_banner_name, data.vod_name)
    }
}
