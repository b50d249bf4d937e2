package chinese.movie.duck.wedgit

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title that grows to full size as its page scrolls in and shrinks as it scrolls out. */
class ScaleTransitionPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onSelectionChanging(index: Int, totalCount: Int, fraction: Float) {
        val scale = MIN_SCALE + (1 - MIN_SCALE) * fraction
        scaleX = scale
        scaleY = scale
    }

    private companion object {
        const val MIN_SCALE = 0.75f
    }
}
