/*
 * Drives the filters sheet, its sort, airline, agency and airport sub-sheets, its sliders and
 * switches, the price chart dialog and shared links by tapping real views. Each outcome is checked
 * against the view model state and the tickets of the search that came before it. Every test
 * starts from a finished search, through loadedResults or openLink, and opens sheets with
 * awaitFragment on the results screen's parent fragment manager, where they are added. Sub-sheet
 * picks are confirmed into the filters view model; only the showButton tap applies them and starts
 * the new search that the test then waits for.
 */
package com.welvono.sdk.flights.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.InitializationProvider
import app.flights.items.FilterAgentItem
import app.flights.items.FilterAirlineItem
import app.flights.items.FilterAirportItem
import app.flights.items.FlightTicketItem
import com.google.android.material.slider.RangeSlider
import com.google.android.material.slider.Slider
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import com.welvono.sdk.R
import com.welvono.sdk.TravelSdkActivity
import com.welvono.sdk.config.SdkConfig
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.views.dialogs.InformationDialogFragment
import flightapi.standin.StandInRule
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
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
 * The sheets the results screen opens as the user taps them: the filters sheet, whose sliders,
 * switches and sub-sheets search again, and the price chart, whose date starts a new search; and
 * a shared link, which opens the program on its ticket.
 */
@RunWith(RobolectricTestRunner::class)
class ResultsSheetsTest {

    @get:Rule
    val standIn = StandInRule()

    @Before
    fun startSdk() {
        // Creates the androidx startup InitializationProvider under this authority and runs its
        // onCreate. This runs the startup initializers before the SDK is initialized below and
        // before any activity is built.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.welvono.androidx-startup")
        // The SDK is initialized again before each test, with a sharingLink in its config, ahead
        // of the activities the test builds.
        TravelSdk.init(RuntimeEnvironment.getApplication(), SdkConfig(marker = "welvono", apiKey = "welvono-local", sharingLink = "https://share.example"))
    }

    /**
     * The default departure matches ticketsInfo's default, 20 days from today. The slider test
     * passes a day chosen by firstDay instead.
     */
    private fun loadedResults(depart: LocalDate = LocalDate.now().plusDays(20)): SearchResultsFragment {
        val screen = openResults(ticketsInfo(city("LON", "London"), city("PAR", "Paris"), depart))
        val filtersButton = screen.requireView().findViewById<View>(R.id.filtersBtn)
        // Waits for the first search to finish with at least one offer and a visible filters
        // button. The tests below tap that button and compare later results against this finished
        // one.
        awaitMain { !loading(screen) && offers(screen) > 0 && filtersButton.isVisible }
        return screen
    }

    /**
     * The filters sheet is added to the results screen's parent fragment manager, not to its child
     * manager, so that is where the wait looks.
     */
    private fun openFilters(screen: SearchResultsFragment): FiltersFragment {
        screen.requireView().findViewById<View>(R.id.filtersBtn).performClick()
        return awaitFragment(screen.parentFragmentManager)
    }

    /** The row's view once the sheet's list has laid it out. */
    private fun row(list: RecyclerView, position: Int): View {
        // A row has no view holder until the RecyclerView lays it out, which happens during the
        // idle steps after a scroll.
        awaitMain { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** Ticks the first row of type [I] that [accept]s in a filter sub-sheet's list, then confirms the sheet. */
    private inline fun <reified I : Item> tickFirst(sheet: Fragment, listId: Int, crossinline accept: (I) -> Boolean = { true }): I {
        val list = sheet.requireView().findViewById<RecyclerView>(listId)
        // The items are read afresh on each call, because the differ replaces its list
        // asynchronously and a list read once could be stale.
        @Suppress("UNCHECKED_CAST")
        val rows = { (list.adapter as AsyncListDifferDelegationAdapter<Item>).items.orEmpty() }
        awaitMain { rows().any { it is I && accept(it) } }
        // The position is looked up only after the wait, so it matches the settled list. The row
        // is scrolled to first because a position off screen has no view holder.
        val position = rows().indexOfFirst { it is I && accept(it) }
        val picked = rows()[position] as I
        list.scrollToPosition(position)
        // The checkbox is set directly rather than the row being clicked. selectBtn then closes
        // the sub-sheet, and each caller waits for the pick to appear in the filters view model.
        row(list, position).findViewById<CompoundButton>(R.id.checkbox).isChecked = true
        sheet.requireView().findViewById<View>(R.id.selectBtn).performClick()
        return picked
    }

    /**
     * Unlike items, this returns null before the chart's first list is submitted. A comparison
     * with a state list therefore stays false until the chart has its bars.
     */
    @Suppress("UNCHECKED_CAST")
    private fun bars(chart: RecyclerView) = (chart.adapter as AsyncListDifferDelegationAdapter<PriceChartItem>).items

    /** Taps the bar of [date] in a price chart and lets the chart settle. */
    private fun tapBar(chart: RecyclerView, date: LocalDate) {
        // Callers first wait until the chart's state holds a bar for date, so the index found here
        // points at that bar.
        val position = bars(chart).indexOfFirst { it.date == date }
        chart.scrollToPosition(position)
        row(chart, position).performClick()
        // Two seconds of looper time let the work posted by the click run before the caller's next
        // wait.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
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
        // The sort list's rows are in the same order as SearchResultsSorting, so DEPARTURE_TIME's
        // ordinal is also its row position.
        row(sort.requireView().findViewById(R.id.sortList), SearchResultsSorting.DEPARTURE_TIME.ordinal).performClick()
        // At this point the pick has only reached the filters view model. The search runs again
        // only after showButton is tapped.
        awaitMain { filters.viewModel.state.value.filter.selectedSort == SearchResultsSorting.DEPARTURE_TIME }
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        // order is the sort name the result reports back, so seeing departure_time with loading
        // off shows that the re-sorted search has answered.
        awaitMain { searchResult(screen)?.order == "departure_time" && !loading(screen) }
        val result = searchResult(screen)!!
        val tickets = result.tickets.associateBy { it.signature }
        // Each shown card is matched to its ticket by signature. The first flight index of its
        // first segment selects the leg whose departure timestamp is compared. Legs departing at
        // 600, 900 and 1200 pass; 900 followed by 600 fails.
        val departures = cardSignatures(screen).map { tickets.getValue(it).segments.first().flights.first() }
            .map { result.flightLegs[it].departureUnixTimestamp }
        assertEquals(departures.sorted(), departures)
        // The order must also differ from the one shown before, or sorting would have changed
        // nothing observable.
        assertNotEquals(before, cardSignatures(screen))
    }

    @Test
    fun oneAirlinePickedInTheAirlinesSheetLeavesOnlyItsTickets() {
        val screen = loadedResults()
        // More than one carrier is needed; otherwise picking one airline would leave the results
        // unchanged and prove nothing.
        assertTrue(carriers(screen).size > 1)
        val filters = openFilters(screen)

        filters.requireView().findViewById<View>(R.id.airlines).performClick()
        // The first airline row is ticked. Its id is compared below with the operating carriers of
        // the result's legs.
        val airline = tickFirst<FilterAirlineItem>(awaitFragment<FilterAirlinesFragment>(screen.parentFragmentManager), R.id.airlinesList).id
        awaitMain { filters.viewModel.state.value.filter.selectedAirlines == listOf(airline) }
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        // Waiting until the carriers are exactly that airline skips the states left over from the
        // search before the filter was applied.
        awaitMain { !loading(screen) && carriers(screen) == setOf(airline) }
        assertEquals(setOf(airline), carriers(screen))
        // An empty result would also match no other airline, so the cards must still be there.
        assertTrue(cardSignatures(screen).isNotEmpty())
    }

    @Test
    fun anAgencyAndAirportsPickedInTheirSheetsNarrowTheResults() {
        val screen = loadedResults()
        // The picks are those of one ticket with a change, so the narrowed list still holds it.
        val before = searchResult(screen)!!
        // Maps leg indices to their origin codes. A transfer airport is the origin of any leg
        // after a segment's first one.
        fun origins(flights: List<Int>) = flights.map { before.flightLegs[it].origin }
        // The sample must change planes on the way out and make every change, in every segment, at
        // the same airport, because only one transfer airport is ticked below. LON-AMS-PAR out
        // with PAR-AMS-LON back qualifies, with AMS; a direct return also qualifies.
        val sample = before.tickets.first { ticket ->
            ticket.segments.first().flights.size > 1 && ticket.segments.flatMap { origins(it.flights.drop(1)) }.toSet().size == 1
        }
        // The sample's first proposal supplies the agency, so the sample still has an offer from
        // it once the filter applies.
        val agent = sample.proposals.first().agentId.toString()
        // The outbound segment has at least two flights, so destructuring its origins gives the
        // departure airport and then the first transfer airport.
        val (departure, transfer) = origins(sample.segments.first().flights)
        val filters = openFilters(screen)

        filters.requireView().findViewById<View>(R.id.agencies).performClick()
        tickFirst<FilterAgentItem>(awaitFragment<FilterAgentsFragment>(screen.parentFragmentManager), R.id.agentsList) { it.id == agent }
        awaitMain { filters.viewModel.state.value.filter.selectedAgents == listOf(agent) }
        filters.requireView().findViewById<View>(R.id.airports).performClick()
        // The row must also have to and departure set. An iata can appear in more than one row of
        // the airports sheet, so the iata alone could pick a row of another kind.
        tickFirst<FilterAirportItem>(awaitFragment<FilterAirportsFragment>(screen.parentFragmentManager), R.id.airportsList) { it.to && it.departure && it.iata == departure }
        awaitMain { filters.viewModel.state.value.filter.toAirportsDeparture == listOf(departure) }
        filters.requireView().findViewById<View>(R.id.transferAirports).performClick()
        tickFirst<FilterAirportItem>(awaitFragment<FilterTransferAirportsFragment>(screen.parentFragmentManager), R.id.airportsList) { it.iata == transfer }
        awaitMain { filters.viewModel.state.value.filter.transferAirports == listOf(transfer) }
        // One showButton tap applies all three picks, so a single new search combines them.
        filters.requireView().findViewById<View>(R.id.showButton).performClick()

        // Each ticket's offers are the agency's, it leaves from the airport and changes only there.
        fun agents() = searchResult(screen)!!.tickets.flatMap { it.proposals }.map { it.agentId.toString() }.toSet()
        awaitMain { !loading(screen) && agents() == setOf(agent) }
        val result = searchResult(screen)!!
        assertEquals(setOf(agent), agents())
        // Every ticket's first leg must leave from the ticked departure airport.
        assertEquals(setOf(departure), result.tickets.map { result.flightLegs[it.segments.first().flights.first()].origin }.toSet())
        // Collects the origin of every leg after each segment's first, which is every airport
        // where a ticket changes planes.
        val transfers = result.tickets.flatMap { ticket -> ticket.segments.flatMap { it.flights.drop(1) } }.map { result.flightLegs[it].origin }
        assertEquals(setOf(transfer), transfers.toSet())
        // The sample fits all three picks, so it must still be shown. This shows the filters
        // narrowed the list without emptying it.
        assertTrue(sample.signature in cardSignatures(screen))
    }

    @Test
    fun anotherDatePickedInThePriceChartSearchesForIt() {
        val screen = loadedResults()
        // The id of the first search lets the final wait tell the chart's new search apart from
        // it.
        val firstSearch = screen.viewModel.state.value.searchId
        val dates = screen.viewModel.state.value.ticketsInfo.dates
        // Both dates move by two days, so the trip stays seven days long. They are not null
        // because the default search is a round trip.
        val newDepart = dates.departDate!!.plusDays(2)
        val newReturn = dates.returnDate!!.plusDays(2)

        screen.requireView().findViewById<View>(R.id.chartsBtn).performClick()
        val chart = awaitFragment<PriceChartDialogFragment>(screen.parentFragmentManager)
        // The departure chart's title names the destination city of the search.
        assertEquals("Departure to Paris", chart.requireView().findViewById<TextView>(R.id.departure_title).text.toString())
        val departures = chart.requireView().findViewById<RecyclerView>(R.id.departure_price_chart)
        val returns = chart.requireView().findViewById<RecyclerView>(R.id.return_price_chart)
        // The chart's lists take their items once diffed, and then scroll to the search's own date.
        awaitMain {
            chart.viewModel.state.value.let { state ->
                state.toItems.any { it.date == newDepart } && state.fromItems.isNotEmpty() &&
                    (departures.adapter as AsyncListDifferDelegationAdapter<*>).items == state.toItems
            }
        }
        // Tapping a departure bar makes the chart rebuild the return chart, which the next wait
        // watches for.
        tapBar(departures, newDepart)
        // The return chart starts again from the departure date the chart settled on.
        awaitMain { chart.viewModel.state.value.let { it.departDate == newDepart && bars(returns) == it.fromItems } }
        tapBar(returns, newReturn)
        // Both charts must show the state's current lists before the selection is read, so both
        // taps have been fully processed.
        awaitMain { chart.viewModel.state.value.let { bars(departures) == it.toItems && bars(returns) == it.fromItems } }
        assertEquals(newDepart, chart.viewModel.selectedToItem?.date)
        assertEquals(newReturn, chart.viewModel.selectedFromItem?.date)
        // searchButton hands the chart's two selected dates back to the results screen, which
        // searches again.
        chart.requireView().findViewById<View>(R.id.searchButton).performClick()

        // The new search shows as an id that is not empty and differs from the first, with loading
        // off and at least one offer.
        awaitMain { screen.viewModel.state.value.searchId.let { it.isNotEmpty() && it != firstSearch } && !loading(screen) && offers(screen) > 0 }
        // The results screen's own search info must now carry the dates chosen in the chart.
        assertEquals(SelectedDates.FlightDates(newDepart, newReturn), screen.viewModel.state.value.ticketsInfo.dates)
        val result = searchResult(screen)!!
        // localDepartureDateTime starts with an ISO date, so its first ten characters are the day
        // in yyyy-MM-dd form, which is the form of LocalDate.toString.
        val departureDays = result.tickets.map { result.flightLegs[it.segments.first().flights.first()].localDepartureDateTime.take(10) }.toSet()
        assertEquals(setOf(newDepart.toString()), departureDays)
    }

    @Test
    fun aSharedLinkReportsAnUnknownTicketOverTheTripsResultsAndOpensOneOfThemOverThem() {
        val info = ticketsInfo(city("LON", "London"), city("PAR", "Paris"))

        /** The SDK's activity opened on the link to the trip's ticket [ticketId]: its results screen, once the search is over. */
        fun openLink(ticketId: String): Pair<NavController, SearchResultsFragment> {
            // The link is passed in the activity's start extras under flightSearchKey, so the
            // activity itself navigates to the results; the test does not.
            val activity = Robolectric.buildActivity(
                TravelSdkActivity::class.java,
                TravelSdkActivity.createIntent(RuntimeEnvironment.getApplication(), R.navigation.ta_flights,
                    bundleOf(FlightSharingLink.flightSearchKey to FlightSharingLink.buildLink(info, ticketId))),
            ).setup().get()
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment
            // The results screen appears only after the activity has handled the link, so the wait
            // runs until it becomes the primary navigation fragment.
            awaitMain { host.childFragmentManager.primaryNavigationFragment is SearchResultsFragment }
            val screen = host.childFragmentManager.primaryNavigationFragment as SearchResultsFragment
            // Waiting for isOver as well as loading off means the ticket that the link names is
            // looked up in the finished list.
            awaitMain { !loading(screen) && searchResult(screen)?.isOver == true }
            return host.navController to screen
        }
        fun tickets(screen: SearchResultsFragment) = searchResult(screen)!!.tickets.map { it.signature }.toSet()

        // README's link names ticket 0, which the trip does not hold: it is reported over the trip's tickets.
        val (unknown, screen) = openLink("0")
        // The report is a dialog in the results screen's child fragment manager, and the
        // destination stays on the results screen.
        val report = awaitFragment<InformationDialogFragment>(screen.childFragmentManager)
        assertEquals(screen.getString(R.string.ta_ticket_error), report.requireView().findViewById<TextView>(R.id.dialogTitle).text.toString())
        assertEquals(R.id.searchResultsFragment, unknown.currentDestination?.id)
        val trip = cardSignatures(screen)
        // The cards must be exactly the search's tickets, and more than one, so that the second
        // link names a real ticket of the trip.
        assertTrue(trip.size > 1 && trip.toSet() == tickets(screen))

        // A ticket of the trip opens its card, over the trip's tickets.
        val (linked, under) = openLink(trip.last())
        // A link to a ticket of the trip goes on from the results to the ticket card.
        awaitMain { linked.currentDestination?.id == R.id.ticketCardFragment }
        // The card's ticketId argument is the signature named in the link.
        assertEquals(trip.last(), TicketCardFragmentArgs.fromBundle(linked.currentBackStackEntry!!.arguments!!).ticketId)
        // The results behind the card are still the trip's full set of tickets.
        assertEquals(trip.toSet(), tickets(under))
    }

    @Test
    fun eachSliderAndSwitchOfTheFiltersSheetNarrowTheResults() {
        // A day when a trip changes planes at night, one changes airports and one changes planes twice.
        val screen = loadedResults(firstDay("LON", "PAR") { search ->
            search.tickets.any { t -> t.itineraries.any { i -> i.flights.drop(1).any { it.departure.hour < 6 } } } &&
                search.tickets.any { t -> t.itineraries.any { it.airportChange } } && search.tickets.any { t -> t.itineraries.any { it.transfers > 1 } }
        })
        // The unfiltered result that every expected set below is computed from.
        val before = searchResult(screen)!!
        // Resolves a segment's leg indices to the legs of the first result.
        fun flights(ticket: TicketsDTO, segment: Int) = ticket.segments[segment].flights.map { before.flightLegs[it] }
        // Trip time runs from the first leg's departure to the last leg's arrival, in minutes.
        // Timestamps 3600 and 12600 give 150.
        fun minutes(ticket: TicketsDTO, segment: Int) = flights(ticket, segment).let { (it.last().arrivalUnixTimestamp - it.first().departureUnixTimestamp) / 60f }
        // Layovers are the gaps between consecutive legs of each segment, in minutes. Direct
        // segments add none, so an all-direct ticket gives an empty list.
        fun layovers(ticket: TicketsDTO) = ticket.segments.indices.flatMap { segment ->
            flights(ticket, segment).zipWithNext { a, b -> (b.departureUnixTimestamp - a.arrivalUnixTimestamp) / 60f }
        }
        // Departure and arrival times are parsed from the legs' local date-time strings.
        fun departure(ticket: TicketsDTO, segment: Int) = LocalDateTime.parse(flights(ticket, segment).first().localDepartureDateTime)
        fun arrival(ticket: TicketsDTO, segment: Int) = LocalDateTime.parse(flights(ticket, segment).last().localArrivalDateTime)
        // A ticket's price is its cheapest proposal.
        fun price(ticket: TicketsDTO) = ticket.proposals.minOf { it.price.value }.toFloat()

        /** Resets the sheet, [set]s one control and applies it: the results are the first search's tickets that [keeps] accepts. */
        fun narrows(set: (View) -> Unit, keeps: (TicketsDTO) -> Boolean) {
            // Each call opens a fresh filters sheet from the results screen.
            val sheet = openFilters(screen).requireView()
            // Resetting first means only the one control set below differs from its default, so
            // each check stands on its own.
            sheet.findViewById<View>(R.id.reset).performClick()
            // awaitMain { true } runs the looper once so the reset settles before the control is
            // set; the same call after set lets the control's change settle.
            awaitMain { true }
            set(sheet)
            awaitMain { true }
            sheet.findViewById<View>(R.id.showButton).performClick()
            // The expected tickets are filtered from the first search, not from the previous
            // check, because every check starts from a reset.
            val expected = before.tickets.filter(keeps).map { it.signature }.toSet()
            fun shown() = searchResult(screen)!!.tickets.map { it.signature }.toSet()
            awaitMain { !loading(screen) && shown() == expected }
            assertEquals(expected, shown())
            // The control must actually remove tickets, or the equality above could hold with the
            // filter doing nothing.
            assertTrue(expected.size < before.tickets.size)
        }
        fun View.slider(id: Int) = findViewById<Slider>(id)
        fun View.range(id: Int) = findViewById<RangeSlider>(id)

        // Zero transfers keeps only tickets where every segment is a single flight.
        narrows({ it.slider(R.id.transferCountSlider).value = 0f }) { ticket -> ticket.segments.all { it.flights.size == 1 } }
        // min() throws on an empty list. The chosen day has tickets with changes, so at least one
        // layover exists.
        val shortestLayover = before.tickets.flatMap(::layovers).min()
        // Tickets whose every layover fits within the shortest one are kept. Direct tickets have
        // no layovers, so they pass.
        narrows({ it.slider(R.id.transferTimeSlider).value = shortestLayover }) { ticket -> layovers(ticket).all { it <= shortestLayover } }
        val cheapest = before.tickets.minOf(::price)
        narrows({ it.slider(R.id.priceSlider).value = cheapest }) { price(it) <= cheapest }
        // Each way: the shortest trip, the earliest departure of the day and the first minute of arrivals.
        listOf(
            Triple(R.id.flightTimeSlider, R.id.departDepartureTimeSlider, R.id.departReturnTimeSlider),
            Triple(R.id.returnFlightTimeSlider, R.id.returnDepartureTimeSlider, R.id.returnReturnTimeSlider),
        ).forEachIndexed { segment, (duration, departures, arrivals) ->
            val shortest = before.tickets.minOf { minutes(it, segment) }
            // Index 0 is the outbound segment and index 1 the return segment, matching the order
            // of the two triples.
            narrows({ it.slider(duration).value = shortest }) { minutes(it, segment) <= shortest }
            val earliest = before.tickets.minOf { departure(it, segment) }
            // The departure range is in minutes of the day, starting at 0, so an earliest
            // departure at 05:40 gives 0 to 340. It keeps tickets leaving no later than that.
            narrows({ it.range(departures).values = listOf(0f, earliest.hour * 60f + earliest.minute) }) { !departure(it, segment).isAfter(earliest) }
            val firstArrival = before.tickets.minOf { arrival(it, segment) }
            // The arrival range 0 to 60 covers the first hour of the day. The expected tickets are
            // those arriving no later than one minute after the earliest arrival.
            narrows({ it.range(arrivals).values = listOf(0f, 60f) }) { !arrival(it, segment).isAfter(firstArrival.plusMinutes(1)) }
        }
        // Keeps tickets with no transfer marked nightTransfer in any segment.
        narrows({ it.findViewById<CompoundButton>(R.id.noNightTransferSwitch).isChecked = true }) { ticket ->
            ticket.segments.none { segment -> segment.transfers.any { it.nightTransfer } }
        }
        // A transfer tagged airport_change marks a change of airports. Null tags count as having
        // no tags.
        narrows({ it.findViewById<CompoundButton>(R.id.noAirportsChangeSwitch).isChecked = true }) { ticket ->
            ticket.segments.none { segment -> segment.transfers.any { "airport_change" in it.tags.orEmpty() } }
        }
        // Shown as the highest transfer count is two, it keeps the trips of at most one change.
        narrows({ it.findViewById<CompoundButton>(R.id.layoverSwitch).apply { assertTrue(isVisible) }.isChecked = true }) { ticket ->
            ticket.segments.all { it.flights.size <= 2 }
        }
    }

    /** The airlines flying the tickets the results list shows. */
    private fun carriers(screen: SearchResultsFragment): Set<String> {
        // With no result yet this gives the empty set; otherwise it maps every leg of every ticket
        // to its operating carrier.
        val result = searchResult(screen) ?: return emptySet()
        return result.tickets.flatMap { ticket -> ticket.segments.flatMap { it.flights } }
            .map { result.flightLegs[it].operatingCarrierDesignator.carrier }.toSet()
    }
}
