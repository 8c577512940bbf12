/*
 * Builds the searches the results tests use, opens the SDK's activity on the results screen, and
 * reads that screen's list and view model state. firstDay builds a Search from the same round-trip
 * JSON shape the app sends, so a test can choose a departure day whose tickets have the traits it
 * needs before it opens the screen. openResults and awaitFragment return fragments only after the
 * main looper has run. awaitMain is the wait loop they all share: it moves the Robolectric main
 * looper's clock forward in half-second steps while HTTP answers arrive on other threads.
 */
package com.welvono.sdk.flights.ui.fragments

import android.graphics.Rect
import android.os.Looper
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.Item
import flightapi.standin.Search
import java.time.Duration
import java.time.LocalDate
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Helpers of the tests that drive the results graph in the SDK's activity against the API stand-in.

internal fun city(code: String, name: String) = LocationInfo(Type.CITY, code, name, code, name, null, null)

/**
 * The return is always seven days after the departure. The default departure is 20 days from
 * today, the same day firstDay counts from, so a run on day D departs on D + 20 and returns on D +
 * 27.
 */
internal fun ticketsInfo(from: LocationInfo, to: LocationInfo, depart: LocalDate = LocalDate.now().plusDays(20)) =
    TicketsInfo(from, to, SelectedDates.FlightDates(depart, depart.plusDays(7)))

/** The first day from three weeks on whose week-long round trip [from] - [to] the stand-in's timetable makes [wanted]. */
internal fun firstDay(from: String, to: String, wanted: (Search) -> Boolean): LocalDate =
    generateSequence(LocalDate.now().plusDays(20)) { it.plusDays(1) }.first { day ->
        wanted(Search("days", JsonParser.parseString("""{"search_params":{"directions":[{"origin":"$from","destination":"$to","date":"$day"},""" +
            """{"origin":"$to","destination":"$from","date":"${day.plusDays(7)}"}],"passengers":{"adults":1}}}""").asJsonObject))
    }

/** The SDK's activity on the flights graph, navigated to the results graph with the search. */
internal fun openResults(info: TicketsInfo): SearchResultsFragment {
    // setup() takes the activity through create, start and resume, so the nav host fragment exists
    // when it is looked up below.
    val activity = Robolectric.buildActivity(
        TravelSdkActivity::class.java,
        TravelSdkActivity.createIntent(RuntimeEnvironment.getApplication(), R.navigation.ta_flights, null),
    ).setup().get()
    val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
    // The search goes in as the bundle of SearchResultsFragmentArgs, the same arguments the screen
    // reads back with fromBundle.
    host.navController.navigate(R.id.searchResults, SearchResultsFragmentArgs(info).toBundle())
    // Idling the main looper runs the fragment transaction that the navigation posted. Without it,
    // the current destination and the primary navigation fragment would still be those from before
    // the navigate call.
    shadowOf(Looper.getMainLooper()).idle()
    // The navigate call must end on searchResultsFragment; otherwise the cast below would fail
    // with a less telling error.
    assertEquals(R.id.searchResultsFragment, host.navController.currentDestination?.id)
    return host.childFragmentManager.primaryNavigationFragment as SearchResultsFragment
}

/**
 * Waits until the manager holds a T whose view has been created, then returns the first T in its
 * list. If the wait times out and no T was ever added, first() throws NoSuchElementException.
 */
internal inline fun <reified T : Fragment> awaitFragment(manager: FragmentManager): T {
    awaitMain { manager.fragments.any { it is T && it.view != null } }
    return manager.fragments.filterIsInstance<T>().first()
}

/**
 * The cast holds only while the results list's adapter is an AsyncListDifferDelegationAdapter of
 * Item. Its items are null before the first list is submitted, and orEmpty turns that into an
 * empty list.
 */
@Suppress("UNCHECKED_CAST")
internal fun items(screen: SearchResultsFragment): List<Item> =
    (screen.requireView().findViewById<RecyclerView>(R.id.searchResultsList).adapter as AsyncListDifferDelegationAdapter<Item>).items.orEmpty()

/**
 * Counts proposals across all tickets, not tickets, so two tickets with three and one proposals
 * give 4. A state with no search result yet gives 0.
 */
internal fun offers(screen: SearchResultsFragment) =
    screen.viewModel.state.value.searchResult?.tickets?.sumOf { it.proposals.size } ?: 0

/**
 * Reads the view model's current loading flag once, without waiting.
 */
internal fun loading(screen: SearchResultsFragment) = screen.viewModel.state.value.loading

/** Whether [view] is laid out with some height and shows on screen (a view in a 0 px tall sheet does not). */
internal fun drawn(view: View) = view.isShown && view.height > 0 && view.getGlobalVisibleRect(Rect())

/** Runs the main looper until [done] holds; the HTTP calls answer on OkHttp's threads. */
internal fun awaitMain(done: () -> Boolean) {
    // The wait gives up after 15 seconds of wall-clock time without failing, so each caller
    // follows it with an assertion or a call that fails if the condition never held.
    val deadline = System.currentTimeMillis() + 15_000
    while (System.currentTimeMillis() < deadline) {
        // The view model's polling waits on the main looper's clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // The condition is checked only after an idle step, so even a condition that is already
        // true lets the looper run once for 500 ms of its clock. awaitMain { true } relies on this
        // to flush pending main-thread work.
        if (done()) return
        // The short real sleep gives OkHttp's threads time to deliver answers, which the next idle
        // step then handles on the main looper.
        Thread.sleep(20)
    }
}
