// Stand-in for MagicIndicator's pager indicator interface (IPagerIndicator), which no registry serves.
// CommonNavigator tells it where the titles are and how far the pager has scrolled.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

import android.graphics.Rect

interface IPagerIndicator {
    /** Bounds of each title and of each title's text, in the indicator's own coordinates. */
    fun onPositionsChanged(titleBounds: List<Rect>, textBounds: List<Rect>)

    /** The pager shows page [position] and [positionOffset] (0 to 1) of the next one. */
    fun onPageScrolled(position: Int, positionOffset: Float)
}
