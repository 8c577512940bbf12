/*
 * Opens the flights graph in TravelSdkActivity from createIntent, optionally with a shared-link
 * argument, and drives the search form, its pickers and the move to results through views and the
 * nav controller, against a per-test StandInRule server. start() re-inits TravelSdk before each
 * test, and stop() tears down whatever activity openFlights built. awaitMain idles the main looper
 * with short sleeps until a condition holds, and throws after ten seconds. awaitFragment uses it
 * to wait for a sheet of a given type that has its view. The SDK's flights component and its prefs
 * last for the whole process, so a search that one test stores is seen by the others.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.di.FlightsComponent2
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiver
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.FlightType
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.views.dialogs.InformationDialogFragment
import flightapi.standin.StandInRule
import network.header.BaseUrlInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration
import java.time.LocalDate

/** The Flights graph in TravelSdkActivity (as TravelSdk.showScreen(FLIGHTS) opens it) against the API stand-in. */
@RunWith(RobolectricTestRunner::class)
class FlightSearchScreensTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    @get:Rule
    val standIn = StandInRule()
    /**
     * openFlights sets this. A test that never opens the screen leaves it null, and stop() then
     * does nothing.
     */
    private var controller: ActivityController<TravelSdkActivity>? = null

    @Before
    fun start() {
        // The sharing link is the prefix of the shared URLs that the tests build below.
        TravelSdk.init(context, SdkConfig(marker = "marker", apiKey = "key", sharingLink = "https://share.example"))
    }

    @After
    fun stop() {
        // The activity goes through pause, stop and destroy in lifecycle order, so the next test
        // starts with a fresh one.
        controller?.pause()?.stop()?.destroy()
    }

    @Test
    fun pickedPlacesDatesAndPassengersGoToTheResults() {
        val host = openFlights(null)
        val form = host.childFragmentManager.primaryNavigationFragment as SearchTicketsFragment
        // The from field fills itself asynchronously, and the test waits for it before touching
        // the destination.
        awaitMain { form.text(R.id.from).isNotEmpty() }

        form.requireView().findViewById<View>(R.id.to).performClick()
        // A name of two words: the picker sends its letters only ("NewYork").
        pickAirport(form.childFragmentManager, "New York", "NYC")
        awaitMain { form.text(R.id.to).contains("New York") }

        form.requireView().findViewById<View>(R.id.date).performClick()
        // The calendar opens as a child sheet of the form.
        val calendar = awaitFragment<CalendarFragment>(form.childFragmentManager)
        val depart = LocalDate.now().plusDays(10)
        val back = LocalDate.now().plusDays(14)
        // The test waits until the cell after the departure day shows two lines of text, so the
        // calendar has filled its cells before any tap.
        awaitMain { calendar.dayCell(depart.plusDays(1))?.text?.contains("\n") == true }
        // The first tap sets the departure, and the second tap sets the return.
        calendar.dayCell(depart)!!.performClick()
        // The return day's cell may not be bound yet, so the test waits for it.
        awaitMain { calendar.dayCell(back) != null }
        calendar.dayCell(back)!!.performClick()
        // Select becomes enabled only once both dates are set.
        awaitMain { calendar.requireView().findViewById<View>(R.id.selectButton).isEnabled }
        calendar.requireView().findViewById<View>(R.id.selectButton).performClick()
        // The calendar has closed once its tag is no longer found.
        awaitMain { form.childFragmentManager.findFragmentByTag(CalendarFragment.tag) == null }

        form.requireView().findViewById<View>(R.id.passengers).performClick()
        val passengers = awaitFragment<PassengersFragment>(form.childFragmentManager)
        assertTrue(drawn(passengers.requireView().findViewById(R.id.title)) && drawn(passengers.requireView().findViewById(R.id.selectButton)))
        // One plus from the default single adult gives the two adults that the final assertion
        // expects.
        passengers.requireView().findViewById<View>(R.id.adults).findViewById<View>(R.id.plus).performClick()
        // A condition that is always true makes awaitMain a single idle pass.
        awaitMain { true }
        passengers.requireView().findViewById<View>(R.id.business).performClick()
        awaitMain { true }
        passengers.requireView().findViewById<View>(R.id.selectButton).performClick()
        awaitMain { form.text(R.id.passengers).contains("2, business") }
        // Opened again on business, the sheet changes back to economy.
        form.requireView().findViewById<View>(R.id.passengers).performClick()
        val again = awaitFragment<PassengersFragment>(form.childFragmentManager)
        again.requireView().findViewById<View>(R.id.economy).performClick()
        awaitMain { true }
        again.requireView().findViewById<View>(R.id.selectButton).performClick()
        awaitMain { form.text(R.id.passengers).contains("2, economy") }

        // Search navigates to the results screen and passes the form's data as the ticketsInfo
        // argument.
        form.requireView().findViewById<View>(R.id.searchButton).performClick()
        val navController = host.navController
        awaitMain { navController.currentDestination?.id == R.id.searchResultsFragment }
        val ticketsInfo = navController.currentBackStackEntry!!.arguments!!.getParcelable<TicketsInfo>("ticketsInfo")!!
        assertEquals("NYC", ticketsInfo.to?.iata)
        assertEquals(SelectedDates.FlightDates(depart, back), ticketsInfo.dates)
        // Equality with a PassengersInfo built from only these two arguments means the other
        // fields were left at their defaults.
        assertEquals(PassengersInfo(adultsCount = 2, flightType = FlightType.ECONOMY), ticketsInfo.passengersInfo)
    }

    @Test
    fun sharedLinkOpensTheFormFilled() {
        // A round trip: the search it runs is stored as the last dates, which the form restores in
        // the other tests of this process (a one-way departure would take the calendar's next tap
        // as the return).
        val depart = LocalDate.now().plusDays(7)
        val back = LocalDate.now().plusDays(12)
        // The link contains the origin code, the depart date as ddmm, the destination code, the
        // return date as ddmm, the adult count, and then the ticketId.
        val shared = "https://share.example/?flightSearch=MOW" + ddmm(depart) + "LED" + ddmm(back) + "2&ticketId=abc"
        // The link goes into the graph's arguments under flightSearch. The form reads it and moves
        // straight on to the results.
        val host = openFlights(bundleOf("flightSearch" to shared))
        val navController = host.navController
        awaitMain { navController.currentDestination?.id == R.id.searchResultsFragment }
        val ticketsInfo = navController.currentBackStackEntry!!.arguments!!.getParcelable<TicketsInfo>("ticketsInfo")!!
        assertEquals("MOW", ticketsInfo.from?.iata)
        assertEquals("LED", ticketsInfo.to?.iata)
        assertEquals(SelectedDates.FlightDates(depart, back), ticketsInfo.dates)
        assertEquals(2, ticketsInfo.passengersInfo.adultsCount)
        // The link's ticketId arrives as the signature.
        assertEquals("abc", ticketsInfo.signature)
    }

    @Test
    fun aSharedLinkReturningBeforeItDepartsIsToldSo() {
        val depart = LocalDate.now().plusDays(12)
        // The return date here is five days before the departure.
        val shared = "https://share.example/?flightSearch=MOW" + ddmm(depart) + "LED" + ddmm(depart.minusDays(5)) + "1&ticketId=abc"
        val form = openFlights(bundleOf("flightSearch" to shared)).childFragmentManager.primaryNavigationFragment as SearchTicketsFragment
        // The message appears as a dialog in the form's child fragments, not as a navigation
        // destination.
        val dialog = awaitFragment<InformationDialogFragment>(form.childFragmentManager)
        assertEquals("The return date is before the departure date. Please choose new dates.",
            dialog.requireView().findViewById<TextView>(R.id.dialogMessage).text.toString())
    }

    @Test
    fun emptyFromKeepsSearchDisabled() {
        // With the API unreachable, geo-IP gives no departure (and none is saved: the prefs of
        // the SDK's one component keep the departure a search of another test stored).
        System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, "http://127.0.0.1:1/")
        // The receiver is injected only to reach the flights prefs that the component holds.
        // Clearing the stored departure leaves the form with nothing to restore.
        AlarmBroadcastReceiver().apply { FlightsComponent2.getComponent().inject(this) }.flightsPrefs.lastSearchedDeparture = null
        val host = openFlights(null)
        val form = host.childFragmentManager.primaryNavigationFragment as SearchTicketsFragment
        // With no departure there is no text to wait for, so the test waits only for the form's
        // view.
        awaitMain { form.view != null }
        assertFalse(form.requireView().findViewById<View>(R.id.searchButton).isEnabled)
    }

    private fun openFlights(args: Bundle?): NavHostFragment {
        val intent = TravelSdkActivity.createIntent(context, R.navigation.ta_flights, args)
        controller = Robolectric.buildActivity(TravelSdkActivity::class.java, intent).setup()
        awaitMain { true }
        return controller!!.get().supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
    }

    private fun pickAirport(fragmentManager: FragmentManager, term: String, code: String) {
        val picker = awaitFragment<SearchAirportsFragment>(fragmentManager)
        picker.requireView().findViewById<TextView>(R.id.searchField).text = term
        // This advances the main looper's clock by 1.1 s, so anything the text change scheduled
        // with a delay comes due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100))
        val list = picker.requireView().findViewById<RecyclerView>(R.id.searchResults)
        // The test waits until the first result is bound and its title has text, and only then
        // clicks it.
        awaitMain { list.findViewHolderForAdapterPosition(0)?.itemView?.let { it.findViewById<TextView>(R.id.title)?.text?.isNotEmpty() } == true }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
    }

    private inline fun <reified F : Fragment> awaitFragment(fragmentManager: FragmentManager): F {
        awaitMain { fragmentManager.fragments.any { it is F && it.view != null } }
        // awaitMain has already proved that a fragment of type F with a view exists, so first()
        // finds one.
        return fragmentManager.fragments.first { it is F } as F
    }

    /**
     * Each form field is a container, and its value sits in an inner TextView with the id text.
     */
    private fun Fragment.text(id: Int): String =
        requireView().findViewById<View>(id).findViewById<TextView>(R.id.text).text.toString()

    private fun CalendarFragment.dayCell(date: LocalDate): TextView? {
        val found = ArrayList<View>()
        // Each day cell carries LocalDate.toString() as its content description, and the search
        // matches on that. The result is null when the day's cell is not bound.
        requireView().findViewsWithText(found, date.toString(), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION)
        return found.firstOrNull() as TextView?
    }

    /**
     * Day and month each take two digits, so day 3 of month 11 gives "0311".
     */
    private fun ddmm(date: LocalDate) = "%02d%02d".format(date.dayOfMonth, date.monthValue)

    private fun awaitMain(done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The deadline is checked before each pass, and running out throws an AssertionError
        // instead of failing an assertTrue.
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("condition not reached in 10 s")
    }
}
