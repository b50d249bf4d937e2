package chinese.movie.duck.wedgit

import android.content.Context
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/** A tab title whose colour follows the pager's scroll and flips half way to the next title. */
class ColorFlipPagerTitleView(context: Context) : SimplePagerTitleView(context) {

    override fun onSelected(index: Int, totalCount: Int) {}

    override fun onDeselected(index: Int, totalCount: Int) {}

    override fun onSelectionChanging(index: Int, totalCount: Int, fraction: Float) {
        setTextColor(if (fraction >= 0.5f) selectedColor else normalColor)
    }
}
