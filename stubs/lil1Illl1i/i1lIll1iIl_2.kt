// Stand-in for MagicIndicator's pager indicator interface (IPagerIndicator), which no registry serves, under the
// scrambled name the callers use. CommonNavigator tells it where the titles are and how far the pager has scrolled.
package lil1Illl1i

import android.graphics.Rect

interface i1lIll1iIl_2 {
    /** Bounds of each title and of each title's text, in the indicator's own coordinates. */
    fun onPositionsChanged(titleBounds: List<Rect>, textBounds: List<Rect>)

    /** The pager shows page [position] and [positionOffset] (0 to 1) of the next one. */
    fun onPageScrolled(position: Int, positionOffset: Float)
}
