/*
 * Shows each hot-search title beside its 1-based rank.
 */
package adapters

import base.QuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import duck.reel.movie.video.R

/** Hot-search titles with their rank. */
class HotSearchAdapter : QuickAdapter<String, BaseViewHolder>(R.layout.item_hot_search) {

    override fun convert(holder: BaseViewHolder, item: String) {
        // With one header, the first title sits at position 1, and subtracting headerLayoutCount
        // then adding 1 shows rank 1.
        holder.setText(R.id.item_hot_search_rank, (holder.absoluteAdapterPosition - headerLayoutCount + 1).toString())
        holder.setText(R.id.item_hot_search_title, item)
    }
}
