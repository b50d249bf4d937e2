// Part of the MagicIndicator stand-in (net.lucode.hackware.magicindicator), which no registry serves: what the
// indicators share, the titles' bounds and the pager's scroll position, and the blends between two titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.animation.ArgbEvaluator
import android.content.Context
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator

abstract class PagerIndicatorView(context: Context) : View(context), IPagerIndicator {

    protected var titleBounds: List<Rect> = emptyList()
    protected var textBounds: List<Rect> = emptyList()
    protected var position = 0
    protected var offset = 0f
    protected val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    protected var colors = listOf(0xFFFFFFFF.toInt())

    override fun onPositionsChanged(titleBounds: List<Rect>, textBounds: List<Rect>) {
        this.titleBounds = titleBounds
        this.textBounds = textBounds
        invalidate()
    }

    override fun onPageScrolled(position: Int, positionOffset: Float) {
        this.position = position
        offset = positionOffset
        invalidate()
    }

    /** The current title's bounds in [bounds] and the next one's (the current one's again at the end). */
    protected fun currentAndNext(bounds: List<Rect>): Pair<Rect, Rect>? {
        val current = bounds.getOrNull(position) ?: return null
        return current to (bounds.getOrNull(position + 1) ?: current)
    }

    /** [from] moved towards [to] by [fraction]. */
    protected fun blend(from: Float, to: Float, fraction: Float = offset) = from + (to - from) * fraction

    /** The current page's colour blended towards the next page's. */
    protected fun currentColor(): Int =
        ArgbEvaluator().evaluate(offset, colors[position % colors.size], colors[(position + 1) % colors.size]) as Int

    protected fun dp(value: Float) = value * resources.displayMetrics.density
}
