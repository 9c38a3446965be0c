/*
 * Builds one VideoTaskFragment per tab title for a ViewPager2, giving each page its position and
 * its title, so the page count always equals the list size.
 */
package unnamed

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class TabsPagerAdapter(fragment: FragmentActivity, private val tabTitles: List<String>) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int = tabTitles.size

    override fun createFragment(position: Int): Fragment {
        return VideoTaskFragment.newInstance(position, tabTitles[position])
    }
}
