/*
 * Drives a flight search form by keeping origin, destination, dates and passengers in a State flow
 * and turning each incoming Wish into a new State in reduce. One-shot UI actions, such as opening
 * the calendar, place picker or passenger picker, showing the summary or showing an error, are
 * sent as SideEffects instead of being stored in State. At construction it queues Initialize,
 * which restores the last searched cities and dates from preferences and falls back to a
 * GeoIP-based nearest airport when no departure was saved. A sharing link is parsed and checked,
 * its airports are looked up, and it is then replayed as a series of Set wishes that ends in
 * Search. City changes are written to preferences as they happen, and past dates are dropped on
 * every SetDates.
 */
package com.welvono.sdk.flights.ui.viewmodels

import androidx.lifecycle.viewModelScope
import calendar.isComplete
import calendar.isStartOnly
import com.welvono.sdk.R
import com.welvono.sdk.flights.data.entity.FlightsPlaceType
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.PassengersInfo
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.utils.DateUtils
import com.welvono.sdk.internal.utils.runCatchingSuspend
import flight.proposal.toLocationInfo
import flights.api.AirportSearchService
import flights.api.GeoIpService
import java.time.LocalDate
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class FlightsSearchViewModel @Inject constructor(
    private val flightsPrefs: FlightsPreferences,
    private val geoIPUseCase: GeoIpService,
    private val searchAirportsUseCase: AirportSearchService
) : BaseViewModel<FlightsSearchViewModel.Wish, FlightsSearchViewModel.State, FlightsSearchViewModel.SideEffect>() {

    /**
     * Starts with an empty TicketsInfo and loading false, so cities and dates appear only once the
     * restore wishes are reduced.
     */
    override val _state: MutableStateFlow<State> = MutableStateFlow(State(TicketsInfo()))

    init {
        // Queues Initialize instead of calling the restore methods directly, so restoring runs
        // through reduce like any other wish.
        intentions.trySend(Wish.Initialize)
    }

    // Uses the first airport found for the user's GeoIP location as the departure city.
    private fun loadNearestAirport() {
        viewModelScope.launch {
            runCatchingSuspend {
                // getOrNull turns either lookup's failure into null, and runCatchingSuspend wraps
                // thrown errors; neither case sets a departure or sends an error side effect.
                geoIPUseCase.getGeoIP().getOrNull()?.let { searchAirportsUseCase.searchAirports(it.iata).getOrNull() }
            }.onSuccess {
                // This goes through SetDepartureCity, so the guessed airport is also saved as the
                // last searched departure. A departure set while the lookup ran (a link, the user)
                // is kept.
                it?.firstOrNull()?.takeIf { state.value.ticketsInfo.from == null }
                    ?.let { airport -> intentions.trySend(Wish.SetDepartureCity(airport.toLocationInfo())) }
            }
        }
    }

    /**
     * Each failed check ends in ShowErrorMessage and a successful lookup ends in Search, and both
     * clear the loading flag that ApplyLink set.
     */
    private fun handleLink(link: String) {
        val parser = FlightSharingLink(link)
        // A link whose return comes before its departure, for example depart 20 Jun and return 15
        // Jun, shows the date error and applies nothing else.
        if (parser.returnDate != null && parser.returnDate < parser.departDate) {
            sendWish(Wish.ShowErrorMessage(R.string.ta_date_error_title, R.string.ta_date_error_description))
            return
        } else {
            // Dates are applied before the passenger and airport checks, so a link that fails
            // later still changes the dates; the SetDates reducer also drops any past dates.
            sendWish(Wish.SetDates(SelectedDates.FlightDates(parser.departDate, parser.returnDate)))
        }

        val passengers = parser.parsePassengers()
        if (passengers == null) {
            sendWish(Wish.ShowErrorMessage(R.string.ta_link_error_title, R.string.ta_link_error_description))
            return
        }

        viewModelScope.launch {
            // The two airport lookups run one after the other in this coroutine, and both must
            // resolve before any city is set.
            val origin = parser.findOriginAirport(searchAirportsUseCase)
            val destination = parser.findDestinationAirport(searchAirportsUseCase)
            if (origin != null && destination != null) {
                sendWish(Wish.SetDepartureCity(origin.toLocationInfo()))
                sendWish(Wish.SetArrivalCity(destination.toLocationInfo()))
                sendWish(Wish.SetPassengers(passengers))
                // Sent before Search so the ShowSummary payload carries fromLink true and the
                // ticketId as signature; the Search reducer clears both afterwards.
                sendWish(Wish.ApplySearchSource(true, parser.ticketId))

                sendWish(Wish.Search)
            } else {
                sendWish(Wish.ShowErrorMessage(R.string.ta_iata_error_title, R.string.ta_iata_error_description))
            }
        }
    }

    private fun restoreCities() {
        val departure = flightsPrefs.lastSearchedDeparture
        val arrival = flightsPrefs.lastSearchedArrival
        // Only a missing saved departure triggers the GeoIP lookup; a saved one is replayed
        // through SetDepartureCity, which writes the same value back to preferences.
        if (departure == null) {
            loadNearestAirport()
        } else {
            intentions.trySend(Wish.SetDepartureCity(departure))
        }
        if (arrival != null) {
            intentions.trySend(Wish.SetArrivalCity(arrival))
        }
    }

    private fun restoreDates() {
        val lastSelectedDates = flightsPrefs.lastSearchedFlightDates
        lastSelectedDates?.let {
            intentions.trySend(Wish.SetDates(lastSelectedDates))
        }
    }

    /**
     * Returns the next State; side effects are sent from inside the branches, and wishes that only
     * trigger work return oldState unchanged.
     */
    override fun reduce(wish: Wish): State {
        val oldState = state.value
        return when (wish) {
            is Wish.Initialize -> {
                restoreCities()
                restoreDates()
                oldState
            }
            is Wish.Refresh -> {
                // Refresh re-reads only the saved dates, and the current cities are left as they
                // are.
                restoreDates()
                oldState
            }
            is Wish.SetDepartureCity -> {
                // Every departure that is set gets persisted, including the GeoIP guess and cities
                // taken from links.
                flightsPrefs.lastSearchedDeparture = wish.city
                oldState.copy(ticketsInfo = oldState.ticketsInfo.copy(from = wish.city))
            }

            is Wish.SetArrivalCity -> {
                flightsPrefs.lastSearchedArrival = wish.city
                oldState.copy(ticketsInfo = oldState.ticketsInfo.copy(to = wish.city))
            }

            is Wish.SetPassengers ->
                oldState.copy(ticketsInfo = oldState.ticketsInfo.copy(passengersInfo = wish.passengersInfo))

            is Wish.SetDates -> {
                // Both dates start as null, so a null selectedDates, or one that is neither
                // complete nor start-only, clears the stored dates.
                var fromDate: LocalDate? = null
                var toDate: LocalDate? = null
                wish.selectedDates?.let {
                    when {
                        it.isComplete() -> {
                            // Both dates must be today or later, otherwise both are dropped. With
                            // today as 10 Jun, 9–15 Jun becomes null/null, while 10–15 Jun is kept
                            // because isBefore is false for the same day.
                            if (!it.departDate!!.isBefore(DateUtils.today()) && !it.returnDate!!.isBefore(DateUtils.today())) {
                                fromDate = it.departDate
                                toDate = it.returnDate
                            }
                        }

                        it.isStartOnly() -> {
                            if (!it.departDate!!.isBefore(DateUtils.today())) {
                                fromDate = it.departDate
                            }
                        }

                        else -> {}
                    }
                }
                oldState.copy(
                    ticketsInfo = oldState.ticketsInfo.copy(
                        dates = SelectedDates.FlightDates(
                            departDate = fromDate,
                            returnDate = toDate
                        )
                    )
                )
            }

            is Wish.OpenCalendar -> {
                // fromDate from the wish tells the calendar which end of the range is being
                // picked, and the current ticketsInfo is passed along with it.
                sideEffectChannel.trySend(SideEffect.ShowCalendar(oldState.ticketsInfo, wish.fromDate))
                oldState
            }

            is Wish.SelectPlaceType -> {
                sideEffectChannel.trySend(SideEffect.ShowPlacePicker(wish.flightsPlaceType))
                oldState
            }

            Wish.OpenPassengers -> {
                sideEffectChannel.trySend(SideEffect.ShowPassengers(oldState.ticketsInfo.passengersInfo))
                oldState
            }

            // Both preferences are rewritten, so swapping when only a departure is set stores a
            // null departure and the old departure as the arrival.
            Wish.SwapCities -> {
                val newFrom = oldState.ticketsInfo.to
                val newTo = oldState.ticketsInfo.from
                flightsPrefs.lastSearchedDeparture = newFrom
                flightsPrefs.lastSearchedArrival = newTo
                oldState.copy(
                    ticketsInfo = oldState.ticketsInfo.copy(
                        from = newFrom,
                        to = newTo
                    )
                )
            }

            Wish.Search -> {
                sideEffectChannel.trySend(SideEffect.ShowSummary(oldState.ticketsInfo))
                // The summary gets the ticketsInfo as it was before the reset, and clearing
                // fromLink and signature afterwards makes later searches from this form report
                // fromLink false until another link is applied.
                oldState.copy(loading = false, ticketsInfo = oldState.ticketsInfo.copy(fromLink = false, signature = null))
            }

            is Wish.ApplyLink -> {
                handleLink(wish.link)
                // loading stays true until handleLink's path reaches Search or ShowErrorMessage.
                oldState.copy(loading = true)
            }

            is Wish.ApplySearchSource -> {
                oldState.copy(ticketsInfo = oldState.ticketsInfo.copy(fromLink = wish.fromLink, signature = wish.signature))
            }

            is Wish.ShowErrorMessage -> {
                sideEffectChannel.trySend(SideEffect.ShowError(wish.title, wish.description))
                oldState.copy(loading = false)
            }
        }
    }

    /**
     * Inputs to reduce, sent by the UI or by this class itself while restoring state or applying a
     * link.
     */
    sealed class Wish {
        class OpenCalendar(val fromDate: Boolean = true) : Wish()
        class SelectPlaceType(val flightsPlaceType: FlightsPlaceType) : Wish()
        object OpenPassengers : Wish()
        object Search : Wish()
        object SwapCities : Wish()
        object Initialize : Wish()
        object Refresh : Wish()
        class ShowErrorMessage(val title: Int, val description: Int) : Wish()
        class SetDepartureCity(val city: LocationInfo) : Wish()
        class SetArrivalCity(val city: LocationInfo) : Wish()
        class SetDates(val selectedDates: SelectedDates.FlightDates?) : Wish()
        class SetPassengers(val passengersInfo: PassengersInfo) : Wish()
        class ApplyLink(val link: String) : Wish()
        class ApplySearchSource(val fromLink: Boolean, val signature: String?) : Wish()
    }

    /**
     * loading is true only between ApplyLink and the Search or ShowErrorMessage that ends that
     * link's handling.
     */
    data class State(
        val ticketsInfo: TicketsInfo,
        val loading: Boolean = false
    )

    /**
     * One-shot events sent through sideEffectChannel from reduce; they are not part of State.
     */
    sealed class SideEffect {
        class ShowPlacePicker(val flightsPlaceType: FlightsPlaceType) : SideEffect()
        class ShowCalendar(val ticketsInfo: TicketsInfo, val fromDate: Boolean) : SideEffect()
        class ShowPassengers(val passengersInfo: PassengersInfo) : SideEffect()
        class ShowSummary(val ticketsInfo: TicketsInfo) : SideEffect()
        class ShowError(val title: Int, val description: Int) : SideEffect()
    }
}
