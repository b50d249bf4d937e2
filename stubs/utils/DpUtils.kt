// Stand-in for MagicIndicator's UIUtil.dip2px, which no registry serves: density-independent pixels to pixels.
package utils

import android.content.Context

object DpUtils {
    fun dpToPx(context: Context, dp: Double): Int = (dp * context.resources.displayMetrics.density + 0.5).toInt()
}
