// Stand-in for MagicIndicator's pager title view interface (IPagerTitleView), which no registry serves.
// CommonNavigator calls it as its pager's page changes.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs

interface IPagerTitleView {
    /** This title's page became the selected one. */
    fun onSelected(index: Int, totalCount: Int)

    /** Another title's page became the selected one. */
    fun onDeselected(index: Int, totalCount: Int)

    /** While the pager scrolls: how far this title's page is on screen, from 0 (not at all) to 1 (fully). */
    fun onSelectionChanging(index: Int, totalCount: Int, fraction: Float)
}
