/*
 * Starts the travel SDK once per process, builds the bottom bar from the enabled tabs and shows
 * each tab as its own fragment in navHostContainer. Selecting a bar item runs showTab, which hides
 * the other tab fragments and shows or creates the chosen one. This way each tab's back stack
 * survives while the tab is hidden. The SDK's screens drive the bar through the TabSelector and
 * BottomBarVisibilityHandler methods: they select tabs, hide the bar and read its height.
 */
package com.welvono

import android.os.Bundle
import android.view.Menu
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.commitNow
import androidx.navigation.fragment.NavHostFragment
import app.tabs.FeatureFlags
import com.welvono.databinding.ActivityMainBinding
import com.welvono.sdk.config.AppTabs
import com.welvono.sdk.config.EnabledInfoItems
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.feature.info.ui.fragments.InformationFragment
import com.welvono.sdk.flights.ui.fragments.FlightsFragment
import com.welvono.sdk.internal.core.config.providers.navigation.NavigationBarItem
import com.welvono.sdk.internal.ui.utils.BottomBarVisibilityHandler
import com.welvono.sdk.internal.ui.utils.TabSelector
import com.welvono.sdk.R as SdkR

/**
 * The app's start: the SDK set going once, then its tabs in navHostContainer, switched by the
 * bottom bar. Each tab is a fragment hosting the tab's graph; a hidden tab keeps its screens.
 */
class MainActivity : AppCompatActivity(), TabSelector, BottomBarVisibilityHandler {

    private lateinit var binding: ActivityMainBinding
    private lateinit var items: List<NavigationBarItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!sdkStarted) {
            TravelSdk.init(
                applicationContext,
                SdkConfig(
                    marker = MARKER,
                    apiKey = API_KEY,
                    flightsFavoritesEnabled = true,
                    flightsPriceSettingsEnabled = true,
                    reviewRequestFrequency = REVIEW_REQUEST_FREQUENCY,
                    enabledInfoItems = EnabledInfoItems.values().toSet(),
                    appStoreLink = APP_STORE_LINK,
                    appVersion = BuildConfig.VERSION_NAME,
                    email = EMAIL,
                    sharingLink = SHARING_LINK,
                ),
            )
            sdkStarted = true
        }
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val featureFlags = FeatureFlags(enableFlightsTab = true, enableInfoTab = true)
        // A disabled flag makes takeIf return null, and listOfNotNull drops that tab. The two
        // Other tabs are always present, so items is never empty and items.first() cannot throw.
        val tabs = listOfNotNull(
            AppTabs.Flights.takeIf { featureFlags.enableFlightsTab },
            AppTabs.Info.takeIf { featureFlags.enableInfoTab },
            AppTabs.Other(idRes = R.id.other1, title = R.string.title_other1, url = R.string.url_other1),
            AppTabs.Other(idRes = SdkR.id.other2, graphId = SdkR.navigation.ta_other2, title = R.string.ta_title_other2, url = R.string.ta_url_other2),
        )
        items = tabs.map { NavigationBarItem(it.graphId, it.idRes, it.icon, it.title) }
        // The list index becomes the menu order, so the bar shows the tabs in the order of the
        // tabs list.
        items.forEachIndexed { order, item ->
            binding.bottomBar.menu.add(Menu.NONE, item.idRes, order, item.titleRes).setIcon(item.iconRes)
        }
        // Returning true lets the bar mark the item as selected.
        binding.bottomBar.setOnItemSelectedListener { showTab(it.itemId); true }

        // This runs only on first creation, because after recreation the fragment manager restores
        // the tab fragments itself.
        if (savedInstanceState == null) {
            // A shared search link (the search form reads it from this intent) opens the flights tab.
            val sharedSearch = intent.data?.toString()?.contains("flightSearch=") == true
            // selectTab runs only for a shared search. It returns false when the flights tab is
            // not in the bar, and then the first tab is shown instead.
            if (!(sharedSearch && selectTab(AppTabs.Flights.idRes))) selectFirstTab()
        }
    }

    override fun selectFirstTab() {
        binding.bottomBar.selectedItemId = items.first().idRes
    }

    override fun selectTab(tabId: Int): Boolean {
        // Ids that are not in the bar are refused, so the caller can fall back the way onCreate
        // does.
        if (items.none { it.idRes == tabId }) return false
        // The bar's listener shows the tab, also when its item is already the selected one.
        binding.bottomBar.selectedItemId = tabId
        return true
    }

    override fun toggleBottomBar(visible: Boolean) {
        binding.bottomBar.isVisible = visible
        binding.bottomBarDivider.isVisible = visible
    }

    /**
     * The height is 0 until the bar has been laid out.
     */
    override fun getBottomNavViewHeight(): Int = binding.bottomBar.height

    /**
     * Includes the divider line, which toggleBottomBar hides and shows together with the bar.
     */
    override fun getBottomBarHeight(): Int = binding.bottomBar.height + binding.bottomBarDivider.height

    private fun showTab(tabId: Int) {
        // The tab id as a string tags the tab's fragment, so a tab is created once and found again
        // on later selections.
        val tag = tabId.toString()
        val shown = supportFragmentManager.findFragmentByTag(tag)
        // commitNow applies the transaction at once, so a fragment added here can already be found
        // by its tag when the next selection arrives.
        supportFragmentManager.commitNow {
            // The other tabs are hidden rather than removed, which keeps their fragments and
            // screens.
            supportFragmentManager.fragments.filter { it.id == R.id.navHostContainer && it != shown }.forEach { hide(it) }
            val tab = shown ?: tabFragment(items.first { it.idRes == tabId }.destinationRes)
                .also { add(R.id.navHostContainer, it, tag) }
            show(tab)
            // As primary navigation fragment, the shown tab receives back presses for its own back
            // stack.
            setPrimaryNavigationFragment(tab)
        }
    }

    /**
     * Flights and info use their own fragment classes, and every other graph gets a plain
     * NavHostFragment for that graph.
     */
    private fun tabFragment(graphId: Int): Fragment = when (graphId) {
        AppTabs.Flights.graphId -> FlightsFragment()
        AppTabs.Info.graphId -> InformationFragment()
        else -> NavHostFragment.create(graphId)
    }

    companion object {
        // Plain values of this app, not keys of a real service (see README).
        private const val MARKER = "welvono"
        private const val API_KEY = "welvono-local"
        private const val SHARING_LINK = "https://welvono.example/flights"
        private const val APP_STORE_LINK = "https://welvono.example/app"
        private const val EMAIL = "support@welvono.example"
        /** Every third exit from a booking page asks for a review. */
        private const val REVIEW_REQUEST_FREQUENCY = 3

        /** TravelSdk.init runs once a process; the activity is created again on each rotation. */
        private var sdkStarted = false
    }
}
