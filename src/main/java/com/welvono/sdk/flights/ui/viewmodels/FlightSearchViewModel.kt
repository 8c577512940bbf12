/*
 * Runs a flight search screen as a wish-driven state machine: `reduce` handles each `Wish` by
 * returning a copied `State`, and background coroutines report back by sending further wishes
 * rather than writing state directly. A `StartSearch` wish asks the affiliate service for a search
 * id and a results host. Ticket results are fetched only when an `ApplySavedFilter` wish arrives,
 * and polling repeats every three seconds until a response reports `isOver`. Each response is
 * turned into list items, and the poll can also pick out a ticket a link asked for. `init` merges
 * the favorites and price-display streams into state, while an alarm based on the results lifetime
 * and a preferences flow mark results as outdated.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat
import androidx.lifecycle.viewModelScope
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.builders.SearchAffiliateRequestBuilder
import com.welvono.sdk.flights.ui.builders.FlightBuilderF
import com.welvono.sdk.flights.ui.utils.AlarmBroadcastReceiver
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.DatetimeDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.flights.ui.viewmodels.CurrencyProvider.applyCurrency
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import app.items.ErrorItem
import app.items.ZeroDataItem
import favorites2.FavoriteFlightsRepository
import app.flights.search.buildFilters
import errors.ApiException
import app.flights.items.FlightTicketItem
import app.flights.items.SearchResultsLastItem
import app.flights.items.StraightFlightCheapestItem
import app.flights.items.StraightFlightItem
import app.flights.items.StraightFlightsShowAllItem
import app.flights.items.StraightFlightsTitleItem
import app.flights.items.TicketCardSkeletonItem
import flights.api.SearchAffiliateService
import flights.api.TicketSearchService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import javax.inject.Inject

/**
 * The constructor takes no search input. Everything about the current route comes later through
 * `StartSearch`, so the state starts with an empty `TicketsInfo`.
 */
internal class FlightSearchViewModel @Inject constructor(
    private val context: Context,
    private val analytics: AnalyticsTracker,
    private val commonPrefs: CommonPreferences,
    private val searchAffiliateRequestBuilder: SearchAffiliateRequestBuilder,
    private val searchAffiliateUseCase: SearchAffiliateService,
    private val searchResultsUseCase: TicketSearchService,
    private val favoritesManager: FavoriteFlightsRepository,
    private val searchResultItemBuilder: FlightBuilderF,
    private val flightsPreferences: FlightsPreferences,
) : BaseViewModel<FlightSearchViewModel.Wish, FlightSearchViewModel.State, FlightSearchViewModel.SideEffect>() {

    /**
     * Becomes true on the first `StartSearch` and is never reset, so any later `StartSearch` with
     * `force = false` is ignored.
     */
    private var searchStarted = false

    /**
     * Holds the single collector of `updateSearchResultsState`. `observePreferences` cancels and
     * replaces it, so repeated searches never stack collectors.
     */
    private var searchJob: Job? = null

    /**
     * Holds the current polling coroutine. Each `loadSearchResults` call cancels the previous one,
     * so a new filter stops an older poll chain from delivering stale results.
     */
    private var pollJob: Job? = null

    override val _state: MutableStateFlow<State> = MutableStateFlow(State(ticketsInfo = TicketsInfo()))

    init {
        // Emits whenever `ticketsInfo` changes or the favorites list changes. Only the list is
        // kept, and membership is then checked against the current `ticketsInfo`, which relies on
        // `TicketsInfo` equality.
        combine(state.distinctUntilChangedBy { it.ticketsInfo }, favoritesManager.observeFavorites()) { _, favorites -> favorites }
            .map { favorites -> favorites.contains(state.value.ticketsInfo) }
            .onEach { favorite ->
                sendWish(Wish.SetFavorite(favorite))
            }
            .launchIn(viewModelScope)

        // Each new price-display setting rebuilds the current items with the matching per-person
        // flag. `isOver` is taken from the last response, or false if there is none; with false,
        // `SetResults` sets `loading` to true and keeps the current list when the rebuilt list is
        // empty.
        commonPrefs.getDisplayPriceFlow()
            .map { displayPrice -> applyPriceDisplay(displayPrice) }
            .onEach { results ->
                intentions.trySend(Wish.SetResults(results, state.value.searchResult?.isOver ?: false))
                // Nothing in this class sets the flag back to false; only a
                // `SetPriceDisplayChanged(false)` wish does.
                intentions.trySend(Wish.SetPriceDisplayChanged(true))
            }
            .launchIn(viewModelScope)

        // Starts the timeout timer as soon as the view model exists, before any search is
        // requested.
        sendWish(Wish.Load)
    }

    override fun reduce(wish: Wish): State = with(state.value) {
        when (wish) {
            is Wish.Load -> {
                viewModelScope.launch {
                    // The timer is unconditional: `SearchTimedOut` is emitted five seconds after
                    // `Load`, whether or not a search has finished, and state is left unchanged.
                    delay(LONG_DELAY_MS)
                    sideEffectChannel.trySend(SideEffect.SearchTimedOut)
                }
                return this
            }
            is Wish.StartSearch -> {
                // `force` defaults to true, so only an explicit non-forced request can be skipped.
                if (wish.force || !searchStarted) {
                    searchStarted = true
                    flightsPreferences.updateSearchResults = false
                    // Clears the outdated flag and pushes the outdated time to `Long.MAX_VALUE`
                    // until `scheduleAlarm` stores the real trigger time from the new response.
                    flightsPreferences.resultsOutdatedTriggerTime = Long.MAX_VALUE
                    observePreferences()
                    handleSearch(wish.ticketsInfo, wish.fromInfo)
                    // Five skeleton cards stand in for results while the affiliate request and the
                    // first poll run.
                    val items = MutableList(5) { TicketCardSkeletonItem() }
                    // Re-arms `needToUpdateInitialPricePerPerson` and `updateCache` so that the
                    // next poll records the initial price and the filter boundaries again for this
                    // route.
                    return copy(
                        ticketsInfo = wish.ticketsInfo,
                        loading = true,
                        items = items,
                        needToUpdateInitialPricePerPerson = true,
                        wasScrolled = false,
                        updateCache = true,
                        resultsOutdated = false,
                    )
                }
                return this
            }
            is Wish.ShowLoadingItem -> {
                val items = state.value.items.toMutableList()
                // A zero-data screen gets no trailing item.
                if (items.first() is ZeroDataItem) return this
                // Removing before adding keeps exactly one trailing item. This matters because a
                // finished search with tickets sends `ShowLoadingItem` twice: once from
                // `handleDirectFlights` and once right after it.
                items.removeAll { it.isLoadingItem() }
                items.add(SearchResultsLastItem())
                return copy(items = items)
            }
            is Wish.ShowError -> {
                // Zeroing `lastUpdateTimestamp` makes the next results request start from the
                // beginning instead of from the failed poll's marker.
                return copy(
                    loading = false,
                    items = listOf(ErrorItem(wish.exc, context.getColorFromAttr(R.attr.ta_surfaceSecondary))),
                    lastUpdateTimestamp = 0L,
                )
            }
            is Wish.SetLastUpdate -> {
                return copy(lastUpdateTimestamp = wish.lastUpdateTimestamp)
            }
            is Wish.SetFilterBoundaries -> {
                return copy(filterBoundaries = wish.filterBoundaries)
            }
            is Wish.SetInitialPrice -> {
                return copy(
                    initialPricePerPerson = wish.pricePerPerson,
                    needToUpdateInitialPricePerPerson = false,
                )
            }
            is Wish.SetResults -> {
                // With a non-empty list, that list is used. With an empty list and a finished
                // search, a zero-data item is shown. With an empty list and a search still
                // running, the current items (for example the skeletons) are kept.
                val items = wish.items.takeIf { it.isNotEmpty() }
                    ?: if (wish.isOver) listOf(ZeroDataItem(R.drawable.ta_img_zero_data_flight, R.string.ta_search_results_zero_data_title, R.string.ta_search_results_zero_data_subtitle))
                    else state.value.items


                // `loading` follows the search status, so it stays true until a response with
                // `isOver` arrives.
                return copy(
                    loading = !wish.isOver,
                    items = items,
                )
            }
            is Wish.ToggleFavorite -> {
                // Passes the current flag so the helper knows whether to add or remove.
                // `isFavorite` itself changes later, when the favorites observer in `init` emits.
                toggleFavorite(ticketsInfo, isFavorite)
                return this
            }
            is Wish.SetFavorite -> {
                return copy(isFavorite = wish.favorite)
            }
            is Wish.SetSearchUrls -> {
                return copy(resultsUrl = wish.resultsUrl, url = wish.url, searchId = wish.searchId)
            }
            is Wish.SetSearchResult -> {
                return copy(searchResult = wish.searchResult)
            }
            is Wish.SetCities -> {
                return copy(cities = wish.cities)
            }
            is Wish.ToggleStraightFlights -> {
                // Only the flag flips here; the visible block changes when an `AddStraightFlights`
                // wish rebuilds it with the new limit.
                return copy(showingAllStraightFlightsItems = !showingAllStraightFlightsItems)
            }
            is Wish.RequestFilters -> {
                sideEffectChannel.trySend(SideEffect.OpenFilters)
                return this
            }
            is Wish.ResetState -> {
                // Sent once a search finishes, so later filtered searches keep the boundaries
                // cached from the first completed search after `StartSearch`.
                return copy(updateCache = false)
            }
            is Wish.SetSearchedTicketShowing -> {
                return copy(searchedTicketShowing = wish.show)
            }
            is Wish.SetFiltersShowing -> {
                return copy(filtersShowing = wish.filtersShowing)
            }
            is Wish.SetWasScrolled -> {
                return copy(wasScrolled = wish.wasScrolled)
            }
            is Wish.SetTicketShowing -> {
                return copy(ticketShowing = wish.ticketShowing)
            }
            is Wish.SetPriceDisplayChanged -> {
                return copy(priceDisplayChanged = wish.priceDisplayChanged)
            }
            is Wish.ApplySavedFilter -> {
                // Uses the `url` and `searchId` stored by `SetSearchUrls`, so results can only
                // load for a search whose affiliate request has succeeded.
                val sortId = wish.savedFilter.selectedSort.sortId
                // Saved filters are resolved against the current dates and the cached filter
                // boundaries. The boundaries are null before any response has arrived.
                val filters = wish.savedFilter.buildFilters(ticketsInfo.dates, filterBoundaries)
                // The search counts as by airport when either end is an airport. For example, an
                // airport origin to a city destination still sets it.
                val isAirport = ticketsInfo.from?.type == Type.AIRPORT || ticketsInfo.to?.type == Type.AIRPORT
                loadSearchResults(url, searchId, sortId, filters, isAirport, ticketsInfo)
                val items = MutableList(5) { TicketCardSkeletonItem() }
                return copy(loading = true, items = items, wasScrolled = false)
            }
            is Wish.SelectTicket -> {
                // Only the first match opens the ticket. The flag is set either way, so later
                // polls cannot reopen it until a `SetSearchedTicketShowing(false)` wish clears it.
                if (!searchedTicketShowing) {
                    sideEffectChannel.trySend(SideEffect.OpenTicket(wish.ticket))
                }
                return copy(searchedTicketShowing = true)
            }
            is Wish.SetStraightFlights -> {
                return copy(straightFlightsItems = wish.items)
            }
            is Wish.SetResultsOutdated -> {
                return copy(resultsOutdated = wish.resultsOutdated)
            }

            is Wish.AddStraightFlights -> {
                // Any existing straight-flight block is removed before the limited block is
                // inserted at the top. Running this wish again therefore replaces the block rather
                // than duplicating it.
                val items = state.value.items.toMutableList()
                items.removeAll { it.isStraightFlightBlockItem() }
                items.addAll(0, searchResultItemBuilder.limitItems(straightFlightsItems, showingAllStraightFlightsItems))
                return copy(items = items)
            }
        }
    }

    /**
     * `favorite` is the current state: true removes the search, false adds it. Adding logs the
     * route, with an empty string for a missing IATA code and the dates in their `toString` form.
     */
    private fun toggleFavorite(ticketsInfo: TicketsInfo, favorite: Boolean) {
        if (favorite) {
            analytics.trackEvent(AnalyticsEvent.DeleteFavoriteFlightSearch)
            favoritesManager.removeFavorite(ticketsInfo)
        } else {
            analytics.trackEvent(
                AnalyticsEvent.SaveFlightsSearch(
                    savedOrigin = ticketsInfo.from?.iata ?: "",
                    savedDestination = ticketsInfo.to?.iata ?: "",
                    savedLeaveDate = ticketsInfo.dates.departDate.toString(),
                    savedReturnDate = ticketsInfo.dates.returnDate.toString(),
                )
            )
            favoritesManager.addFavorite(ticketsInfo)
        }
    }

    /**
     * The request is built synchronously. A `fromInfo` search leaves the stored last-searched
     * dates untouched.
     */
    private fun handleSearch(ticketsInfo: TicketsInfo, fromInfo: Boolean) {
        val request = searchAffiliateRequestBuilder.buildRequest(ticketsInfo)
        if (!fromInfo) flightsPreferences.lastSearchedFlightDates = ticketsInfo.dates
        viewModelScope.launch {
            searchAffiliateUseCase.searchAffiliate(request)
                .onSuccess { data ->
                    applyCurrency(commonPrefs.getSelectedCurrency())
                    // A city code is preferred over the IATA code, and both codes are expected
                    // among the keys of the response's cities.
                    val arriveCode = ticketsInfo.to?.cityCode ?: ticketsInfo.to?.iata
                    val departCode = ticketsInfo.from?.cityCode ?: ticketsInfo.from?.iata
                    val arriveCity = data.places.cities.entries.first { it.key == arriveCode }.value
                    val departCity = data.places.cities.entries.first { it.key == departCode }.value

                    // Cities are stored in departure-then-arrival order.
                    intentions.trySend(Wish.SetCities(listOf(departCity, arriveCity)))
                    // The first argument becomes `State.url`: the results host prefixed with the
                    // https scheme and suffixed with the results path. The bare host is kept in
                    // `resultsUrl`.
                    intentions.trySend(Wish.SetSearchUrls("https://" + data.resultsUrl + "/search/wl/results", data.resultsUrl, data.searchId))

                    // The outdated alarm fires once the results lifetime from the response has
                    // passed. `SearchCompleted` follows three seconds later.
                    scheduleAlarm(data.resultsTtlMs)
                    delay(SHORT_DELAY_MS)
                    sideEffectChannel.trySend(SideEffect.SearchCompleted)
                }
                .onFailure { exc ->
                    applyCurrency(commonPrefs.getSelectedCurrency())
                    sendWish(Wish.ShowError(exc))
                }
        }
    }

    private fun loadSearchResults(
        url: String,
        searchId: String,
        sortId: String,
        filters: FiltersRequestDTO,
        isAirport: Boolean,
        ticketsInfo: TicketsInfo,
    ) {
        // Cancelling first means only the newest filter's poll chain keeps running.
        pollJob?.cancel()
        pollJob = viewModelScope.launch(Dispatchers.IO) {
            // Signatures are sent only for a ticket opened from a link; a missing signature is
            // sent as an empty string.
            val signatures = if (ticketsInfo.fromLink) listOf(ticketsInfo.signature ?: "") else null
            searchResultsUseCase.searchTickets(
                url,
                searchId,
                pricePerPerson = commonPrefs.getSelectedFlightDisplayPrice() == FlightPriceDisplay.SINGLE.id,
                order = sortId,
                dto = SearchResultsRequestDTO(filters, state.value.lastUpdateTimestamp, signatures),
                searchByAirport = isAirport,
            )
                .onSuccess { data ->
                    if (data == null) {
                        // A missing body is shown as an error, and polling stops.
                        sendWish(Wish.ShowError(Throwable()))
                        return@onSuccess
                    } else if (data.flightLegs.isEmpty() && data.tickets.isNotEmpty()) {
                        // Tickets without any flight legs are treated the same way as a missing
                        // body.
                        sendWish(Wish.ShowError(Throwable()))
                        return@onSuccess
                    }

                    intentions.trySend(Wish.SetLastUpdate(data.lastUpdateTimestamp))
                    intentions.trySend(Wish.SetSearchResult(data))
                    // The initial price is recorded once per `StartSearch`, because
                    // `SetInitialPrice` clears the flag.
                    if (state.value.needToUpdateInitialPricePerPerson) {
                        intentions.trySend(Wish.SetInitialPrice(commonPrefs.getSelectedFlightDisplayPrice()))
                    }
                    // Boundaries are refreshed on every poll until the search finishes and
                    // `ResetState` clears `updateCache`.
                    if (state.value.updateCache) {
                        intentions.trySend(Wish.SetFilterBoundaries(data.filterBoundaries))
                    }
                    val ticketItems = searchResultItemBuilder.buildSearchItems(data)
                    intentions.trySend(Wish.SetResults(ticketItems, data.isOver))

                    // A finished search clears `updateCache`, logs the ticket count, adds direct
                    // flights when there are tickets, and appends the trailing item. A running
                    // search polls again after three seconds.
                    if (data.isOver) {
                        intentions.trySend(Wish.ResetState)
                        analytics.trackEvent(AnalyticsEvent.SearchFlightsResults(searchId, data.tickets.size))
                        if (data.tickets.isNotEmpty()) handleDirectFlights(data)
                        intentions.trySend(Wish.ShowLoadingItem)
                    } else {
                        // Search still running: poll again
                        delay(SHORT_DELAY_MS)
                        loadSearchResults(url, searchId, sortId, filters, isAirport, ticketsInfo)
                    }
                    // This runs for every response, finished or not, so a link-opened ticket can
                    // be selected as soon as it appears.
                    if (ticketsInfo.fromLink) handleTicketsUpdate(ticketItems, ticketsInfo.signature, data.isOver)
                }
                .onFailure { exc ->
                    // HTTP 304 means nothing new yet: poll again
                    if (exc is ApiException.ErrorResponseException && exc.code == 304) {
                        delay(SHORT_DELAY_MS)
                        loadSearchResults(url, searchId, sortId, filters, isAirport, ticketsInfo)
                    } else {
                        sendWish(Wish.ShowError(exc))
                    }
                }
        }
    }

    /**
     * Schedules a one-shot wake-up alarm at wall-clock now plus `updateInterval`. For example, a
     * lifetime of 600000 ms fires ten minutes from now.
     */
    private fun scheduleAlarm(updateInterval: Long) {
        val intent = Intent(context, AlarmBroadcastReceiver::class.java)
        // The intent and request code 0 are the same on every call, so the cancel below removes
        // any alarm an earlier search set.
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
        alarmManager?.cancel(pendingIntent)
        val triggerTime = System.currentTimeMillis() + updateInterval

        // The trigger time is stored even when no `AlarmManager` is available.
        flightsPreferences.resultsOutdatedTriggerTime = triggerTime
        alarmManager?.set(AlarmManager.RTC_WAKEUP, triggerTime, pendingIntent)
    }

    /**
     * Only true emissions act: they open filters unless a ticket view is showing, and they always
     * mark the results outdated. False emissions are ignored.
     */
    private fun observePreferences() {
        searchJob?.cancel()
        searchJob = flightsPreferences.updateSearchResultsState
            .onEach {
                if (it) {
                    if (!state.value.ticketShowing) intentions.trySend(Wish.RequestFilters)
                    intentions.trySend(Wish.SetResultsOutdated(true))
                }
            }
            .launchIn(viewModelScope)
    }


    /**
     * Counts departure and return schedules across all direct flights, and shows the block only at
     * five or more. For example, two round-trip flights give 4, so no block is shown, while three
     * give 6, so the block is shown.
     */
    private fun handleDirectFlights(response: SearchResultsResponseDTO) {
        val straightFlights = response.directFlights
        val schedules = mutableListOf<DatetimeDTO>()
        straightFlights.forEach {
            if (it.schedule?.departure != null) schedules += it.schedule.departure
            if (it.schedule?.returns != null) schedules += it.schedule.returns
        }
        if (schedules.size >= 5) {

            val items = searchResultItemBuilder.buildDirectFlightItems(straightFlights, response.airlines)
            intentions.trySend(Wish.SetStraightFlights(items))
            intentions.trySend(Wish.AddStraightFlights)
        }
        // Sent whether or not the block was added, so the trailing item is always refreshed.
        intentions.trySend(Wish.ShowLoadingItem)
    }

    /**
     * Rebuilds the current items without refetching. Only the three priced item types get the
     * flag, and the return leg of a ticket may be null.
     */
    private fun applyPriceDisplay(displayPrice: Int): List<Item> {
        return state.value.items.map { item ->
            when (item) {
                is FlightTicketItem -> item.copy(
                    depart = item.depart.copy(showPricePerPerson = displayPrice == FlightPriceDisplay.SINGLE.id),
                    arrive = item.arrive?.copy(showPricePerPerson = displayPrice == FlightPriceDisplay.SINGLE.id)
                )

                is StraightFlightItem -> item.copy(
                    straightFlightsInfo = item.straightFlightsInfo.copy(
                        showPricePerPerson = displayPrice == FlightPriceDisplay.SINGLE.id
                    )
                )

                is StraightFlightCheapestItem -> item.copy(showPricePerPerson = displayPrice == FlightPriceDisplay.SINGLE.id)
                else -> item
            }
        }
    }

    /**
     * Selects the first received ticket whose signature matches. With no match, the error message
     * appears only once the search is over and no ticket has been opened, so earlier polls simply
     * wait.
     */
    private fun handleTicketsUpdate(tickets: List<Item>, signature: String?, isOver: Boolean) {
        val receivedTickets = tickets.filterIsInstance<FlightTicketItem>()
        if (receivedTickets.isNotEmpty()) {
            if (receivedTickets.any { it.signature == signature }) {
                sendWish(Wish.SelectTicket(tickets.filterIsInstance<FlightTicketItem>().first { it.signature == signature }))
                return
            }
        }
        if (!state.value.searchedTicketShowing && isOver) {
            sideEffectChannel.trySend(SideEffect.ErrorMessage(R.string.ta_ticket_error))
        }
    }

    /**
     * Covers all four item types of the straight-flight block, so `AddStraightFlights` can strip
     * the whole block before reinserting it.
     */
    private fun Item.isStraightFlightBlockItem() =
        this is StraightFlightsTitleItem || this is StraightFlightItem || this is StraightFlightsShowAllItem || this is StraightFlightCheapestItem

    private fun Item.isLoadingItem(): Boolean {
        return this is SearchResultsLastItem
    }

    /**
     * Every change to `State` goes through one of these wishes in `reduce`; some wishes only
     * trigger work or side effects and return the state unchanged.
     */
    sealed interface Wish {
        object Load : Wish
        /**
         * `force` defaults to true; `fromInfo` skips saving the searched dates.
         */
        class StartSearch(val ticketsInfo: TicketsInfo, val force: Boolean = true, val fromInfo: Boolean = false) : Wish
        object ShowLoadingItem : Wish
        class ShowError(val exc: Throwable) : Wish
        class SetLastUpdate(val lastUpdateTimestamp: Long) : Wish
        class SetFilterBoundaries(val filterBoundaries: FilterBoundariesDTO) : Wish
        class SetInitialPrice(val pricePerPerson: Int) : Wish
        class SetResults(val items: List<Item>, val isOver: Boolean) : Wish
        class ApplySavedFilter(val savedFilter: SavedFilter) : Wish
        object ToggleFavorite : Wish
        class SetFavorite(val favorite: Boolean) : Wish
        class SetSearchUrls(val url: String, val resultsUrl: String, val searchId: String) : Wish
        class SetSearchResult(val searchResult: SearchResultsResponseDTO) : Wish
        class SetCities(val cities: List<CitiesDTO>) : Wish
        object ToggleStraightFlights : Wish
        object RequestFilters : Wish
        object ResetState : Wish
        class SetSearchedTicketShowing(val show: Boolean) : Wish
        class SetFiltersShowing(val filtersShowing: Boolean) : Wish
        class SetStraightFlights(val items: List<Item>) : Wish
        class SetWasScrolled(val wasScrolled: Boolean) : Wish
        class SetTicketShowing(val ticketShowing: Boolean) : Wish
        class SetPriceDisplayChanged(val priceDisplayChanged: Boolean) : Wish
        class SetResultsOutdated(val resultsOutdated: Boolean) : Wish
        class SelectTicket(val ticket: FlightTicketItem) : Wish
        object AddStraightFlights : Wish
    }

    /**
     * One-shot events for the screen, sent through `sideEffectChannel` instead of being stored in
     * `State`.
     */
    sealed class SideEffect {
        class OpenTicket(val ticket: FlightTicketItem) : SideEffect()
        object SearchTimedOut : SideEffect()
        object OpenFilters : SideEffect()
        object SearchCompleted : SideEffect()
        class ErrorMessage(val title: Int) : SideEffect()
    }

    /**
     * `url` holds the full results address used for polling, and `resultsUrl` holds the bare host.
     * `lastUpdateTimestamp` is the incremental marker sent with each poll. `filterBoundaries`
     * stays null until the first response.
     */
    data class State(
        val ticketsInfo: TicketsInfo,
        val loading: Boolean = false,
        val url: String = "",
        val resultsUrl: String = "",
        val searchId: String = "",
        val items: List<Item> = emptyList(),
        val straightFlightsItems: List<Item> = emptyList(),
        val showingAllStraightFlightsItems: Boolean = false,
        val isFavorite: Boolean = false,
        val lastUpdateTimestamp: Long = 0,
        val searchResult: SearchResultsResponseDTO? = null,
        val filterBoundaries: FilterBoundariesDTO? = null,
        val initialPricePerPerson: Int? = null,
        val needToUpdateInitialPricePerPerson: Boolean = true,
        val cities: List<CitiesDTO>? = null,
        val wasScrolled: Boolean = false,
        val updateCache: Boolean = true,
        val resultsOutdated: Boolean = false,
        val filtersShowing: Boolean = false,
        val ticketShowing: Boolean = false,
        val priceDisplayChanged: Boolean = false,
        val searchedTicketShowing: Boolean = false,
    )

    private companion object {
        /**
         * The short delay separates polls and precedes `SearchCompleted`; the long delay is the
         * timeout started by `Load`.
         */
        const val SHORT_DELAY_MS = 3000L
        const val LONG_DELAY_MS = 5000L
    }

}
