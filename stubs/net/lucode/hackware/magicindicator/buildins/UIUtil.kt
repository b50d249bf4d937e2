// Stand-in for MagicIndicator's UIUtil.dip2px, which no registry serves: density-independent pixels to pixels.
package net.lucode.hackware.magicindicator.buildins

import android.content.Context

object UIUtil {
    fun dip2px(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()
}
