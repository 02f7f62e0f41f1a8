package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The two tabs of the compass screen: 0 the altimeter fragment, 1 the compass fragment, as the
 * instances given (the activity keeps the altimeter one and pushes readings into it).
 */
class CompassTabPagerAdapter(
    fm: FragmentManager,
    lifecycle: Lifecycle,
    private val altitude: Fragment,
    private val compass: Fragment
) : FragmentStateAdapter(fm, lifecycle) {

    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment = if (position == 0) altitude else compass
}
