// Stand-in for MagicIndicator's WrapPagerIndicator (net.lucode.hackware.magicindicator), which no registry serves:
// a filled pill around the selected title's text that slides with the pager.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators

import android.content.Context
import android.graphics.Canvas

class WrapPagerIndicator(context: Context) : PagerIndicatorView(context) {

    var horizontalPadding = 0
    var verticalPadding = 0
    var fillColor = 0

    override fun onDraw(canvas: Canvas) {
        val (current, next) = currentAndNext(textBounds) ?: return
        val left = blend(current.left.toFloat(), next.left.toFloat()) - horizontalPadding
        val right = blend(current.right.toFloat(), next.right.toFloat()) + horizontalPadding
        val top = blend(current.top.toFloat(), next.top.toFloat()) - verticalPadding
        val bottom = blend(current.bottom.toFloat(), next.bottom.toFloat()) + verticalPadding
        val radius = (bottom - top) / 2
        paint.color = fillColor
        canvas.drawRoundRect(left, top, right, bottom, radius, radius, paint)
    }
}
