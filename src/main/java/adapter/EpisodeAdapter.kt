package adapter

import android.os.SystemClock
import android.view.View
import chinese.movie.duck.bean.PlayUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import duck.reel.movie.video.R

/** Episodes of a line, each marked when already downloaded. */
class EpisodeAdapter : BaseQuickAdapter<PlayUrl, BaseViewHolder>(R.layout.item_episode) {

    private var clickInterval = 0L
    private var lastClickTime: Long? = null

    /** Item clicks within [interval] ms of the last handled one are ignored. */
    fun setClickInterval(interval: Int) {
        clickInterval = interval.toLong()
    }

    override fun setOnItemClick(v: View, position: Int) {
        val now = SystemClock.elapsedRealtime()
        lastClickTime?.let { if (now - it < clickInterval) return }
        lastClickTime = now
        super.setOnItemClick(v, position)
    }

    override fun convert(holder: BaseViewHolder, item: PlayUrl) {
        holder.setText(R.id.item_episode_name, item.name)
        holder.setGone(R.id.item_episode_mark, !item.downloaded)
    }
}
