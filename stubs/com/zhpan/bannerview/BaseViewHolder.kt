// Stand-in for BannerViewPager's BaseViewHolder (com.zhpan.bannerview), which no registry serves: a page's holder
// with the view look-ups the banner adapters use.
package com.zhpan.bannerview

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

open class BaseViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun <V : View> findView(id: Int): V = itemView.findViewById<V>(id)!!

    fun setText(id: Int, text: CharSequence?) {
        findView<TextView>(id).text = text
    }

    fun setImageResource(id: Int, res: Int) {
        findView<ImageView>(id).setImageResource(res)
    }
}
