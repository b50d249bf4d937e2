/*
 * A centred popup listing a vod's play lines. setData fills LinesAdapter, and setSelectedPosition
 * marks the current line. A tap on a row marks that row, reports the line and its position to the
 * OnLinePickListener and closes the popup. onCreate attaches the adapter to the RecyclerView, so
 * data and selection set earlier show up at once.
 */
package chinese.movie.duck.screen.popup

import android.content.Context
import android.graphics.Color
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chinese.movie.duck.bean.VodPlayInfo

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.lxj.xpopup.core.CenterPopupView

import duck.reel.movie.video.R

class VodLinesPop(context: Context) : CenterPopupView(context) {

    private var listener: OnLinePickListener? = null

    // Made at once: callers fill it and mark the selection before the popup is shown
    var mAdapter: LinesAdapter? = LinesAdapter()

    override fun getImplLayoutId(): Int = R.layout.pop_lines

    override fun onCreate() {
        super.onCreate()
        val recyclerView = findViewById<RecyclerView>(R.id.pop_lines_list)
        recyclerView?.layoutManager = LinearLayoutManager(context)
        recyclerView?.adapter = mAdapter
        // The adapter passed to the tap is mAdapter itself, so the cast to VodPlayInfo holds.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val info = adapter.getItem(position) as VodPlayInfo
            mAdapter?.setSelectedPosition(position)
            listener?.onPick(info, position)
            dismiss()
        }
    }

    fun setData(list: MutableList<VodPlayInfo>) {
        mAdapter?.setList(list)
    }

    fun setOnVodLinesPopClick(listener: OnLinePickListener) {
        this.listener = listener
    }

    interface OnLinePickListener {
        fun onPick(info: VodPlayInfo, position: Int)
    }

    class LinesAdapter : BaseQuickAdapter<VodPlayInfo, BaseViewHolder>(R.layout.pop_line_item) {

        /**
         * -1 means no line is selected; it lies outside data.indices, so no row is highlighted.
         */
        private var selectedPosition = -1

        fun setSelectedPosition(position: Int) {
            val old = selectedPosition
            selectedPosition = position
            if (old in data.indices) notifyItemChanged(old + headerLayoutCount)
            if (position in data.indices) notifyItemChanged(position + headerLayoutCount)
        }

        override fun convert(holder: BaseViewHolder, item: VodPlayInfo) {
            // Undoes that shift: layoutPosition minus the header count gives the data index to
            // compare.
            val selected = holder.layoutPosition - headerLayoutCount == selectedPosition
            val nameView = holder.getView<TextView>(R.id.pop_line_name)
            nameView.text = item.name
            nameView.setTextColor(
                ContextCompat.getColor(holder.itemView.context, if (selected) R.color.pop_accent else R.color.pop_text)
            )
            // The background is set in both cases so a recycled row does not keep an old
            // highlight.
            nameView.setBackgroundColor(
                if (selected) ContextCompat.getColor(holder.itemView.context, R.color.pop_line_selected_bg) else Color.TRANSPARENT
            )
        }
    }
}
