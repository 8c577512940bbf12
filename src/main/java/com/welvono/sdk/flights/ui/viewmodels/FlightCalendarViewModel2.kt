/*
 * Loads flight calendar prices and turns them into two bar charts: departure prices and, on round
 * trips, the return prices for the chosen departure date. Every intent goes through reduce, which
 * returns a new State. SearchTickets clears the cached round-trip prices and restarts a coroutine
 * load, which later posts SetChartItems, SelectDates or ShowError back through intentions.
 * Round-trip loads page their results into fetchedPrices and then derive minPricesByDate. The
 * selection intents reuse both caches to rebuild the return chart, so before a load finishes they
 * build from whatever prices are already cached.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.flights.ui.builders.PriceChartBuilder
import com.welvono.sdk.flights.ui.items.PriceChartItem
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.domain.flights.calendar.ReturnChartPriceDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.utils.launchInViewModel
import com.welvono.sdk.internal.ui.utils.toDate
import com.welvono.sdk.internal.ui.utils.toIsoDateString
import com.welvono.sdk.internal.ui.utils.toLocalDate
import com.welvono.sdk.internal.utils.mapEntriesParallel
import flights.api.CalendarPricesService
import queries.buildOneWayPricesQuery
import queries.buildRoundTripPricesQuery
import queries.joinQueries
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import org.json.JSONObject
import ru.dornevia.calendar.CalendarDate
import timber.log.Timber

/**
 * ViewModel for the flight calendar price charts: departure prices and,
 * for round trips, the return prices for the selected departure date.
 */
internal class FlightCalendarViewModel2 @Inject constructor(
    private val calendarPricesUseCase: CalendarPricesService,
    private val priceItemBuilder: PriceChartBuilder,
) : BaseViewModel<FlightCalendarViewModel2.Intent2, FlightCalendarViewModel2.State, FlightCalendarViewModel2.SideEffect>() {

    /**
     * INITIAL_OFFSET is the offset of the first page. A page that returns fewer than
     * MAX_PRICES_PER_PAGE prices ends the paging in loadPricePage.
     */
    private companion object {
        private const val INITIAL_OFFSET = 0
        private const val MAX_PRICES_PER_PAGE = 2700
    }

    /**
     * The bars selected on the price chart: "to" on the departure chart, "from" on the return chart.
     */
    var selectedToItem: PriceChartItem? = null

    var selectedFromItem: PriceChartItem? = null

    /**
     * Starts with today as the departure date, no return date, empty charts and no error.
     */
    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    /**
     * Reducer - the ONLY place for business logic
     */
    override fun reduce(wish: Intent2): State {
        // The state is read once, and each branch returns a copy of it, so any field not named in
        // a copy keeps its current value.
        val currentState = _state.value

        return when (wish) {

            is Intent2.SearchTickets -> {
                // Очистить предыдущие данные при новом поиске
                fetchedPrices.clear()

                // The `!!` calls require the origin and destination IATA codes to be present and
                // throw a NullPointerException otherwise. The load is started before the new state
                // is returned.
                restartPriceLoading(
                    origin = wish.ticketsInfo.from?.iata!!,
                    destination = wish.ticketsInfo.to?.iata!!,
                    returnDate = wish.ticketsInfo.dates.returnDate,
                    directFlights = wish.directFlights,
                    withLuggage = wish.withLuggage
                )

                // Both charts and any error are cleared, so bars from the previous route are not
                // shown while the new load runs. The snapped flag is reset too.
                currentState.copy(
                    departDate = wish.ticketsInfo.dates.departDate!!,
                    returnDate = wish.ticketsInfo.dates.returnDate,
                    toItems = emptyList(),
                    fromItems = emptyList(),
                    error = null,
                    snappedToDepartureDate = false,
                )
            }

            is Intent2.SetChartItems -> {
                // SetChartItems replaces toItems, the departure chart, while SetToItems replaces
                // fromItems, the return chart.
                currentState.copy(toItems = wish.items)
            }

            is Intent2.SetToItems -> currentState.copy(fromItems = wish.items)

            is Intent2.ShowError -> {
                // The error stays in state until the next SearchTickets sets it back to null.
                currentState.copy(error = wish.error)
            }

            is Intent2.SnapToDepartureDate -> currentState.copy(snappedToDepartureDate = true)

            is Intent2.SelectDepartDate -> {

                // Mark the chosen departure date as selected and clear the previous selection
                val updatedToItems = state.value.toItems.map { item ->
                    item.copy(
                        state = when {
                            // Selected date
                            item.date == wish.departDate && item.state != PriceChartItem.State.DUMMY ->
                                PriceChartItem.State.SELECTED
                            // Clear previous selection
                            item.state == PriceChartItem.State.SELECTED ->
                                PriceChartItem.State.NORMAL

                            else -> item.state
                        }
                    )
                }

                // The return chart is only rebuilt when a return date is already set. For example,
                // a departure of 10 May with a return of 5 May moves the return to 10 May, while a
                // return of 20 May stays as it is.
                val currentReturnDate = currentState.returnDate
                if (currentReturnDate != null) {
                    // The return date never stays before the new departure date
                    val returnDate = if (wish.departDate > currentReturnDate) wish.departDate else currentReturnDate

                    // pricesByReturnDate regroups fetchedPrices on every call, so this chart
                    // reflects every page loaded so far.
                    val returnChartItems = buildPriceChartItems(
                        wish.departDate,
                        returnDate,
                        pricesByReturnDate(),
                        minPricesByDate
                    )

                    currentState.copy(
                        departDate = wish.departDate,
                        returnDate = returnDate,
                        toItems = updatedToItems,
                        fromItems = returnChartItems
                    )
                } else {
                    // On a one-way trip only the departure chart and date change.
                    currentState.copy(
                        departDate = wish.departDate,
                        toItems = updatedToItems
                    )
                }
            }

            is Intent2.SelectReturnDate -> {

                // The current departDate acts as the filter here, so only prices departing on that
                // day are counted.
                val returnChartItems = buildPriceChartItems(
                    currentState.departDate,
                    wish.returnDate,
                    pricesByReturnDate(),
                    minPricesByDate
                )

                currentState.copy(
                    returnDate = wish.returnDate,
                    fromItems = returnChartItems
                )
            }

            is Intent2.UpdateToItems -> {
                // A `return` inside `when` exits reduce itself and leaves the state unchanged.
                val selectedItem = wish.newItems.selectedItem()
                    ?: return currentState // Если нет выбранного элемента, оставляем как есть

                // The selected bar's date is passed as both the start date and the selected date.
                // The returnDate in state is not touched here.
                val returnChartItems = buildPriceChartItems(
                    selectedItem.date,
                    selectedItem.date,
                    pricesByReturnDate(),
                    minPricesByDate
                )

                currentState.copy(
                    toItems = wish.newItems,
                    fromItems = returnChartItems
                )
            }

            is Intent2.UpdateFromItems -> currentState.copy(fromItems = wish.newItems)

            is Intent2.SelectDates -> {
                // Only fromItems changes, and departDate and returnDate in state keep their
                // values. loadMinPrices posts this intent after the departure chart is built.
                val returnChartItems = buildPriceChartItems(
                    wish.startDate,
                    wish.selectedDate,
                    pricesByReturnDate(),
                    minPricesByDate
                )

                currentState.copy(fromItems = returnChartItems)
            }
        }
    }

    /**
     * Encode multiple GraphQL queries as a single JSON-encoded `query` string.
     */
    private fun buildQueryJson(queries: List<String>): String {
        // joinQueries merges the list into one query, which is then wrapped as a JSON object with
        // a single "query" field.
        val joinedQuery = joinQueries(queries)
        return JSONObject().put("query", joinedQuery).toString()
    }

    /**
     * Holds the running load so that a new search can cancel it before starting the next one.
     */
    private var loadJob: Job? = null

    /**
     * Cancels any running load and starts loading prices: paged round-trip prices
     * when a return date is set, one-way prices otherwise.
     */
    private fun restartPriceLoading(
        origin: String,
        destination: String,
        returnDate: LocalDate?,
        directFlights: Boolean,
        withLuggage: Boolean
    ) {
        // Останавливаем предыдущую загрузку
        loadJob?.cancel()
        // The branch is chosen by the return date given to the search, not by the return date in
        // state.
        loadJob = launchInViewModel {
            if (returnDate != null) {
                // Стартовая загрузка для фиксированной даты возврата
                loadPricePage(
                    origin = origin,
                    destination = destination,
                    offset = INITIAL_OFFSET,
                    limit = MAX_PRICES_PER_PAGE,
                    directFlights = directFlights,
                    withLuggage = withLuggage
                )
            } else {
                loadInitialPrices(
                    origin = origin,
                    destination = destination,
                    directFlights = directFlights,
                    withLuggage = withLuggage
                )
            }
        }
    }

    // Храним загруженные сырые цены для загрузки минимумного чарта
    private val fetchedPrices = mutableListOf<ReturnChartPriceDTO>()

    /**
     * Recursively loads pages of round-trip prices while full pages arrive,
     * then builds the minimum prices chart.
     */
    private suspend fun loadPricePage(
        origin: String,
        destination: String,
        offset: Int,
        limit: Int,
        directFlights: Boolean,
        withLuggage: Boolean
    ) {
        // Each page is a fresh query over the same date window, differing only in offset.
        val queries = buildPagedQueries(
            origin = origin,
            destination = destination,
            offset = offset,
            limit = limit,
            directFlights = directFlights,
            withLuggage = withLuggage
        )

        // With a page size of 2700, a response of 2700 prices requests offset 2700. A following
        // response of 1200 prices stops the paging, leaving 3900 prices in fetchedPrices. An empty
        // response also stops it.
        calendarPricesUseCase.getReturnChartPrices(buildQueryJson(queries))
            .onSuccess { response ->
                // Merge rather than replace: keep prior batches for correct price building and min calculation
                if (response.prices.size < MAX_PRICES_PER_PAGE) {
                    fetchedPrices.addAll(response.prices)

                    // The state is read when paging ends, so the charts use the dates current at
                    // that moment. The `!!` throws if the return date is null by then.
                    loadMinPrices(state.value.departDate, state.value.returnDate!!)
                } else {
                    fetchedPrices.addAll(response.prices)

                    // A full page means more prices may follow
                    loadPricePage(
                        origin = origin,
                        destination = destination,
                        offset = offset + limit,
                        limit = limit,
                        directFlights = directFlights,
                        withLuggage = withLuggage
                    )
                }
            }.onFailure { error ->
                Timber.d("Error getting initial calendar prices ${error.stackTrace} ${error.localizedMessage}")
                // A failure on any page stops the paging. Prices from earlier pages stay in
                // fetchedPrices, but no chart is built from them.
                intentions.trySend(Intent2.ShowError(error))
            }
    }

    /**
     * Loads one-way prices in a single request with no paging and builds the departure chart.
     * fetchedPrices and minPricesByDate are left untouched.
     */
    private suspend fun loadInitialPrices(
        origin: String,
        destination: String,
        directFlights: Boolean,
        withLuggage: Boolean,
    ) {
        val queries = buildSearchQueries(
            origin = origin,
            destination = destination,
            directFlights = directFlights,
            withLuggage = withLuggage
        )

        calendarPricesUseCase.getCalendarPrices(buildQueryJson(queries))
            .onSuccess { response ->
                val pricesByDate = response.prices.filter { it.departureAt != null }.associateBy { it.departureAt!!.toLocalDate() }

                // associateBy on the line above keeps only the last price when two share a
                // departure date. The bar for the current departDate is passed to the builder.
                val newItems = priceItemBuilder.buildCalendarChart(pricesByDate, state.value.departDate)

                // The result is posted as an intent rather than written to _state, so it reaches
                // State through reduce.
                intentions.trySend(Intent2.SetChartItems(newItems))
            }.onFailure { throwable ->
                Timber.d(
                    "Error getting initial calendar prices ${throwable} ${throwable.localizedMessage}"
                )
                intentions.trySend(Intent2.ShowError(throwable))
            }
    }

    /**
     * Builds the return chart: for each grouped date keeps the cheapest price
     * departing on [startDate].
     */
    private fun buildPriceChartItems(
        startDate: LocalDate,
        selectedDate: LocalDate,
        chartPrices: Map<LocalDate, List<ReturnChartPriceDTO>>,
        minPricesMap: Map<LocalDate, Double>,
    ): List<PriceChartItem> {
        // Suppose the 12 May return group holds a price departing 10 May at 300 and another
        // departing 11 May at 250. With a startDate of 10 May, only the 300 price is kept.
        val filteredChartPrices: Map<LocalDate, List<ReturnChartPriceDTO>> =
            chartPrices.mapValues { (_, value) ->
                value.filter { it.departureAt == startDate }
            }

        // Return dates with no price left are dropped first, which keeps minBy from running on an
        // empty list. The cheapest remaining price per return date is kept.
        val filteredMinimumPrices = filteredChartPrices.filterValues { it.isNotEmpty() }
            .mapValues { (_, value) ->
                value.minBy { it.value }
            }

        // minPricesMap is passed to the builder unchanged.
        return priceItemBuilder.buildReturnChart(
            startDate,
            selectedDate,
            filteredMinimumPrices,
            minPricesMap
        )
    }

    /** The fetched round-trip prices by return date; prices without one are left out. */
    private fun pricesByReturnDate(): Map<LocalDate, List<ReturnChartPriceDTO>> =
        fetchedPrices.filter { it.segmentsDepartureAt != null }.groupBy { it.segmentsDepartureAt!! }

    // Half of the cheapest round-trip price per departure date
    private val minPricesByDate = mutableMapOf<LocalDate, Double>()

    /**
     * Groups the fetched prices by departure date and takes half of each group's cheapest price.
     * For example, a cheapest round trip of 400 departing 10 May gives 200. It then refreshes
     * minPricesByDate, posts the departure chart, and asks for the return chart.
     */
    private suspend fun loadMinPrices(
        currentDate: LocalDate,
        selectedDate: LocalDate,
    ) {
        val pricesByDate = fetchedPrices.filter { it.departureAt != null }.groupBy {
            it.departureAt!!
        }

        val minPrices = pricesByDate.mapEntriesParallel {
            // minOf cannot fail here, because groupBy only creates groups that have at least one
            // element.
            key to value.minOf { it.value } / 2
        }.toMap()

        // The map is cleared before it is refilled, so dates from an earlier search do not
        // survive.
        minPricesByDate.clear()
        minPricesByDate.putAll(minPrices)

        // The halved minimums are reshaped into CalendarPriceDTO values keyed by the same dates,
        // so the one-way chart builder can draw them.
        val minCalendarPrices = minPrices.mapValues { (date, price) ->
            CalendarPriceDTO(
                date.toDate(),
                price,
                "",
            )
        }

        val newItems = priceItemBuilder.buildCalendarChart(
            minCalendarPrices,
            currentDate
        )

        // The departure chart is posted first. SelectDates then rebuilds the return chart using
        // the minPricesByDate just filled.
        intentions.trySend(Intent2.SetChartItems(newItems))
        intentions.trySend(Intent2.SelectDates(currentDate, selectedDate))
    }

    /**
     * Builds the one-way prices query for the next 365 days.
     */
    private fun buildSearchQueries(
        origin: String,
        destination: String,
        directFlights: Boolean,
        withLuggage: Boolean,
    ): List<String> {
        // The query covers today through today plus 365 days, in the current currency.
        val currentDateNow = CalendarDate.today
        val queries = mutableListOf<String>()

        queries += buildOneWayPricesQuery(
            0,
            origin,
            destination,
            currentDateNow.date.toIsoDateString(),
            currentDateNow.plusDay(365).date.toIsoDateString(),
            CurrencyProvider.currentCurrency()?.code,
            directFlights,
            withLuggage
        )

        return queries
    }

    /**
     * Creates the paginated query for round-trip flight data.
     * Always uses a single query with the specified pagination parameters.
     * 
     * @param origin Departure airport code
     * @param destination Arrival airport code
     * @param offset Pagination offset (0 for first page)
     * @param limit Maximum number of results per page
     * @return List of GraphQL queries
     */
    private fun buildPagedQueries(
        origin: String,
        destination: String,
        offset: Int,
        limit: Int,
        directFlights: Boolean,
        withLuggage: Boolean,
    ): List<String> {
        // The departure range and the return range both use this same one-year window.
        val currentDateNow = CalendarDate.today
        val queries = mutableListOf<String>()
        val minDate = currentDateNow.date.toIsoDateString()
        val maxDate = currentDateNow.plusDay(365).date.toIsoDateString()

        queries += buildRoundTripPricesQuery(
            0,
            origin,
            destination,
            minDate,
            maxDate,
            minDate,
            maxDate,
            CurrencyProvider.currentCurrency()?.code,
            offset,
            limit,
            directFlights,
            withLuggage
        )

        return queries
    }

    /**
     * Finds the currently selected item in the list
     */
    fun List<PriceChartItem>.selectedItem(): PriceChartItem? {
        // Returns the first item in SELECTED state, or null when none is selected.
        return find { it.state == PriceChartItem.State.SELECTED }
    }

    interface SideEffect

    /**
     * departDate defaults to today, and a null returnDate marks a one-way trip. toItems backs the
     * departure chart and fromItems the return chart.
     */
    data class State(
        val departDate: LocalDate = LocalDate.now(),
        val returnDate: LocalDate? = null,
        val toItems: List<PriceChartItem> = emptyList(),
        val fromItems: List<PriceChartItem> = emptyList(),
        val error: Throwable? = null,
        val snappedToDepartureDate: Boolean = false,
    )

    /**
     * These are the inputs reduce accepts. Some are sent by the loaders here; the rest arrive
     * through intentions from outside this class.
     */
    sealed interface Intent2 {
        class SelectDates(val startDate: LocalDate, val selectedDate: LocalDate) : Intent2

        class SearchTickets(
            val ticketsInfo: TicketsInfo,
            val directFlights: Boolean = false,
            val withLuggage: Boolean = false,
        ) : Intent2

        class ShowError(val error: Throwable) : Intent2

        class SelectDepartDate(val departDate: LocalDate) : Intent2

        class UpdateToItems(val newItems: List<PriceChartItem>) : Intent2

        class SelectReturnDate(val returnDate: LocalDate) : Intent2

        class UpdateFromItems(val newItems: List<PriceChartItem>) : Intent2

        class SetToItems(val items: List<PriceChartItem>) : Intent2

        class SetChartItems(val items: List<PriceChartItem>) : Intent2

        /**
         * Sets snappedToDepartureDate, which only a new SearchTickets resets.
         */
        object SnapToDepartureDate : Intent2
    }
}
