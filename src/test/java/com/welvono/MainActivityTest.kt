/*
 * Robolectric tests that build MainActivity, drive its bottom bar and back dispatcher, and check
 * which navigation graph and destination end up shown. Each test builds a fresh activity, always
 * after the @Before step has created the startup provider. The shared helper shownTab idles the
 * main looper before reading the primary navigation fragment, so tab switches are applied before
 * anything is asserted. Web tabs are checked through WebView shadows: loaded URL, link handling
 * and back history. Activities that the SDK starts are captured from the activity shadow and then
 * built from that same intent.
 */
package com.welvono

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.startup.InitializationProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.fragments.SearchResultsFragmentArgs
import com.welvono.sdk.flights.ui.fragments.city
import com.welvono.sdk.flights.ui.fragments.ticketsInfo
import com.welvono.sdk.internal.ui.utils.navigateToTab
import flightapi.standin.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import com.welvono.sdk.R as SdkR

/**
 * The app's start through its own classes: MainActivity with the SDK set going, its tabs, and the
 * SDK's own activity opened on a graph.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    // TravelSdk.init's first requests go to the stand-in, not to the API's hosts.
    @get:Rule
    val standIn = StandInRule()

    /**
     * Runs before every test, so each buildActivity call below happens after the provider exists.
     */
    @Before
    fun startProcessLifecycle() {
        // Robolectric starts no manifest providers; TravelSdk.init needs ProcessLifecycleOwner.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
    }

    @Test
    fun tabsSwitchInTheBarAndShowScreenOpensTheSdkActivityOnTheFlightsGraph() {
        // setup() drives the activity through create, start and resume, so the bar and its first
        // tab exist before any lookup.
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomBar)

        val tabs = bar.menu.children.map { it.itemId to it.title.toString() }.toList()
        // Order matters: the third item comes from the app's resources, while the others come from
        // the SDK's.
        assertEquals(listOf(SdkR.id.ta_flights to "Flights", SdkR.id.ta_info to "Info", R.id.other1 to "Other", SdkR.id.other2 to "More"), tabs)
        // With no selection made yet, the first item's graph is the one shown.
        assertEquals(SdkR.id.ta_flights, shownTab(activity).graph.id)

        bar.selectedItemId = SdkR.id.ta_info
        assertEquals(SdkR.id.ta_info, shownTab(activity).graph.id)

        bar.selectedItemId = SdkR.id.other2
        assertEquals(SdkR.id.other2, shownTab(activity).graph.id)
        // The web tab's fragment is the primary navigation fragment, and its web view is read from
        // that fragment's view.
        val page = activity.supportFragmentManager.primaryNavigationFragment!!.requireView().findViewById<WebView>(SdkR.id.web_view)
        // The shadow records the last URL passed to loadUrl, so this checks that the tab loaded
        // its string resource.
        assertEquals(activity.getString(R.string.ta_url_other2), shadowOf(page).lastLoadedUrl)
        // A mail link on a page with history opens in a mail app, and the page stays where it was.
        fun mailLinkOpensInAMailApp(page: WebView) {
            // Giving the page history means any goBack call would be recorded, which the check
            // below rules out.
            shadowOf(page).setCanGoBack(true)
            val mail = object : WebResourceRequest {
                override fun getUrl() = Uri.parse("mailto:team@example.com")
                override fun isForMainFrame() = true
                override fun isRedirect() = false
                override fun hasGesture() = true
                override fun getMethod() = "GET"
                override fun getRequestHeaders() = emptyMap<String, String>()
            }
            // True means the client handled the link itself rather than letting the WebView load
            // it.
            assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, mail))
            // nextStartedActivity takes the earliest intent still queued on the shadow; only its
            // action and data are compared.
            assertEquals(Intent.ACTION_VIEW to mail.url, shadowOf(activity).nextStartedActivity.let { it.action to it.data })
            assertEquals(0, shadowOf(page).goBackInvocations)
            // History is cleared again so a later back press finds none.
            shadowOf(page).setCanGoBack(false)
        }
        mailLinkOpensInAMailApp(page)

        bar.selectedItemId = R.id.other1
        assertEquals(SdkR.id.other1, shownTab(activity).graph.id)
        // The same check runs on the other web tab's own web view.
        mailLinkOpensInAMailApp(activity.supportFragmentManager.primaryNavigationFragment!!.requireView().findViewById(SdkR.id.web_view))
        // The web page has no history: back leaves the web tab for the first one (TabSelector).
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(SdkR.id.ta_flights, bar.selectedItemId)
        assertEquals(SdkR.id.ta_flights, shownTab(activity).graph.id)

        TravelSdk.showScreen(activity, TravelSdk.Screen.FLIGHTS)
        // showScreen starts a new activity instead of navigating in place; its intent is taken
        // from the shadow's queue.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(TravelSdkActivity::class.java.name, started.component?.className)
        // Building from the captured intent hands its extras to TravelSdkActivity, which must
        // choose the flights graph from them.
        val sdkActivity = Robolectric.buildActivity(TravelSdkActivity::class.java, started).setup().get()
        val host = sdkActivity.supportFragmentManager.findFragmentById(SdkR.id.fragment_container) as NavHostFragment
        assertEquals(SdkR.id.ta_flights, host.navController.graph.id)
    }

    @Test
    fun backStaysInTheShownTabOnceAWebTabWasShown() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val bar = activity.findViewById<BottomNavigationView>(R.id.bottomBar)
        bar.selectedItemId = R.id.other1
        // The return value is ignored; the call only makes the web tab actually shown before the
        // next switch.
        shownTab(activity)

        bar.selectedItemId = SdkR.id.ta_info
        shownTab(activity).navigate(SdkR.id.openPriceDisplayFragment)
        activity.onBackPressedDispatcher.onBackPressed()
        // Back pops within the tab instead of switching tabs, unlike the first test's web tab
        // without history.
        assertEquals(SdkR.id.ta_info, bar.selectedItemId)
        assertEquals(SdkR.id.infoFragment, shownTab(activity).currentDestination?.id)

        bar.selectedItemId = SdkR.id.ta_flights
        // searchResults needs its arguments, so a bundle for London to Paris is passed along with
        // the navigation.
        shownTab(activity).navigate(SdkR.id.searchResults, SearchResultsFragmentArgs(ticketsInfo(city("LON", "London"), city("PAR", "Paris"))).toBundle())
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals(SdkR.id.ta_flights, bar.selectedItemId)
        assertEquals(SdkR.id.searchTicketsFragment, shownTab(activity).currentDestination?.id)
    }

    @Test
    fun navigateToTabSwitchesTheHostsTabAndReportsFalseOutsideIt() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = SdkR.id.ta_info
        val infoTab = activity.supportFragmentManager.primaryNavigationFragment!!

        assertTrue(infoTab.navigateToTab(SdkR.id.ta_flights, SdkR.id.searchTicketsFragment))
        // The tab switch is only checked after the queued main-looper work has run.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(SdkR.id.ta_flights, activity.findViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId)
        val flights = shownTab(activity)
        assertEquals(SdkR.id.searchTicketsFragment, flights.currentDestination?.id)
        // Exactly one entry means the start destination was not pushed a second time on top of
        // itself.
        assertEquals(1, flights.currentBackStack.value.count { it.destination.id == SdkR.id.searchTicketsFragment })

        val sdkActivity = Robolectric.buildActivity(
            TravelSdkActivity::class.java,
            TravelSdkActivity.createIntent(activity, SdkR.navigation.ta_info, null),
        ).setup().get()
        val sdkHost = sdkActivity.supportFragmentManager.findFragmentById(SdkR.id.fragment_container)!!
        // An activity built outside the bottom-bar host has no tabs to switch, so the call returns
        // false.
        assertFalse(sdkHost.navigateToTab(SdkR.id.ta_flights, SdkR.id.searchTicketsFragment))
    }

    /** The nav controller of the tab the host shows (its primary navigation fragment). */
    private fun shownTab(activity: MainActivity): NavController {
        // Bar selections commit fragment transactions that take effect only once the main looper
        // runs them.
        shadowOf(Looper.getMainLooper()).idle()
        val tab: Fragment = activity.supportFragmentManager.primaryNavigationFragment!!
        // Fails if the primary fragment is attached but hidden.
        assertTrue(tab.isVisible)
        // The tab is either a NavHostFragment itself or a wrapper whose child primary fragment is
        // one; any other shape fails the cast and the test.
        val host = tab as? NavHostFragment ?: tab.childFragmentManager.primaryNavigationFragment as NavHostFragment
        return host.navController
    }
}
