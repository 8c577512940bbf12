package com.welvono.sdk.flights.ui.fragments

import android.view.View
import android.widget.CompoundButton
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.flights.items.FilterAirlineItem
import app.flights.items.FlightTicketItem
import com.welvono.sdk.R
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import flightapi.standin.FlightApiStandIn
import network.header.BaseUrlInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The sheets the results screen opens as the user taps them: the filters sheet's sub-sheets,
 * whose choices search again, and the price chart, whose date starts a new search.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsSheetsTest {

    private lateinit var standIn: FlightApiStandIn

    @Before
    fun startApiStandInAndSdk() {
        standIn = FlightApiStandIn.startAndPointApiHere()
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
        TravelSdk.init(RuntimeEnvironment.getApplication(), SdkConfig(marker = "welvono", apiKey = "welvono-local"))
    }

    @After
    fun stopApiStandIn() {
        standIn.stop()
        System.clearProperty(BaseUrlInterceptor.API_URL_PROPERTY)
    }

    private fun loadedResults(): SearchResultsFragment {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris")))
        val filtersButton = screen.requireView().findViewById<View>(R.id.filtersBtn)
        awaitMain { !loading(screen) && offers(screen) > 0 && filtersButton.isVisible }
        return screen
    }

    private fun openFilters(screen: SearchResultsFragment): FiltersFragment {
        screen.requireView().findViewById<View>(R.id.filtersBtn).performClick()
        return awaitFragment(screen.parentFragmentManager)
    }

    /** The row's view once the sheet's list has laid it out. */
    private fun row(list: RecyclerView, position: Int): View {
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun searchResult(screen: SearchResultsFragment): SearchResultsResponseDTO? = screen.viewModel.state.value.searchResult

    /** The ticket cards' signatures in the order the list shows them. */
    private fun cardSignatures(screen: SearchResultsFragment) = items(screen).filterIsInstance<FlightTicketItem>().map { it.signature }

    @Test
    fun aSortPickedInTheSortSheetReordersTheResults() {
        val screen = loadedResults()
        val before = cardSignatures(screen)
        val filters = openFilters(screen)

        filters.requireView().findViewById<View>(R.id.sort).performClick()
        val sort = awaitFragment<FilterSortFragment>(screen.parentFragmentManager)
        row(sort.requireView().findViewById(R.id.sortList), SearchResultsSorting.DEPARTURE_TIME.ordinal).performClick()
        awaitMain { filters.viewModel.state.value.filter.selectedSort == SearchResultsSorting.DEPARTURE_TIME }
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        awaitMain { searchResult(screen)?.order == "departure_time" && !loading(screen) }
        val result = searchResult(screen)!!
        val tickets = result.tickets.associateBy { it.signature }
        val departures = cardSignatures(screen).map { tickets.getValue(it).segments.first().flights.first() }
            .map { result.flightLegs[it].departureUnixTimestamp }
        assertEquals(departures.sorted(), departures)
        assertNotEquals(before, cardSignatures(screen))
    }

    @Test
    fun oneAirlinePickedInTheAirlinesSheetLeavesOnlyItsTickets() {
        val screen = loadedResults()
        assertTrue(carriers(screen).size > 1)
        val filters = openFilters(screen)

        filters.requireView().findViewById<View>(R.id.airlines).performClick()
        val airlines = awaitFragment<FilterAirlinesFragment>(screen.parentFragmentManager)
        val list = airlines.requireView().findViewById<RecyclerView>(R.id.airlinesList)
        awaitMain { airlines.viewModel.state.value.items.any { it is FilterAirlineItem } }
        val position = airlines.viewModel.state.value.items.indexOfFirst { it is FilterAirlineItem }
        val airline = (airlines.viewModel.state.value.items[position] as FilterAirlineItem).id
        row(list, position).findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        airlines.requireView().findViewById<View>(R.id.selectBtn).performClick()
        awaitMain { filters.viewModel.state.value.filter.selectedAirlines == listOf(airline) }
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        awaitMain { !loading(screen) && carriers(screen) == setOf(airline) }
        assertEquals(setOf(airline), carriers(screen))
        assertTrue(cardSignatures(screen).isNotEmpty())
    }

    @Test
    fun anotherDatePickedInThePriceChartSearchesForIt() {
        val screen = loadedResults()
        val firstSearch = screen.viewModel.state.value.searchId
        val newDepart = screen.viewModel.state.value.ticketsInfo.dates.departDate!!.plusDays(1)

        screen.requireView().findViewById<View>(R.id.chartsBtn).performClick()
        val chart = awaitFragment<PriceChartDialogFragment>(screen.parentFragmentManager)
        awaitMain { chart.viewModel.state.value.toItems.any { it.date == newDepart } && chart.viewModel.state.value.fromItems.isNotEmpty() }
        val position = chart.viewModel.state.value.toItems.indexOfFirst { it.date == newDepart }
        val departures = chart.requireView().findViewById<RecyclerView>(R.id.departure_price_chart)
        departures.scrollToPosition(position)
        row(departures, position).performClick()
        awaitMain { chart.viewModel.selectedToItem?.date == newDepart && chart.viewModel.selectedFromItem != null }
        chart.requireView().findViewById<View>(R.id.searchButton).performClick()

        awaitMain { screen.viewModel.state.value.searchId.let { it.isNotEmpty() && it != firstSearch } && !loading(screen) && offers(screen) > 0 }
        assertEquals(newDepart, screen.viewModel.state.value.ticketsInfo.dates.departDate)
        val result = searchResult(screen)!!
        val departureDays = result.tickets.map { result.flightLegs[it.segments.first().flights.first()].localDepartureDateTime.take(10) }.toSet()
        assertEquals(setOf(newDepart.toString()), departureDays)
    }

    /** The airlines flying the tickets the results list shows. */
    private fun carriers(screen: SearchResultsFragment): Set<String> {
        val result = searchResult(screen) ?: return emptySet()
        return result.tickets.flatMap { ticket -> ticket.segments.flatMap { it.flights } }
            .map { result.flightLegs[it].operatingCarrierDesignator.carrier }.toSet()
    }
}
