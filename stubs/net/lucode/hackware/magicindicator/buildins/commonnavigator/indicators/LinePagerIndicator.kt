// Stand-in for MagicIndicator's LinePagerIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// a line along the bottom under the selected title; its two ends follow the pager through their own interpolators.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

class LinePagerIndicator(context: Context) : PagerIndicatorView(context) {

    /** MODE_MATCH_EDGE: as wide as the title; MODE_WRAP_CONTENT: as its text; MODE_EXACTLY: lineWidth. */
    var mode = MODE_MATCH_EDGE
    var lineHeight = dp(3f)
    var lineWidth = 0f
    var roundRadius = 0f
    var startInterpolator: Interpolator = LinearInterpolator()
    var endInterpolator: Interpolator = LinearInterpolator()

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val (current, next) = currentAndNext(if (mode == MODE_WRAP_CONTENT) textBounds else titleBounds) ?: return
        val left = blend(start(current), start(next), startInterpolator.getInterpolation(offset))
        val right = blend(end(current), end(next), endInterpolator.getInterpolation(offset))
        paint.color = currentColor()
        canvas.drawRoundRect(left, height - lineHeight, right, height.toFloat(), roundRadius, roundRadius, paint)
    }

    private fun start(bounds: Rect) =
        if (mode == MODE_EXACTLY) bounds.exactCenterX() - lineWidth / 2 else bounds.left.toFloat()

    private fun end(bounds: Rect) =
        if (mode == MODE_EXACTLY) bounds.exactCenterX() + lineWidth / 2 else bounds.right.toFloat()

    companion object {
        const val MODE_MATCH_EDGE = 0
        const val MODE_WRAP_CONTENT = 1
        const val MODE_EXACTLY = 2
    }
}
