// Stand-in for MagicIndicator's pager title view interface (IPagerTitleView), which no registry serves, under the
// scrambled name the callers use. CommonNavigator calls it as its pager's page changes.
package lil1Illl1i

interface l1IIIii1il_2 {
    /** This title's page became the selected one. */
    fun onSelected(index: Int, totalCount: Int)

    /** Another title's page became the selected one. */
    fun onDeselected(index: Int, totalCount: Int)

    /** While the pager scrolls: how far this title's page is on screen, from 0 (not at all) to 1 (fully). */
    fun onSelectionChanging(index: Int, totalCount: Int, fraction: Float)
}
