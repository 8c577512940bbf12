/*
 * Opens the info tab the way a host would: it calls TravelSdk.init, fires showScreen(INFO), and
 * starts TravelSdkActivity from the recorded intent, or it selects the tab in MainActivity's
 * bottom bar. It then walks the screens by tapping RecyclerView rows that it finds by their text.
 * The helpers form one chain. currentFragment idles the main looper and returns the nav host's
 * last child. rowTexts lays a list out at a fixed size and collects every TextView string in its
 * rows. clickRow waits for a text, clicks the row that holds it, and idles. waitUntil repeats idle
 * and check with short sleeps for up to ten seconds. Because StandInRule is a class rule, all
 * tests talk to one server.
 */
package com.welvono.sdk.feature.info

import android.app.Activity
import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.welvono.BuildConfig
import com.welvono.MainActivity
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.config.EnabledInfoItems
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import flightapi.standin.StandInRule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.ClassRule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The info tab as TravelSdk.showScreen(INFO) opens it, against the flight API stand-in: the menu
 * that the config enables, the privacy policy, the country and currency pickers, price display.
 */
@RunWith(RobolectricTestRunner::class)
class InfoTabTest {

    /**
     * This is a getter, so every access reads the current Robolectric application.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    companion object {
        // One stand-in for the class: the info component is built once per process, on the SDK
        // graph of the first init, and keeps loading through it.
        @ClassRule
        @JvmField
        val standIn = StandInRule()
    }

    @Test
    fun menuShowsTheItemsTheConfigEnablesAndThePrivacyPolicyOpensInAWebViewDialog() {
        // Among the optional items, only ABOUT_APP and SHARE_APP are enabled. The assertions below
        // expect the region, price display and privacy rows as well, with no entry for them.
        val activity = openInfo(SdkConfig(marker = "m", apiKey = "k", enabledInfoItems = setOf(EnabledInfoItems.ABOUT_APP, EnabledInfoItems.SHARE_APP)))
        val menu = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.list)

        // The menu is read once and then checked against two lists: rows that must be present and
        // rows that must be absent.
        val titles = rowTexts(menu)
        listOf(
            R.string.ta_info_item_region_settings, R.string.ta_info_item_prices_display, R.string.ta_info_item_about_app,
            R.string.ta_info_item_share_app, R.string.ta_info_item_confidential,
        ).forEach { assertTrue(app.getString(it), app.getString(it) in titles) }
        // Favourites needs the flights favourites flag, contact an e-mail, rate its config entry.
        listOf(R.string.ta_info_item_favorites, R.string.ta_info_item_contact_us, R.string.ta_info_item_rate_app)
            .forEach { assertFalse(app.getString(it), app.getString(it) in titles) }

        // The privacy row opens a dialog destination. Because that destination becomes the nav
        // host's last child, the next currentFragment call returns the dialog.
        clickRow(menu, app.getString(R.string.ta_info_item_confidential))
        val dialog = currentFragment(activity) as DialogFragment
        val webView = dialog.requireView() as WebView
        // Robolectric's WebView shadow records the last URL passed to loadUrl, so this checks the
        // URL the dialog actually loaded.
        assertEquals(app.getString(R.string.ta_policy_url), shadowOf(webView).lastLoadedUrl)
        assertEquals(R.id.webViewDialog, navHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun theHostAppTurnsOnEveryMenuItemAndPriceDisplayAndAboutGoBackByTheirArrow() {
        // MainActivity starts the SDK once a process, and another test may have done it already.
        MainActivity::class.java.getDeclaredField("sdkStarted").apply { isAccessible = true }.setBoolean(null, false)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Selecting the bottom bar item switches MainActivity to the info graph. Its nav host has
        // no fragment_container id, so navHost takes its fallback path.
        activity.findViewById<BottomNavigationView>(com.welvono.R.id.bottomBar).selectedItemId = R.id.ta_info
        val menu = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.list)
        listOf(
            R.string.ta_info_item_favorites, R.string.ta_info_item_about_app, R.string.ta_info_item_contact_us,
            R.string.ta_info_item_rate_app, R.string.ta_info_item_share_app,
        ).forEach { assertTrue(app.getString(it), app.getString(it) in rowTexts(menu)) }

        clickRow(menu, app.getString(R.string.ta_info_item_prices_display))
        val prices = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.prices)
        // The price rows appear only after an asynchronous load, so the test waits for the
        // single-passenger option before going back.
        waitUntil { app.getString(R.string.ta_price_display_flight_single) in rowTexts(prices) }
        tapBackArrow(activity)

        // Coming back builds the menu's view again; the old list is let go with its view.
        val menuAgain = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.list)
        clickRow(menuAgain, app.getString(R.string.ta_info_item_about_app))
        // The subtitle must be the about-app string formatted with the host build's version name.
        assertEquals(
            app.getString(R.string.ta_about_app_subtitle, BuildConfig.VERSION_NAME),
            currentFragment(activity).requireView().findViewById<TextView>(R.id.subtitle).text.toString(),
        )
        tapBackArrow(activity)
    }

    private fun tapBackArrow(activity: FragmentActivity) {
        val toolbar = currentFragment(activity).requireView().findViewById<Toolbar>(R.id.toolbar)
        // The toolbar holds its navigation button only while it has an icon.
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
        // Every back arrow must land on infoFragment, the menu.
        assertEquals(R.id.infoFragment, navHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun aCountryIsPickedBySearchingTheStandInListAndASearchWithNoMatchShowsTheZeroDataRow() {
        val activity = openInfo(SdkConfig(marker = "m", apiKey = "k"))
        // The region settings row leads to the settings list, and the country row on that list
        // opens the country sheet.
        clickRow(currentFragment(activity).requireView().findViewById(R.id.list), app.getString(R.string.ta_info_item_region_settings))
        val settings = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.settings)
        clickRow(settings, app.getString(R.string.ta_region_settings_item_country))

        // The sheet is now the nav host's top fragment, and its view holds both the list and the
        // search field.
        val sheet = currentFragment(activity).requireView()
        val countries = sheet.findViewById<RecyclerView>(R.id.countries)
        // "Japan" appears only after the server's country list has loaded into the sheet.
        waitUntil { "Japan" in rowTexts(countries) }

        // Assigning text to the search field triggers filtering. A term that matches no country
        // must leave the zero-data row showing.
        sheet.findViewById<TextView>(R.id.searchField).text = "Atlantis"
        waitUntil { app.getString(R.string.ta_default_zero_data_title) in rowTexts(countries) }

        sheet.findViewById<TextView>(R.id.searchField).text = "Jap"
        // Both checks are needed. "Japan" alone could be left over from the full list, but the
        // absence of "Spain" proves the filter narrowed it.
        waitUntil { rowTexts(countries).contains("Japan") && !rowTexts(countries).contains("Spain") }
        clickRow(countries, "Japan")

        // The row reads the stored country back.
        waitUntil { "Japan" in rowTexts(settings) }
        // Picking a country closes only the sheet, so navigation stays on region settings.
        assertEquals(R.id.regionSettingsFragment, navHost(activity).navController.currentDestination?.id)
    }

    @Test
    fun aCurrencyPickedFromTheFullListIsShownAndPricesSwitchToOnePassenger() {
        // The config turns on flightsPriceSettingsEnabled. The test then expects both the single
        // and the all flight price options in the prices list.
        val activity = openInfo(SdkConfig(marker = "m", apiKey = "k", flightsPriceSettingsEnabled = true))
        clickRow(currentFragment(activity).requireView().findViewById(R.id.list), app.getString(R.string.ta_info_item_prices_display))
        val prices = currentFragment(activity).requireView().findViewById<RecyclerView>(R.id.prices)
        clickRow(prices, app.getString(R.string.ta_currency_fragment_title))

        val sheet = currentFragment(activity).requireView()
        val currencies = sheet.findViewById<RecyclerView>(R.id.currencies)
        // The full list is the one that init loaded from the stand-in.
        clickRow(currencies, app.getString(R.string.ta_currency_item_show_all))
        sheet.findViewById<TextView>(R.id.searchField).text = "lira"
        waitUntil { rowTexts(currencies).any { it.contains("Turkish Lira") } }
        // The row's text is matched by containment and then clicked by its exact text, because the
        // row can show more than the currency name.
        clickRow(currencies, rowTexts(currencies).first { it.contains("Turkish Lira") })

        // The currency row reads the stored currency back.
        waitUntil { "TRY" in rowTexts(prices) }

        val single = app.getString(R.string.ta_price_display_flight_single)
        val all = app.getString(R.string.ta_price_display_flight_all)
        clickRow(prices, single)
        // The check mark changes only after the click's state round trip, so the test waits. The
        // other option must then be off, because only one display mode is selected at a time.
        waitUntil { radio(prices, single).isChecked }
        assertFalse(radio(prices, all).isChecked)
    }

    /**
     * This finds the first row that contains the text and returns that row's checkbox view. It
     * throws if no row matches.
     */
    private fun radio(list: RecyclerView, text: String): CompoundButton =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }.findViewById(R.id.checkbox)

    private fun openInfo(config: SdkConfig): TravelSdkActivity {
        // init must come before showScreen, since showScreen uses the SDK set up here.
        TravelSdk.init(app, config)
        // The host calls it from one of its activities.
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        TravelSdk.showScreen(host, TravelSdk.Screen.INFO)
        // Robolectric records the intent that showScreen started without launching it, so the test
        // builds TravelSdkActivity from that intent itself.
        val intent = shadowOf(host).nextStartedActivity
        val activity = Robolectric.buildActivity(TravelSdkActivity::class.java, intent).setup().get()
        // Idling lets the nav graph add its start destination before the activity is returned.
        idle()
        return activity
    }

    /**
     * TravelSdkActivity keeps its nav host under fragment_container. In MainActivity the nav host
     * is the primary navigation child of the primary fragment. If neither exists, the !! or the
     * cast throws.
     */
    private fun navHost(activity: FragmentActivity): NavHostFragment =
        activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? NavHostFragment
            // The host app's tab holds its graph's host as its primary child.
            ?: activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment as NavHostFragment

    private fun currentFragment(activity: FragmentActivity): Fragment {
        idle()
        // The top screen is the last child fragment of the nav host. last() throws if the nav host
        // has no children.
        return navHost(activity).childFragmentManager.fragments.last()
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Runs the main looper until the condition holds; network answers arrive on other threads. */
    private fun waitUntil(condition: () -> Boolean) {
        // Ten seconds, twice the deadline the picker test uses, because the answers here come over
        // the network.
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            if (condition()) return
            assertTrue("condition not met in time", System.currentTimeMillis() < deadline)
            // The sleep gives background threads time to post their results to the looper before
            // the next idle.
            Thread.sleep(20)
        }
    }

    private fun layOut(list: RecyclerView) {
        // Measuring and laying out at exactly 1080 by 5000 px makes the RecyclerView bind every
        // row that fits in that height. Rows below 5000 px are not children, so rowTexts cannot
        // see them.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY),
        )
        list.layout(0, 0, 1080, 5000)
    }

    /**
     * This walks the view tree depth first in child order. A TextView, including an EditText,
     * contributes its text. Other leaf views contribute nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun rowTexts(list: RecyclerView): List<String> {
        layOut(list)
        // Only the laid-out children count, so a list with no bound rows yields an empty list.
        return (0 until list.childCount).flatMap { texts(list.getChildAt(it)) }
    }

    private fun clickRow(list: RecyclerView, text: String) {
        // Waiting for the text first means the row is bound before it is looked up.
        waitUntil { text in rowTexts(list) }
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
        assertNotNull(row)
        // Idling after the click lets the resulting navigation or state change run before the
        // caller continues.
        row.performClick()
        idle()
    }
}
