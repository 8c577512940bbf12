/*
 * Drives a flight date-picker calendar: calendar taps become depart/return dates, and the route's
 * prices are fetched to show one price and a set of per-day price items. reduce() is the single
 * state writer; onDatesSelected() works out the new dates, sends them back as a FlightDatesChanged
 * wish and starts price work. That work either looks up a price in cached prices or fetches one,
 * and it always restarts the calendar-wide price request. Network results re-enter through
 * PricesLoaded, PriceItemsLoaded and PriceShown wishes, and Confirm emits the chosen dates as a
 * side effect.
 */
package com.welvono.sdk.flights.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.flights.items.CalendarPriceItem
import com.welvono.sdk.flights.ui.builders.CalendarPriceItemsBuilder
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.calendar.CalendarPriceDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.utils.toIsoDateString
import com.welvono.sdk.internal.utils.DateUtils
import com.welvono.sdk.internal.utils.PriceFormatter
import com.welvono.sdk.internal.utils.toCalendarDate
import com.welvono.sdk.internal.utils.toLocalDate
import flight.calendar.toCalendarPrice
import flights.api.CalendarPricesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.json.JSONObject
import queries.buildOneWayPricesQuery
import queries.buildRoundTripCalendarQuery
import queries.joinQueries
import ru.dornevia.calendar.CalendarDate
import timber.log.Timber
import javax.inject.Inject

internal class FlightCalendarViewModel @Inject constructor(
    private val calendarPricesUseCase: CalendarPricesService,
    private val calendarPriceItemBuilder: CalendarPriceItemsBuilder,
    private val commonPrefs: CommonPreferences,
) : BaseViewModel<FlightCalendarViewModel.Wish, FlightCalendarViewModel.State, FlightCalendarViewModel.SideEffect>() {

    /**
     * Holds the screen state; it is replaced only by the copies that reduce() returns.
     */
    override val _state = MutableStateFlow(State())

    /**
     * The calendar-wide price request in flight, kept so a newer date selection can cancel it
     * before its results arrive.
     */
    private var priceJob: Job? = null

    /**
     * Maps each wish to the next state; wishes that only trigger work or side effects return the
     * current state unchanged.
     */
    override fun reduce(wish: Wish): State {
        val state = state.value

        return when (wish) {
            is Wish.DatesSelected -> {
                // A null date list is ignored; the selected dates only change later, when the
                // FlightDatesChanged wish sent from onDatesSelected is reduced.
                wish.selectedDates?.let {
                    onDatesSelected(it, wish.from, wish.to)
                }
                state
            }

            is Wish.FlightDatesChanged -> state.copy(
                selectedDates = wish.selectedDates
            )

            Wish.Confirm -> {
                // Reports whatever dates are in state at confirm time, including null ones if
                // nothing was picked.
                sideEffectChannel.trySend(
                    SideEffect.ShowDates(
                        state.selectedDates
                    )
                )
                state
            }

            is Wish.PricesLoaded -> state.copy(
                calendarPrices = wish.calendarPrices
            )

            is Wish.PriceItemsLoaded -> state.copy(
                calendarPriceItems = wish.calendarPriceItems
            )

            is Wish.PriceShown -> state.copy(
                price = wish.price
            )
        }
    }

    /**
     * Turns the calendar's current selection plus the previously stored dates into new
     * depart/return dates, then starts price work for them.
     */
    private fun onDatesSelected(
        selectedDates: List<CalendarDate>,
        from: LocationInfo?,
        to: LocationInfo?
    ) {
        val oldDepartDate = state.value.selectedDates.departDate
        val oldReturnDate = state.value.selectedDates.returnDate
        // Zero dates clears both, two or more take the first as departure and the last as return,
        // and a single date is decided against the old selection below.
        val changeDateWish: Wish.FlightDatesChanged = when (selectedDates.size) {
            0 -> {
                Wish.FlightDatesChanged(
                    SelectedDates.FlightDates(
                        departDate = null,
                        returnDate = null
                    )
                )
            }

            1 -> {
                // Nothing was chosen yet, so the single tapped day becomes the departure.
                if (oldDepartDate == null && oldReturnDate == null) {
                    Wish.FlightDatesChanged(
                        SelectedDates.FlightDates(
                            departDate = selectedDates.firstOrNull()
                                .toLocalDate(),
                            returnDate = null
                        )
                    )
                } else if (oldDepartDate != selectedDates.firstOrNull()
                        .toLocalDate() && oldReturnDate == null
                ) {
                    // A departure exists without a return and a different day was tapped; for
                    // example, old departure day A plus a tap on day B gives A to B.
                    Wish.FlightDatesChanged(
                        SelectedDates.FlightDates(
                            departDate = oldDepartDate,
                            returnDate = selectedDates.firstOrNull()
                                .toLocalDate()
                        )
                    )
                } else if (oldDepartDate == selectedDates.firstOrNull()
                        .toLocalDate() && oldReturnDate == null
                ) {
                    // Tapping the existing departure again while no return is set makes a same-day
                    // round trip, with both dates on that day.
                    Wish.FlightDatesChanged(
                        SelectedDates.FlightDates(
                            departDate = selectedDates.firstOrNull()
                                .toLocalDate()
                                ?: DateUtils.today(),
                            returnDate = selectedDates.firstOrNull()
                                .toLocalDate()
                        )
                    )
                } else {
                    // A full pair was already chosen, so the tap starts over: the tapped day
                    // becomes the departure and the return is cleared.
                    Wish.FlightDatesChanged(
                        SelectedDates.FlightDates(
                            departDate = selectedDates.firstOrNull()
                                .toLocalDate()
                                ?: DateUtils.today(),
                            returnDate = null
                        )
                    )
                }

            }

            else -> {
                Wish.FlightDatesChanged(
                    SelectedDates.FlightDates(
                        departDate = selectedDates.firstOrNull()
                            .toLocalDate()
                            ?: DateUtils.today(),
                        returnDate = selectedDates.lastOrNull()
                            .toLocalDate()
                    )
                )
            }
        }
        // The computed dates go into state through the wish channel, and they are also passed
        // straight on below rather than being read back from state.
        intentions.trySend(changeDateWish)
        onFlightDatesChanged(from, to, selectedDates, changeDateWish.selectedDates)
    }

    // Когда поменялись даты — обрабатываем их
    private fun onFlightDatesChanged(
        from: LocationInfo?,
        to: LocationInfo?,
        selectedDates: List<CalendarDate>,
        dates: SelectedDates.FlightDates
    ) {
        // The LocalDate values are converted to the calendar's own date type for the queries and
        // lookups.
        val departDate: CalendarDate? = dates.departDate.toCalendarDate()
        val returnDate: CalendarDate? = dates.returnDate.toCalendarDate()

        // On the first selection with no cached prices, fetches a price just for the chosen date.
        // Otherwise, the price is looked up in cached prices, preferring the return date.
        if (state.value.calendarPrices.isEmpty() && selectedDates.isNotEmpty()) {
            loadInitialPrices(from, to, departDate, returnDate)
        } else {
            showPriceForDate(
                priceList = state.value.calendarPrices,
                date = returnDate ?: departDate,
            )
        }
        // Runs on every date change, whichever branch ran above.
        restartPriceLoading(from, to, departDate, returnDate)
    }

    // Получаем цены
    private fun restartPriceLoading(
        from: LocationInfo?,
        to: LocationInfo?,
        departureDate: CalendarDate?,
        returnDate: CalendarDate?
    ) {
        // Without both IATA codes no request is made, and prices and items keep their old values.
        val origin = from?.iata
        val destination = to?.iata
        if (origin != null && destination != null) {
            // Cancelling the earlier job keeps the results of a superseded selection from
            // overwriting those of the latest one.
            priceJob?.cancel()
            priceJob = viewModelScope.launch {
                // With no departure, or with both dates set, the calendar shows one-way departure
                // prices for the coming year. With only a departure set, it shows return-day
                // prices for that departure.
                if (departureDate == null || returnDate != null) {
                    val queries = buildYearQueries(origin, destination)
                    val requestBody = buildRequestBody(queries)
                    calendarPricesUseCase.getCalendarPrices(requestBody)
                        .onSuccess { dto ->
                            // Обновляем/показываем календарь только когда получили ответ
                            intentions.trySend(
                                Wish.PricesLoaded(
                                    calendarPrices = dto.prices
                                )
                            )
                            // Items are built from the same prices that were just sent for
                            // storage, with the chosen days left out.
                            showCalendarItems(
                                calendarPrices = dto.prices,
                                departureDate = departureDate,
                                returnDate = returnDate
                            )
                        }
                        .onFailure { e ->
                            Timber.d("Error getting initial calendar prices $e ${e.localizedMessage}")
                        }
                } else {
                    // Only the departure is known here, so the query asks for return days within a
                    // window starting at that departure.
                    val queries = buildDepartureQueries(departureDate, origin, destination)
                    val requestBody = buildRequestBody(queries)

                    calendarPricesUseCase.getReturnCalendarPrices(requestBody)
                        .onSuccess { dto ->
                            // Обновляем/показываем календарь только когда получили ответ
                            val calendarPrices = dto.prices.map {
                                // The round-trip entries are converted to the common price type
                                // against the origin code so the rest of the code can treat both
                                // responses alike.
                                it.toCalendarPrice(origin)
                            }
                            intentions.trySend(
                                Wish.PricesLoaded(
                                    calendarPrices = calendarPrices
                                )
                            )
                            // No return date is set in this branch, so only the departure day is
                            // left out of the items.
                            showCalendarItems(
                                calendarPrices = calendarPrices,
                                departureDate = departureDate,
                                returnDate = null
                            )
                        }
                        .onFailure { e ->
                            Timber.d("Error getting initial calendar prices $e ${e.localizedMessage}")
                        }
                }
            }
        }
    }

    /**
     * Fetches a price for the chosen dates when no cached prices exist; it only emits PriceShown
     * and never stores prices.
     */
    private fun loadInitialPrices(
        from: LocationInfo?,
        to: LocationInfo?,
        departureDate: CalendarDate?,
        returnDate: CalendarDate?,
    ) {
        val origin: String? = from?.iata
        val destination: String? = to?.iata
        if (origin != null && destination != null) {
            // Launched on the IO dispatcher and not tracked in priceJob, so a later selection does
            // not cancel it.
            viewModelScope.launch(Dispatchers.IO) {
                // With both dates, the round-trip query for the departure is used and the price is
                // read at the return day.
                if (departureDate != null && returnDate != null) {
                    val queries = buildDepartureQueries(departureDate, origin, destination)
                    val requestBody = buildRequestBody(queries)
                    calendarPricesUseCase.getReturnCalendarPrices(requestBody)
                        .onSuccess { dto ->
                            val calendarPrices = dto.prices.map {
                                it.toCalendarPrice(origin)
                            }
                            // The price shown is looked up by the chosen return date.
                            showPriceForDate(calendarPrices, returnDate)
                        }
                        .onFailure { e ->
                            Timber.d("Error getting initial calendar prices $e ${e.localizedMessage}")
                        }
                } else if (departureDate != null) {
                    // With only a departure, the year of one-way prices is fetched and the price
                    // is read at the departure day; with no departure nothing is requested.
                    val queries = buildYearQueries(origin, destination)
                    val requestBody = buildRequestBody(queries)
                    calendarPricesUseCase.getCalendarPrices(requestBody)
                        .onSuccess { dto ->
                            showPriceForDate(dto.prices, departureDate)
                        }
                        .onFailure { e ->
                            Timber.d("Error getting initial calendar prices $e ${e.localizedMessage}")
                        }
                }
            }
        }
    }



    /**
     * Builds one one-way query, with ordinal 0, for departures from today through 365 days ahead
     * in the selected currency. The currency code may be null when none is chosen.
     */
    private fun buildYearQueries(
        origin: String,
        destination: String
    ): List<String> {
        val startDate = CalendarDate.today
        val yearQueries = mutableListOf<String>()
        yearQueries.add(
            buildOneWayPricesQuery(
                ordinal = 0,
                origin = origin,
                destination = destination,
                departDateMin = startDate.date.toIsoDateString(),
                departDateMax = startDate.plusDay(365).date.toIsoDateString(),
                currency = commonPrefs.getSelectedCurrency()?.code
            )
        )
        return yearQueries
    }

    /**
     * Builds one round-trip query, with ordinal 0, for the given departure day, with return days
     * from that same day through 29 days later.
     */
    private fun buildDepartureQueries(
        departureDate: CalendarDate,
        origin: String,
        destination: String
    ): MutableList<String> {
        val departureQueries = mutableListOf<String>()
        departureQueries.add(
            buildRoundTripCalendarQuery(
                ordinal = 0,
                origin = origin,
                destination = destination,
                departDate = departureDate.date.toIsoDateString(),
                returnDateMin = departureDate.date.toIsoDateString(),
                returnDateMax = departureDate.plusDay(29).date.toIsoDateString(),
                currency = commonPrefs.getSelectedCurrency()?.code
            )
        )
        return departureQueries
    }

    /**
     * Joins the queries into one string and wraps it as the "query" field of a JSON object, the
     * form both service calls receive.
     */
    private fun buildRequestBody(queries: List<String>): String {
        val query = joinQueries(queries)
        return JSONObject()
            .put("query", query)
            .toString()
    }

    /**
     * Builds calendar items from a copy of the prices without the entries on the chosen days, then
     * sends the items as a wish.
     */
    private fun showCalendarItems(
        calendarPrices: List<CalendarPriceDTO>,
        departureDate: CalendarDate?,
        returnDate: CalendarDate?
    ) {
        // The copy leaves the caller's list untouched. When a date is null, any entry without a
        // departure time also matches and is removed, since null equals null.
        val colorizedPrices = calendarPrices.toMutableList().apply {
            removeAll { matchesDates(departureDate, returnDate, it) }
        }

        val calendarPriceItems = calendarPriceItemBuilder.buildCalendarItems(
            prices = colorizedPrices
        )
        intentions.trySend(
            Wish.PriceItemsLoaded(
                calendarPriceItems = calendarPriceItems
            )
        )
    }

    /**
     * True when the entry's departure time falls on either chosen day; both checks read
     * departureAt.
     */
    private fun matchesDates(
        departureDate: CalendarDate?,
        returnDate: CalendarDate?,
        price: CalendarPriceDTO
    ): Boolean {
        val isMatchingDeparture = price.departureAt?.let { CalendarDate(it) } == departureDate
        val isMatchingReturn = price.departureAt?.let { CalendarDate(it) } == returnDate
        return isMatchingDeparture || isMatchingReturn
    }

    /**
     * Finds the first entry on the given day and emits its formatted price followed by the
     * currency sign, or an empty string when no entry matches.
     */
    private fun showPriceForDate(
        priceList: List<CalendarPriceDTO>,
        date: CalendarDate?
    ) {
        val price = priceList.firstOrNull {
            // Both sides go through the same CalendarDate constructor so the day is compared in
            // one form. A null date matches only entries that have no departure time.
            it.departureAt?.let { CalendarDate(it) } == date?.date?.let { CalendarDate(it) }
        }?.value
        if (price != null) {
            val priceValue =
                PriceFormatter.formatPrice(price) + " " + commonPrefs.getSelectedCurrency()?.sign
            intentions.trySend(
                Wish.PriceShown(
                    price = priceValue
                )
            )
        } else {
            // The empty string clears a price left over from an earlier selection.
            intentions.trySend(
                Wish.PriceShown(
                    price = ""
                )
            )
        }

    }

    /**
     * Screen state: the chosen dates, raw prices from the latest calendar request, the items built
     * from them, and the formatted price text.
     */
    data class State(
        val selectedDates: SelectedDates.FlightDates = SelectedDates.FlightDates(),
        val calendarPrices: List<CalendarPriceDTO> = emptyList(),
        val calendarPriceItems: List<CalendarPriceItem> = emptyList(),
        val price: String = ""
    )

    /**
     * Inputs to reduce(), coming both from the screen and from this class's own asynchronous price
     * work.
     */
    sealed interface Wish {
        class FlightDatesChanged(
            val selectedDates: SelectedDates.FlightDates
        ) : Wish

        class PricesLoaded(
            val calendarPrices: List<CalendarPriceDTO>
        ) : Wish

        class PriceItemsLoaded(
            val calendarPriceItems: List<CalendarPriceItem>
        ) : Wish

        /**
         * Sent by the screen with the route endpoints and the calendar's current selection, which
         * may be null.
         */
        class DatesSelected(
            val from: LocationInfo?,
            val to: LocationInfo?,
            val selectedDates: List<CalendarDate>?
        ) : Wish

        /**
         * Carries the already formatted price text, or an empty string.
         */
        class PriceShown(
            val price: String
        ) : Wish

        /**
         * Asks to hand the stored dates back through a ShowDates side effect.
         */
        object Confirm : Wish
    }

    /**
     * One-off events sent through the side-effect channel rather than kept in state.
     */
    sealed interface SideEffect {
        class ShowDates(
            val selectedDates: SelectedDates.FlightDates
        ) : SideEffect
    }
}
