/*
 * Tests the results screen's own states from end to end: cards arriving until loading stops, the
 * zero-data row and its retry, the error row when the API cannot be reached, favourites saved from
 * the screen and reopened from the info graph, the expiry alarm's dialog, and the filters sheet's
 * luggage switch and one-way layout. Each test opens the screen through openResults and waits with
 * awaitMain on the view model state or the list items before asserting on views.
 */
package com.welvono.sdk.flights.ui.fragments

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.flights.items.FlightTicketItem
import app.items.ErrorItem
import app.items.ZeroDataItem
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiver
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.views.dialogs.VerticalConfirmationDialogFragment
import flightapi.standin.StandInRule
import java.time.LocalDate
import network.header.BaseUrlInterceptor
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

/**
 * The search results screen as the program opens it: the SDK's activity on the flights graph,
 * navigated to the results graph with the search, polling the API stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class SearchResultsScreenTest {

    @get:Rule
    val standIn = StandInRule()

    @Before
    fun startSdk() {
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
        // Flight favourites are enabled in the config, and the favourites test below uses them.
        TravelSdk.init(RuntimeEnvironment.getApplication(), SdkConfig(marker = "welvono", apiKey = "welvono-local", flightsFavoritesEnabled = true))
    }

    @Test
    fun resultCardsFromTheChunksAppearAndLoadingEndsAtTheStopMarker() {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))

        // Waiting for cards and for loading to be off means the search has run to its end, not
        // just delivered its first cards.
        awaitMain { items(screen).any { it is FlightTicketItem } && !loading(screen) }
        // The message lists the item classes, so a failure shows what the list actually held.
        assertTrue(items(screen).map { it::class.simpleName }.toString(), items(screen).count { it is FlightTicketItem } > 1)
        assertEquals(View.GONE, screen.requireView().findViewById<View>(R.id.progressSkeleton).visibility)
    }

    @Test
    fun aSearchWithNoTicketsShowsTheZeroDataRow() {
        // No airline of the stand-in flies to Karlovy Vary.
        val screen = openResults(ticketsInfo(city("LON", "London"), city("KLV", "Karlovy Vary")))

        // A searchId that is not empty, with loading off, means the search started and finished,
        // so an empty list is a real empty answer.
        awaitMain { !loading(screen) && screen.viewModel.state.value.searchId.isNotEmpty() }
        assertTrue(items(screen).map { it::class.simpleName }.toString(), items(screen).any { it is ZeroDataItem })
        assertTrue(items(screen).none { it is FlightTicketItem })

        // The row's button reads "Try again" and searches again.
        val list = screen.requireView().findViewById<RecyclerView>(R.id.searchResultsList)
        // The button is reached through the zero-data row's view holder, so it is null until the
        // list has laid that row out.
        fun retry() = list.findViewHolderForAdapterPosition(items(screen).indexOfFirst { it is ZeroDataItem })?.itemView?.findViewById<TextView>(R.id.retryBtn)
        awaitMain { retry() != null }
        assertEquals(screen.getString(R.string.ta_zero_data_error_try_again), retry()!!.text.toString())
        assertTrue(drawn(retry()!!))
        retry()!!.performClick()
        // Idling runs the click's work, so loading is already back on when checked, before any
        // answer arrives.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(loading(screen))
        awaitMain { !loading(screen) && items(screen).any { it is ZeroDataItem } }
        assertTrue(items(screen).any { it is ZeroDataItem })
    }

    @Test
    fun aSearchTheApiDoesNotAnswerShowsTheErrorRow() {
        // Nothing listens on port 1 of this machine.
        System.setProperty(BaseUrlInterceptor.API_URL_PROPERTY, "http://127.0.0.1:1/")
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))

        awaitMain { items(screen).any { it is ErrorItem } }
        // single() requires the error row to be the only item, with no cards beside it.
        assertTrue(items(screen).map { it::class.simpleName }.toString(), items(screen).single() is ErrorItem)
        assertFalse(loading(screen))
    }

    @Test
    fun theSearchAddedToFavouritesReopensFromTheFavouritesListAndAnotherIsRemovedThere() {
        val info = ticketsInfo(city("LON", "London"), city("PAR", "Paris"))
        // Istanbul is saved first and Paris second. Each save waits for isFavorite before the next
        // screen opens.
        for (search in listOf(ticketsInfo(city("LON", "London"), city("IST", "Istanbul")), info)) {
            val screen = openResults(search)
            screen.requireView().findViewById<View>(R.id.favoriteBtn).performClick()
            awaitMain { screen.viewModel.state.value.isFavorite }
            assertTrue(screen.viewModel.state.value.isFavorite)
        }

        // The favourites list is in a separate activity on the info graph, reached by navigating
        // to toFavoritesFragment.
        val activity = Robolectric.buildActivity(
            TravelSdkActivity::class.java,
            TravelSdkActivity.createIntent(RuntimeEnvironment.getApplication(), R.navigation.ta_info, null),
        ).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
        host.navController.navigate(R.id.toFavoritesFragment)
        shadowOf(Looper.getMainLooper()).idle()
        // The favourites fragment sits inside the info graph's primary navigation fragment, so it
        // is found in that fragment's child manager.
        val favorites = awaitFragment<FlightsFavoritesFragment>(host.childFragmentManager.primaryNavigationFragment!!.childFragmentManager)
        val list = favorites.requireView().findViewById<RecyclerView>(R.id.favoriteFlights)
        // Rows are found among the list's laid-out children by the city in their direction text.
        // Null means no such row is on screen.
        fun rowTo(city: String) = (0 until list.childCount).map(list::getChildAt).firstOrNull { it.findViewById<TextView>(R.id.direction).text.contains(city) }
        awaitMain { rowTo("Istanbul") != null && rowTo("Paris") != null }
        // Each row shows its remove button; tapping one removes that search.
        val remove = rowTo("Istanbul")!!.findViewById<View>(R.id.favoriteBtn)
        assertTrue(drawn(remove))
        remove.performClick()
        awaitMain { rowTo("Istanbul") == null }
        assertEquals(null, rowTo("Istanbul"))
        // Tapping the remaining Paris row opens its search again.
        rowTo("Paris")!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(R.id.searchResultsFragment, host.navController.currentDestination?.id)
        val reopened = host.childFragmentManager.primaryNavigationFragment as SearchResultsFragment
        // Equality of the args covers both the saved search and the fromInfo flag with which the
        // favourites list opens it.
        assertEquals(SearchResultsFragmentArgs(info, fromInfo = true), SearchResultsFragmentArgs.fromBundle(reopened.requireArguments()))
    }

    @Test
    fun theExpiryAlarmShowsTheRefreshDialog() {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))
        awaitMain { !loading(screen) && screen.viewModel.state.value.searchId.isNotEmpty() }

        // The broadcast the search's alarm sends (the SDK keeps the first test's application
        // context for its alarm, so the alarm itself is not reachable from a later test).
        val app = RuntimeEnvironment.getApplication()
        // An explicit intent delivers the broadcast straight to AlarmBroadcastReceiver.
        app.sendBroadcast(Intent(app, AlarmBroadcastReceiver::class.java))
        // The refresh dialog is shown in the results screen's child fragment manager.
        val dialog = awaitFragment<VerticalConfirmationDialogFragment>(screen.childFragmentManager)

        assertTrue(dialog.requireDialog().isShowing)
    }

    @Test
    fun applyingAFilterFromTheFiltersSheetSearchesAgainWithIt() {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))
        val filtersButton = screen.requireView().findViewById<View>(R.id.filtersBtn)
        awaitMain { !loading(screen) && offers(screen) > 0 && filtersButton.isVisible }
        // The offer count before the filter, compared below with the count after it.
        val before = offers(screen)

        filtersButton.performClick()
        val filters = awaitFragment<FiltersFragment>(screen.parentFragmentManager)
        // The sheet's window is drawn, its sliders with it.
        val window = filters.requireDialog().window!!.decorView
        // createBitmap throws for a zero width or height, so this step also fails if the window
        // has not been laid out.
        window.draw(Canvas(Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)))
        // Each leg's block is titled with where it goes.
        assertEquals("Departure to Paris", filters.requireView().findViewById<TextView>(R.id.departTitle).text.toString())
        assertEquals("Return to London", filters.requireView().findViewById<TextView>(R.id.returnTitle).text.toString())
        // Setting the switch directly, then tapping showButton, applies only the luggage filter.
        filters.requireView().findViewById<CompoundButton>(R.id.luggageSwitch).isChecked = true
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        // The stand-in keeps only the agencies whose fares hold full baggage.
        awaitMain { offers(screen) in 1 until before }
        // At least one offer must remain, and fewer than before, so the filter narrowed the
        // results without emptying them.
        assertTrue("$before -> ${offers(screen)}", offers(screen) in 1 until before)
    }

    @Test
    fun theFiltersSheetOfAOneWaySearchHidesTheReturnLegsFilters() {
        val depart = LocalDate.now().plusDays(20)
        // A null return date makes this a one-way search.
        val screen = openResults(TicketsInfo(city("LON", "London"), city("PAR", "Paris"), SelectedDates.FlightDates(depart, null)))
        val filtersButton = screen.requireView().findViewById<View>(R.id.filtersBtn)
        awaitMain { !loading(screen) && offers(screen) > 0 && filtersButton.isVisible }

        filtersButton.performClick()
        val filters = awaitFragment<FiltersFragment>(screen.parentFragmentManager).requireView()
        // isShown requires the view and all its ancestors to be visible, so a hidden return block
        // also hides its slider.
        assertTrue(filters.findViewById<View>(R.id.departDepartureTimeSlider).isShown)
        assertFalse(filters.findViewById<View>(R.id.returnDepartureTimeSlider).isShown)
    }
}
