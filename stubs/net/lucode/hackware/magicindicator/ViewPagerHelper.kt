// Stand-in for MagicIndicator's ViewPagerHelper, which no registry serves: keeps an indicator's navigator in step
// with a ViewPager's page changes.
package net.lucode.hackware.magicindicator

import androidx.viewpager.widget.ViewPager

object ViewPagerHelper {
    fun bind(indicator: MagicIndicator, viewPager: ViewPager) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                indicator.navigator?.onPageScrolled(position, positionOffset)
            }

            override fun onPageSelected(position: Int) {
                indicator.navigator?.onPageSelected(position)
            }
        })
        indicator.navigator?.let {
            it.onPageSelected(viewPager.currentItem)
            it.onPageScrolled(viewPager.currentItem, 0f)
        }
    }
}
