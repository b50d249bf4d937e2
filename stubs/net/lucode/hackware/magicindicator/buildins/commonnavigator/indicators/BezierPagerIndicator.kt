// Stand-in for MagicIndicator's BezierPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// two dots under the titles joined by a curved neck; one runs ahead and grows, the other follows and shrinks.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.view.animation.AccelerateInterpolator
import android.view.animation.DecelerateInterpolator

class BezierPagerIndicator(context: Context) : PagerIndicatorView(context) {

    /**
     * The radii and both interpolators are fixed here, with no setters, unlike MagicIndicator's
     * BezierPagerIndicator, which lets callers set the maximum and minimum circle radius and the
     * start and end interpolators.
     */
    private val maxRadius = dp(3.5f)
    private val minRadius = dp(2f)
    private val accelerate = AccelerateInterpolator()
    private val decelerate = DecelerateInterpolator()
    private val path = Path()

    fun setColors(vararg colors: Int) {
        if (colors.isNotEmpty()) this.colors = colors.toList()
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val (current, next) = currentAndNext(titleBounds) ?: return
        val from = current.exactCenterX()
        val to = next.exactCenterX()
        val trailingX = blend(from, to, accelerate.getInterpolation(offset))
        val leadingX = blend(from, to, decelerate.getInterpolation(offset))
        val trailingRadius = blend(maxRadius, minRadius, decelerate.getInterpolation(offset))
        val leadingRadius = blend(minRadius, maxRadius, accelerate.getInterpolation(offset))
        val y = height - maxRadius - dp(2f)
        val middle = (trailingX + leadingX) / 2
        paint.color = currentColor()
        canvas.drawCircle(trailingX, y, trailingRadius, paint)
        canvas.drawCircle(leadingX, y, leadingRadius, paint)
        path.reset()
        path.moveTo(leadingX, y - leadingRadius)
        path.quadTo(middle, y, trailingX, y - trailingRadius)
        path.lineTo(trailingX, y + trailingRadius)
        path.quadTo(middle, y, leadingX, y + leadingRadius)
        path.close()
        canvas.drawPath(path, paint)
    }
}
