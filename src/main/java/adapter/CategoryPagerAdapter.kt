/*
 * Keeps fragments and their tab titles in two parallel lists. addFragment grows both lists
 * together and then reports the change, so getCount, getItem and getPageTitle all index the same
 * position and stay in step.
 */
package adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fragments with their tab titles, in the order they were added. */
class CategoryPagerAdapter(fm: FragmentManager, behavior: Int) : FragmentPagerAdapter(fm, behavior) {

    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String?>()

    fun addFragment(fragment: Fragment, title: String?) {
        fragments.add(fragment)
        titles.add(title)
        notifyDataSetChanged()
    }

    override fun getCount(): Int = fragments.size

    /**
     * A position outside 0 until getCount throws IndexOutOfBoundsException.
     */
    override fun getItem(position: Int): Fragment = fragments[position]

    override fun getPageTitle(position: Int): CharSequence? = titles[position]
}
