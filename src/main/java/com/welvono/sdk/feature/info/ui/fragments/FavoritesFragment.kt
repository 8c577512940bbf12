/*
 * Shows the favorites screen as a ViewPager whose pages come from a tab list built from the SDK
 * config, currently holding at most the FLIGHTS tab. onViewCreated binds the view, sets up the
 * toolbar (which also builds the tabs), registers a listener for "flights_search_fav" results and
 * logs an analytics event. A result carrying a TicketsInfo leads to the flight search results
 * screen. The binding exists only between onViewCreated and onDestroyView.
 */
package com.welvono.sdk.feature.info.ui.fragments

import adapters.FavoritesPagerAdapter
import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.navigation.fragment.findNavController
import app.ui.binding.FavoritesFragmentBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.welvono.sdk.R
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.di.InfoComponentHolder
import com.welvono.sdk.feature.info.utils.FavoritesTabs
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseFragment
import com.welvono.sdk.internal.ui.utils.IconSet
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import com.welvono.sdk.internal.ui.utils.safeNavigate
import com.welvono.sdk.internal.ui.utils.setChildFragmentResultListener
import com.welvono.sdk.internal.utils.getParcelableCompat
import javax.inject.Inject

internal class FavoritesFragment : BaseFragment(R.layout.ta_fragment_favorites) {

    @Inject
    lateinit var analytics: AnalyticsTracker

    private var _binding: FavoritesFragmentBinding? = null
    /**
     * Throws if read before onViewCreated or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    /**
     * Read once per fragment instance on first access, so a config change made later does not
     * alter the tabs of this instance.
     */
    private val flightsFavoritesEnabled: Boolean by lazy { isFlightsFavoritesEnabled() }

    private fun isFlightsFavoritesEnabled(): Boolean = TravelSdk.config.flightsFavoritesEnabled

    private fun setupToolbar() {
        with(binding) {
            toolbar.setNavigationIcon(IconSet.ArrowBack.icon)
            toolbar.setNavigationOnClickListener(::onNavigationClick)
        }

        // Tabs are built only from here, so setupToolbar must run after the binding is set.
        setupTabs()
    }

    private fun setupResultListener() {
        // The bundle from a "flights_search_fav" result is handed to onSearchResult.
        setChildFragmentResultListener("flights_search_fav") { requestKey, bundle ->
            onSearchResult(requestKey, bundle)
        }
    }

    private fun setupTabs() {
        val tabs = buildTabs()
        binding.viewPager.adapter = FavoritesPagerAdapter(this, tabs)
        // With zero or one tab the strip is hidden and swiping is off; for example, only FLIGHTS
        // enabled gives one page and no tab row.
        if (tabs.size > 1) {
            binding.tabLayout.isVisible = true
            // First argument is the unselected text color, second the selected one.
            binding.tabLayout.setTabTextColors(
                requireContext().getColorFromAttr(R.attr.ta_onSurfacePrimary),
                requireContext().getColorFromAttr(R.attr.ta_primary)
            )
            // Swiping between pages is allowed only when the tab row is shown.
            binding.viewPager.isUserInputEnabled = true

            // The adapter was set just above, which the mediator needs before attach; titles come
            // from the same tabs list given to the adapter, so positions line up.
            TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
                tab.bindTabTitle(tabs, position)
            }.attach()
        } else {
            binding.viewPager.isUserInputEnabled = false
            binding.tabLayout.isGone = true
        }
    }

    /**
     * Returns an empty list when flight favorites are disabled, giving the pager zero pages.
     */
    private fun buildTabs(): MutableList<FavoritesTabs> = mutableListOf<FavoritesTabs>().apply {
        if (flightsFavoritesEnabled) {
            add(FavoritesTabs.FLIGHTS)
        }
    }

    private fun TabLayout.Tab.bindTabTitle(tabs: List<FavoritesTabs>, position: Int) {
        text = getString(tabs[position].title)
    }

    private fun onNavigationClick(view: View) {
        findNavController().popBackStack()
    }

    private fun onSearchResult(requestKey: String, bundle: Bundle) {
        // A bundle without ticketsInfo ends here with no navigation.
        val ticket = bundle.getParcelableCompat("ticketsInfo", TicketsInfo::class.java) ?: return
        // fromInfo is false when the key is absent, since Bundle.getBoolean defaults to false.
        safeNavigate(
            OpenFlightsSearchResultsDirections.openFlightsSearchResults(
                ticketsInfo = ticket,
                fromInfo = bundle.getBoolean("fromInfo")
            )
        )
    }

    override fun inject() {
        InfoComponentHolder.component.inject(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no views once its view is destroyed.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _binding = FavoritesFragmentBinding.bind(requireView())
        setupToolbar()
        setupResultListener()

        // Logged each time the view is created, including on return from the back stack.
        analytics.trackEvent(AnalyticsEvent.OpenFavourites)
    }

}
