// Stand-in for MagicIndicator's CommonNavigator (net.lucode.hackware.magicindicator), which no registry serves:
// a horizontally scrolling row of the adapter's title views over the adapter's indicator. ViewPagerHelper
// feeds it the pager's page changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class CommonNavigator(ctx: Context?) : FrameLayout(ctx) {

    /** Where the selected title is kept, as a fraction of the navigator's width from its left edge. */
    var scrollPivotX = 0.5f

    var adapter: CommonNavigatorAdapter? = null
        set(value) {
            field = value
            // A new adapter builds its titles and indicator at once, and setting the same adapter
            // again rebuilds them too; the library's CommonNavigator returns early when given the
            // adapter it already has.
            build()
        }

    private val scrollView = HorizontalScrollView(context)
    private val holder = FrameLayout(context)
    private val titleRow = LinearLayout(context)
    private val titles = mutableListOf<IPagerTitleView>()
    private var indicator: IPagerIndicator? = null
    private var selected = 0
    private var position = 0
    private var offset = 0f

    init {
        scrollView.isHorizontalScrollBarEnabled = false
        scrollView.isFillViewport = true
        holder.addView(titleRow, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        scrollView.addView(holder, LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        addView(scrollView, LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }

    private fun build() {
        titleRow.removeAllViews()
        titles.clear()
        (indicator as? View)?.let { holder.removeView(it) }
        indicator = null
        val adapter = adapter ?: return
        for (i in 0 until adapter.getCount()) {
            val title = adapter.getTitleView(context, i)
            titles += title
            titleRow.addView(title as View, LinearLayout.LayoutParams(WRAP_CONTENT, MATCH_PARENT))
        }
        indicator = adapter.getIndicator(context).also {
            (it as? View)?.let { view -> holder.addView(view, 0, LayoutParams(MATCH_PARENT, MATCH_PARENT)) }
        }
        if (selected >= titles.size) selected = 0
        onPageSelected(selected)
        onPageScrolled(selected, 0f)
    }

    fun onPageSelected(index: Int) {
        selected = index
        titles.forEachIndexed { i, title ->
            if (i == index) title.onSelected(i, titles.size) else title.onDeselected(i, titles.size)
        }
    }

    fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        offset = positionOffset
        indicator?.onPageScrolled(position, positionOffset)
        titles.forEachIndexed { i, title ->
            val fraction = when (i) {
                position -> 1 - positionOffset
                position + 1 -> positionOffset
                else -> 0f
            }
            title.onSelectionChanging(i, titles.size, fraction)
        }
        scrollToTitle()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val views = titles.map { it as View }
        indicator?.onPositionsChanged(views.map { Rect(it.left, it.top, it.right, it.bottom) }, views.map(::textBounds))
        scrollToTitle()
    }

    /** Scrolls so that the point between the current and the next title sits at scrollPivotX. */
    private fun scrollToTitle() {
        val current = titles.getOrNull(position) as? View ?: return
        val next = (titles.getOrNull(position + 1) ?: titles[position]) as View
        val from = (current.left + current.right) / 2f
        val to = (next.left + next.right) / 2f
        scrollView.scrollTo((from + (to - from) * offset - width * scrollPivotX).toInt(), 0)
    }

    /** Bounds of a title's text (the whole title for views that are not TextViews). */
    private fun textBounds(view: View): Rect {
        if (view !is TextView) return Rect(view.left, view.top, view.right, view.bottom)
        val halfWidth = (view.paint.measureText(view.text.toString()) / 2).toInt()
        val metrics = view.paint.fontMetrics
        val halfHeight = ((metrics.descent - metrics.ascent) / 2).toInt()
        val centerX = (view.left + view.right) / 2
        val centerY = (view.top + view.bottom) / 2
        return Rect(centerX - halfWidth, centerY - halfHeight, centerX + halfWidth, centerY + halfHeight)
    }
}
