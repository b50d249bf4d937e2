package chinese.movie.duck.screen.main.mine.favorite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.helpers.ToastHelper
import base.QuickAdapter
import chinese.movie.duck.screen.play.line.LinePlayActivity
import chinese.movie.duck.screen.popup.ConfirmPop
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import duck.reel.movie.video.R
import extensions.gone
import extensions.visible
import image.ImageLoader
import popup.PopupFactory

/**
 * The list the favourites and watch-record screens share: rows (the rank row) newest first, a tap plays the vod, an
 * edit mode (the toggle image; a tap ticks a row, ticked rows are tinted) with select-all and a delete confirmed
 * through ConfirmPop, and an empty state. [query] and [delete] call the database; when one throws, the list keeps
 * what it shows and a toast says the database failed.
 */
class VodEditList(
    private val activity: AppCompatActivity, list: RecyclerView, private val refresh: SmartRefreshLayout,
    private val empty: View, editToggle: ImageView, bar: ViewGroup,
    private val query: () -> List<Row>, private val delete: (Row) -> Unit
) {
    class Row(val item: Any, val vodId: Long, val pic: String, val name: String, val info: String, val time: Long) {
        var checked = false
    }

    val adapter = Adapter()
    private val editBar = LayoutInflater.from(activity).inflate(R.layout.fav_edit_bar, bar, false)

    init {
        list.layoutManager = LinearLayoutManager(activity)
        list.adapter = adapter
        refresh.setEnableLoadMore(false)
        refresh.setOnRefreshListener { load() }
        bar.addView(editBar)
        editBar.gone()
        editToggle.setImageResource(android.R.drawable.ic_menu_edit)
        editToggle.setOnClickListener { setEditing(!adapter.editing) }
        editBar.findViewById<View>(R.id.fav_select_all).setOnClickListener { adapter.selectAll() }
        editBar.findViewById<View>(R.id.fav_delete).setOnClickListener { confirmDelete() }
        load()
    }

    fun load() {
        guarded { adapter.setList(query().sortedByDescending { it.time }) }
        refresh.finishRefresh()
        if (adapter.data.isEmpty()) empty.visible() else empty.gone()
    }

    private fun setEditing(editing: Boolean) {
        adapter.editing = editing
        if (editing) editBar.visible() else editBar.gone()
    }

    private fun confirmDelete() {
        val rows = adapter.data.filter { it.checked }
        if (rows.isEmpty()) return
        val pop = ConfirmPop(activity)
        pop.listener = object : ConfirmPop.ConfirmListener {
            override fun onConfirm() {
                guarded { rows.forEach(delete) }
                setEditing(false)
                load()
            }
        }
        PopupFactory.PopupBuilder(activity).asCustom(pop).show()
        pop.setDes(activity.getString(R.string.fav_delete_des, rows.size))
        pop.setSubmitBtn(activity.getString(R.string.lbl_delete))
    }

    private fun guarded(job: () -> Unit) {
        try {
            job()
        } catch (e: Exception) {
            e.printStackTrace()
            ToastHelper.show(activity.getString(R.string.fav_db_failed))
        }
    }

    inner class Adapter : QuickAdapter<Row, BaseViewHolder>(R.layout.c8) {
        var editing = false
            set(value) {
                field = value
                data.forEach { it.checked = false }
                notifyDataSetChanged()
            }

        init {
            setOnItemClickListener { _, _, position ->
                val row = getItem(position)
                if (editing) {
                    row.checked = !row.checked
                    notifyItemChanged(position)
                } else {
                    LinePlayActivity.start(activity, row.vodId)
                }
            }
        }

        fun selectAll() {
            val all = data.all { it.checked }
            data.forEach { it.checked = !all }
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: Row) {
            ImageLoader.load(holder.getView(R.id.j0), item.pic, 6, R.drawable.fq)
            holder.setText(R.id.tl, item.name).setText(R.id.sw, item.info)
            holder.itemView.setBackgroundResource(if (item.checked) R.color.qd else R.color.surface)
        }
    }
}
