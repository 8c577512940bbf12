/*
 * Feeds a ViewPager2 one page per entry in pages, each built by
 * FlightsFavoritesFragment.newInstance, while the host fragment passed in owns the pages'
 * lifecycle.
 */
package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.welvono.sdk.feature.info.utils.FavoritesTabs
import com.welvono.sdk.flights.ui.fragments.FlightsFavoritesFragment

internal class FavoritesPagerAdapter(
    fragment: Fragment,
    private val pages: List<FavoritesTabs>
) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return pages.size
    }

    override fun createFragment(position: Int): Fragment {
        return FlightsFavoritesFragment.newInstance()
    }
}
