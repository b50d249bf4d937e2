// Stand-in for MagicIndicator's CommonNavigatorAdapter, which no registry serves, under the scrambled names the
// callers use: the count, a title view per index and the indicator drawn behind the titles.
package lil1Illl1i

import android.content.Context

abstract class iIIl1lilii_2 {
    /** Number of titles. */
    abstract fun iIIl1lilii(): Int

    /** Title view for [index]. */
    abstract fun i1lIll1iIl(context: Context, index: Int): l1IIIii1il_2

    /** Indicator drawn behind the titles. */
    abstract fun I1Iiliil1i(context: Context): i1lIll1iIl_2
}
