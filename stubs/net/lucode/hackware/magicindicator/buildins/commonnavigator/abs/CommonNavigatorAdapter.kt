// Stand-in for MagicIndicator's CommonNavigatorAdapter, which no registry serves: the count, a title view per index
// and the indicator drawn behind the titles.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.content.Context

abstract class CommonNavigatorAdapter {
    /** Number of titles. */
    abstract fun getCount(): Int

    /** Title view for [index]. */
    abstract fun getTitleView(context: Context, index: Int): IPagerTitleView

    /** Indicator drawn behind the titles. */
    abstract fun getIndicator(context: Context): IPagerIndicator
}
