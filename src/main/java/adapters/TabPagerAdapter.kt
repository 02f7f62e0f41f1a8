package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * Pages of the camera overlay pager. It hands back the very fragment instances it is given,
 * because the activity keeps them and pushes readings into them.
 */
class TabPagerAdapter(
    activity: FragmentActivity,
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val fragments: ArrayList<Fragment>
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = fragments.size

    override fun createFragment(position: Int): Fragment = fragments[position]
}
