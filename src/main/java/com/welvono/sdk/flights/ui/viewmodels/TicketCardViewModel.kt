/*
 * Drives the detail card for one flight ticket taken from a search result, turning intentions into
 * immutable State snapshots through reduce. Some branches of reduce also start work: ticket
 * lookup, an optional schedule request, or a polling search. That work later posts more intentions
 * back through the intentions channel, so the screen first shows a skeleton and then receives
 * items, price and link in separate steps. TicketSelected must arrive before SetChecked,
 * SelectTicket or SearchFinished, because those read resultUrl, searchId, savedFilter and
 * ticketsInfo back from the state it stored. Two preference flows observed from init can replay
 * the current selection or raise an outdated-results notice.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import com.welvono.sdk.R
import app.flights.search.buildFilters
import app.flights.search.toFilters
import app.items.ErrorItem
import errors.ApiException
import flights.api.TicketScheduleService
import flights.api.TicketSearchService
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder2
import app.flights.items.TicketCardFlightTimeSelectionItem
import app.flights.items.TicketCardHeaderItem
import app.flights.items.TicketCardTransporterItem
import app.flights.items.TicketSkeletonItem
import com.welvono.sdk.flights.utils.FlightPriceDisplay
import com.welvono.sdk.flights.utils.FlightSharingLink
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.FiltersRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketScheduleResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.domain.flights.Type
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.base.sendWish
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import queries.buildSearchQuery
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Built by injection. The locale flow supplies the language code used in schedule queries and
 * serves as the market fallback.
 */
internal class TicketCardViewModel @Inject constructor(
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    private val ticketCardBuilder: TicketItemsBuilder2,
    private val flightsPreferences: FlightsPreferences,
    private val getScheduleTicketsUseCase: TicketScheduleService,
    private val searchResultsUseCase: TicketSearchService,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>,
) : BaseViewModel<TicketCardViewModel.Intention, TicketCardViewModel.State, TicketCardViewModel.SideEffect>() {

    override val _state: MutableStateFlow<State> = MutableStateFlow(State())
    /**
     * Holds the subscription to the search-results update flag; it is assigned once from init.
     */
    private var pollJob: Job? = null
    /**
     * Points at the newest polling coroutine. Each poll round relaunches through
     * fetchSearchResults and overwrites this field, so cancelling it stops only the round that is
     * currently pending.
     */
    private var searchJob: Job? = null

    init {
        // Rebuild the selected ticket whenever the price display setting changes
        commonPrefs.displayPriceFlow.onEach {
            // Replays the stored selection as a fresh TicketSelected, so cards and price are
            // rebuilt under the new price display setting.
            intentions.trySend(
                Intention.TicketSelected(
                    ticketId = state.value.ticketId,
                    cheapest = state.value.cheapest,
                    searchResult = state.value.searchResult,
                    isLuggageChecked = state.value.isLuggageChecked,
                    resultUrl = state.value.resultUrl,
                    searchId = state.value.searchId,
                    signature = state.value.signature,
                    filter = state.value.savedFilter,
                    ticketsInfo = state.value.ticketsInfo,
                ),
            )
        }.launchIn(viewModelScope)

        pollJob?.cancel()
        // A true update flag always marks results as outdated. The notice is raised straight away
        // only when neither the ticket nor the sharing view is open; otherwise ResetOutdated
        // raises it later.
        pollJob = flightsPreferences.updateSearchResultsState.onEach { isUpdated ->
            if (isUpdated) {
                if (!state.value.ticketShowing && !state.value.sharingShowing) {
                    intentions.trySend(Intention.RefreshResults)
                }
                intentions.trySend(Intention.SetResultsOutdated(true))
            }
        }.launchIn(viewModelScope)
    }

    /**
     * Returns the next state from the current one. The TicketSelected, SetChecked, RefreshResults,
     * ResetOutdated, SearchFinished and SelectTicket branches also start side work or emit side
     * effects.
     */
    override fun reduce(wish: Intention): State = with(state.value) {
        when (wish) {
            is Intention.SetItems -> state.value.copy(items = wish.items)
            is Intention.SetItemsForScreenshot -> state.value.copy(itemsForScreenshot = wish.items)
            is Intention.SetPrice -> state.value.copy(
                price = wish.price.let { priceWithCurrency ->
                    val amount = priceWithCurrency.substring(priceWithCurrency.lastIndexOf(" ") + 1)
                    // Splits at the last space: for "EUR 250", amount is "250" and currency is
                    // "EUR", giving "EUR" + nbsp + "250".
                    val currency = priceWithCurrency.substring(0, priceWithCurrency.lastIndexOf(" "))
                    // Non-breaking space keeps the last part on the same line
                    "$currency${Typography.nbsp}$amount"
                },
            )
            is Intention.SetWithBaggage -> state.value.copy(withBaggage = wish.withBaggage)
            is Intention.SetProposalId -> state.value.copy(proposalId = wish.proposalId)
            is Intention.SetAgentName -> state.value.copy(agentName = wish.agentName)
            is Intention.TicketSelected -> state.value.copy(
                items = listOf(TicketSkeletonItem()),
                ticketId = wish.ticketId,
                cheapest = wish.cheapest,
                searchResult = wish.searchResult,
                isLuggageChecked = wish.isLuggageChecked,
                resultsOutdated = (flightsPreferences.updateSearchResults || System.currentTimeMillis() > flightsPreferences.resultsOutdatedTriggerTime),
                resultUrl = wish.resultUrl,
                searchId = wish.searchId,
                signature = wish.signature,
                savedFilter = wish.filter,
                ticketsInfo = wish.ticketsInfo,
            ).also {
                // Runs after the new state is built. The lookup uses the wish values rather than
                // state.value, which has not been replaced yet.
                selectTicket(
                    ticketId = wish.ticketId,
                    cheapest = wish.cheapest,
                    searchResult = wish.searchResult,
                    luggageChecked = wish.isLuggageChecked,
                    resultUrl = wish.resultUrl,
                    searchId = wish.searchId,
                    signature = wish.signature,
                    ticketsInfo = wish.ticketsInfo,
                )
            }
            is Intention.SetChecked -> state.value.copy(isLuggageChecked = wish.isChecked).also {
                // Rebuilds the cards with the new baggage switch value and keeps every other
                // selection field from the current state.
                selectTicket(
                    ticketId = state.value.ticketId,
                    cheapest = state.value.cheapest,
                    searchResult = state.value.searchResult,
                    luggageChecked = wish.isChecked,
                    resultUrl = state.value.resultUrl,
                    searchId = state.value.searchId,
                    signature = state.value.signature,
                    ticketsInfo = state.value.ticketsInfo,
                )
            }
            is Intention.SetResultsOutdated -> state.value.copy(resultsOutdated = wish.resultsOutdated)
            is Intention.RefreshResults -> {
                // Only emits the notice; the state stays unchanged.
                sideEffectChannel.trySend(SideEffect.ShowNotice)
                state.value
            }
            is Intention.SetTicketShowing -> state.value.copy(ticketShowing = wish.ticketShowing)
            is Intention.ResetOutdated -> {
                // Closing the sharing view is the point where a postponed outdated notice is
                // finally shown.
                if (state.value.resultsOutdated) {
                    sideEffectChannel.trySend(SideEffect.ShowNotice)
                }
                state.value.copy(sharingShowing = false)
            }
            is Intention.SetSharingShowing -> state.value.copy(sharingShowing = wish.sharingShowing)
            is Intention.SetLastUpdateTimestamp -> state.value.copy(lastUpdateTimestamp = wish.lastUpdateTimestamp)
            is Intention.SetSearchResult -> state.value.copy(searchResult = wish.searchResult)
            is Intention.SearchFinished -> state.value.also {
                // The polled search is over. Reselects the ticket whose signature was requested,
                // using the accumulated result.
                selectTicketBySignature(state.value.signature, state.value.searchResult)
            }
            is Intention.SelectTicket -> run {
                // Filters include the current result's boundaries and grouped carriers, unlike the
                // schedule query, which builds them without either.
                val filters = state.value.savedFilter.buildFilters(
                    flightDates = state.value.ticketsInfo.dates,
                    filterBoundaries = state.value.searchResult?.filterBoundaries,
                    withGroupedCarriers = true,
                )

                val isAirport = state.value.ticketsInfo.from?.type == Type.AIRPORT
                    || state.value.ticketsInfo.to?.type == Type.AIRPORT

                // Stops the previous polling round before starting a new search for this
                // signature.
                searchJob?.cancel()
                fetchSearchResults(state.value.resultUrl, state.value.searchId, filters, isAirport, wish.signature)
                // Shows a skeleton until SearchFinished leads back to TicketSelected with real
                // items.
                state.value.copy(
                    items = listOf(TicketSkeletonItem()),
                    signature = wish.signature,
                )
            }
            is Intention.SetDirectFlightGroupKey -> state.value.copy(directFlightGroupKey = wish.directFlightGroupKey)
            is Intention.SetSignature -> state.value.copy(signature = wish.signature)
            is Intention.SetGroupCarriers -> state.value.copy(savedFilter = savedFilter.copy(groupedCarriers = wish.groupCarriers.orEmpty()))
            is Intention.ShowError -> state.value.copy(
                items = listOf(
                    ErrorItem(
                        throwable = wish.exc,
                        bgColor = context.getColorFromAttr(R.attr.ta_surfaceSecondary),
                    ),
                ),
                lastUpdateTimestamp = 0,
            )
            is Intention.SetLink -> state.value.copy(link = wish.link)
        }
    }

    /**
     * Resolves the ticket DTO from the search result. For a cheapest ticket with a known result
     * host, it first fetches schedule data; otherwise it publishes the cards straight away.
     */
    private fun selectTicket(
        ticketId: String,
        cheapest: Boolean,
        searchResult: SearchResultsResponseDTO?,
        luggageChecked: Boolean,
        resultUrl: String,
        searchId: String,
        signature: String?,
        ticketsInfo: TicketsInfo?,
    ) {
        // Without a signature, stores the group key of the direct flight whose cheapest ticket
        // matches, or an empty string when none matches.
        if (signature == null) intentions.trySend(
            Intention.SetDirectFlightGroupKey(
                searchResult?.directFlights?.firstOrNull { it.cheapestTicket.id == ticketId }?.groupKey ?: "",
            ),
        )
        // Cheapest tickets without a signature are looked up among direct flights; all others are
        // looked up in the general tickets list by id.
        val ticket = if (cheapest && signature == null) {
            searchResult?.directFlights?.firstOrNull { it.cheapestTicket.id == ticketId }?.cheapestTicket
        } else {
            searchResult?.tickets?.firstOrNull { it.id == ticketId }
        }
        if (cheapest && resultUrl.isNotEmpty()) {
            viewModelScope.launch {

                // Derives the schedule endpoint from the search result host.
                val url = buildTicketsApiUrl(resultUrl)
                val query = buildTicketQuery(
                    ticketId = ticketId,
                    searchId = searchId,
                    gate = signature,
                    ticketSignature = ticket?.signature,
                    searchResult = searchResult,
                    airportMilesFlightEnabled = ticketsInfo?.from?.type == Type.AIRPORT || ticketsInfo?.to?.type == Type.AIRPORT,
                )

                // On success, stores the grouped carriers from the schedule and then builds cards
                // with the schedule attached. Any failure replaces the items with an error card.
                getScheduleTicketsUseCase.getTicketSchedule(url, query).onSuccess { result ->
                    intentions.trySend(Intention.SetGroupCarriers(result.data.search?.ticket?.groupCarriers))
                    publishTicketCards(ticket, result, searchResult, luggageChecked, ticketsInfo)
                }.onFailure {
                    sendWish(Intention.ShowError(Throwable()))
                }
            }
            return
        } else {
            // Non-cheapest tickets, or an empty result host, skip the schedule request.
            publishTicketCards(ticket, null, searchResult, luggageChecked, ticketsInfo)
        }
    }

    /**
     * Builds the visible and screenshot item lists. It exits silently when the ticket, the search
     * result or its agents are null.
     */
    private fun publishTicketCards(
        ticket: TicketsDTO?,
        scheduleTickets: TicketScheduleResponseDTO?,
        searchResult: SearchResultsResponseDTO?,
        isLuggageChecked: Boolean,
        ticketsInfo: TicketsInfo?,
    ) {
        if (ticket != null && searchResult != null) {
            ticketCardBuilder.buildTicketItems(
                ticket = ticket,
                scheduleTickets = scheduleTickets,
                agents = searchResult.agents ?: return,
                baggageSwitchChecked = isLuggageChecked,
                flightLegs = searchResult.flightLegs,
                places = searchResult.places,
                airlines = searchResult.airlines,
                forScreenshot = false,
                ticketsInfo = ticketsInfo,
            ).let { items ->
                val headerItem = items.find { it is TicketCardHeaderItem } as TicketCardHeaderItem
                // Price, proposal, agent and baggage flag all come from the header item that the
                // builder produced.
                val price = headerItem.price
                val proposalId = headerItem.proposalId
                val agentName = headerItem.agent.name
                val withBaggage = headerItem.withBaggage
                // Screenshot copies mark the header and transporter items for screenshot rendering
                // and drop the flight time selection item.
                val screenshotItems = items.map {
                    when (it) {
                        is TicketCardHeaderItem -> it.copy(forScreenShot = true)
                        is TicketCardTransporterItem -> it.copy(forScreenShot = true)
                        else -> it
                    }
                }.toMutableList()
                screenshotItems.removeAll { it is TicketCardFlightTimeSelectionItem }
                // A share link is built only when ticket info is present.
                ticketsInfo?.let { shareTicketLink(it, ticket.signature) }
                // Header values are posted before the item lists, each as its own reduce step.
                intentions.trySend(Intention.SetPrice(price))
                intentions.trySend(Intention.SetWithBaggage(withBaggage))
                intentions.trySend(Intention.SetProposalId(proposalId))
                intentions.trySend(Intention.SetAgentName(agentName))
                intentions.trySend(Intention.SetItems(items))
                intentions.trySend(Intention.SetItemsForScreenshot(screenshotItems))
            }
        }
    }

    private fun shareTicketLink(ticketsInfo: TicketsInfo, signature: String?) {
        // A null signature is passed through to the link builder as is.
        val link = FlightSharingLink.buildLink(ticketsInfo, signature)
        sendWish(Intention.SetLink(link))
    }

    /**
     * Requests search results once, then reschedules itself after POLLING_DELAY_MS until the
     * response reports isOver. Errors other than 304 end the loop with an error card.
     */
    private fun fetchSearchResults(
        resultUrl: String,
        searchId: String,
        filters: FiltersRequestDTO,
        airportMilesFlightEnabled: Boolean,
        signature: String?,
    ) {
        // Appends a fixed results path to the host given in resultUrl.
        val url = "https://$resultUrl/search/wl/results"

        searchJob = viewModelScope.launch(Dispatchers.IO) {
            // Per-person pricing is requested only when the SINGLE display option is selected. The
            // request sends the last stored update timestamp and names the signature, if any, as a
            // required ticket.
            val result = searchResultsUseCase.searchTickets(
                url = url,
                searchId = searchId,
                pricePerPerson = commonPrefs.selectedFlightDisplayPrice == FlightPriceDisplay.SINGLE.id,
                order = state.value.savedFilter.selectedSort.sortId,
                dto = SearchResultsRequestDTO(
                    filters = filters,
                    lastUpdateTimestamp = state.value.lastUpdateTimestamp,
                    requiredTickets = listOfNotNull(signature),
                ),
                searchByAirport = airportMilesFlightEnabled,
            )

            if (result.isSuccess) {
                // A success carrying no value is treated as an error.
                val resultDto = result.getOrNull() ?: return@launch sendWish(Intention.ShowError(Throwable()))
                when {
                    // A response with tickets but no flight legs shows an error and stops polling.
                    resultDto.flightLegs.isEmpty() && resultDto.tickets.isNotEmpty() -> {
                        sendWish(Intention.ShowError(Throwable()))
                        return@launch
                    }
                    else -> {
                        // Stores the new timestamp and result before the possible finish, so
                        // SearchFinished reads this result.
                        intentions.trySend(Intention.SetLastUpdateTimestamp(lastUpdateTimestamp = resultDto.lastUpdateTimestamp))
                        intentions.trySend(Intention.SetSearchResult(resultDto))
                        if (resultDto.isOver) {
                            intentions.trySend(Intention.SearchFinished)
                            return@launch
                        }
                    }
                }
                // Polls again after a pause; the next call launches a new coroutine and replaces
                // searchJob.
                delay(POLLING_DELAY_MS)
                fetchSearchResults(resultUrl, searchId, filters, airportMilesFlightEnabled, signature)
            } else {
                result.exceptionOrNull()?.let { e ->
                    if (e is ApiException.ErrorResponseException) {
                        // A 304 response means no new data yet: the loop waits and retries with
                        // the same arguments. Any other code shows its exception.
                        when (e.code) {
                            // No new results yet: poll again after a delay
                            304 -> {
                                delay(POLLING_DELAY_MS)
                                fetchSearchResults(resultUrl, searchId, filters, airportMilesFlightEnabled, signature)
                            }
                            else -> sendWish(Intention.ShowError(e))
                        }
                    } else {
                        sendWish(Intention.ShowError(e))
                    }
                }
            }
        }
    }

    /**
     * Looks up the ticket whose signature matches and replays it as TicketSelected, reusing the
     * stored cheapest flag, filter and ticket info. A null searchResult does nothing.
     */
    private fun selectTicketBySignature(signature: String?, searchResult: SearchResultsResponseDTO?) {
        searchResult?.also { result ->
            with(state.value) {
                val item = result.tickets.first { it.signature == signature }
                intentions.trySend(
                    Intention.TicketSelected(
                        ticketId = item.id,
                        cheapest = cheapest,
                        searchResult = searchResult,
                        isLuggageChecked = isLuggageChecked,
                        resultUrl = resultUrl,
                        searchId = searchId,
                        signature = item.signature,
                        filter = savedFilter,
                        ticketsInfo = ticketsInfo,
                    ),
                )
            }
        }
    }

    private fun buildTicketsApiUrl(
        resultUrl: String,
    ): String {
        // Takes the host segment between the first dot and the fixed domain suffix, and inserts it
        // into the schedule endpoint host.
        val token = resultUrl.substring(
            resultUrl.indexOf(".") + 1,
            resultUrl.indexOf(".travelpayouts.com"),
        )
        return "https://tickets-api.$token.aviasales.ru/blet/wl/query"
    }

    /**
     * Builds the JSON body for the schedule request: a single "query" field holding the search
     * query string.
     */
    private fun buildTicketQuery(
        ticketId: String,
        searchId: String,
        gate: String?,
        ticketSignature: String?,
        searchResult: SearchResultsResponseDTO?,
        airportMilesFlightEnabled: Boolean,
    ): String {

        // Grouped carriers and filter boundaries are left out here, unlike the polling search.
        val savedFilters = state.value.savedFilter.buildFilters(
            flightDates = state.value.ticketsInfo.dates,
            filterBoundaries = null,
            withGroupedCarriers = false,
        ).toFilters().toString()

        val localeCode = locale.value
        // The market is the selected country code, falling back to the locale code.
        val market = commonPrefs.selectedCountry?.code ?: locale.value
        // The explicit gate signature wins over the ticket's own signature; an empty string is
        // used when neither exists.
        val ticketGate = gate ?: ticketSignature ?: ""
        // The group key of a direct flight matching this ticket wins over the key stored in state.
        val directGate = searchResult?.directFlights
            ?.firstOrNull { it.cheapestTicket.id == ticketId }?.groupKey ?: state.value.directFlightGroupKey
        val query = buildSearchQuery(
            searchId = searchId,
            locale = localeCode,
            market = market,
            filters = savedFilters,
            signature = ticketGate,
            directFlightGroupKey = directGate,
            searchByAirport = airportMilesFlightEnabled,
        )
        return JSONObject().put("query", query).toString()
    }

    /**
     * Every input that reduce accepts, from the UI or posted internally by the view model itself.
     */
    sealed class Intention {
        /**
         * Carries a full selection. Reduce stores it all and rebuilds the cards from it.
         */
        class TicketSelected(
            val ticketId: String,
            val cheapest: Boolean,
            val searchResult: SearchResultsResponseDTO?,
            val isLuggageChecked: Boolean,
            val resultUrl: String,
            val searchId: String,
            val signature: String?,
            val filter: SavedFilter,
            val ticketsInfo: TicketsInfo,
        ) : Intention()

        class SetChecked(val isChecked: Boolean) : Intention()
        class SetItems(val items: List<Item>) : Intention()
        class SetItemsForScreenshot(val items: List<Item>) : Intention()
        class SetPrice(val price: String) : Intention()
        class SetWithBaggage(val withBaggage: Boolean) : Intention()
        class SetProposalId(val proposalId: String) : Intention()
        class SetAgentName(val agentName: String) : Intention()
        class SetResultsOutdated(val resultsOutdated: Boolean) : Intention()
        object RefreshResults : Intention()
        object ResetOutdated : Intention()
        class SetTicketShowing(val ticketShowing: Boolean) : Intention()
        class SetSharingShowing(val sharingShowing: Boolean) : Intention()
        class SetLastUpdateTimestamp(val lastUpdateTimestamp: Long) : Intention()
        class SetSearchResult(val searchResult: SearchResultsResponseDTO) : Intention()
        class SetSignature(val signature: String?) : Intention()
        object SearchFinished : Intention()
        /**
         * Starts a fresh polling search that requires the given signature.
         */
        class SelectTicket(val signature: String?) : Intention()
        class SetDirectFlightGroupKey(val directFlightGroupKey: String) : Intention()
        class SetGroupCarriers(val groupCarriers: List<String>?) : Intention()
        class ShowError(val exc: Throwable) : Intention()
        class SetLink(val link: String?): Intention()
    }

    /**
     * A single immutable snapshot of the card screen. It also keeps the search context (result
     * host, search id, filter, signature) that later intentions reuse.
     */
    data class State(
        val items: List<Item> = emptyList(),
        val itemsForScreenshot: List<Item> = emptyList(),
        val price: String = "",
        val withBaggage: Boolean = false,
        val ticketId: String = "",
        val cheapest: Boolean = false,
        val searchResult: SearchResultsResponseDTO? = null,
        val isLuggageChecked: Boolean = false,
        val resultsOutdated: Boolean = false,
        val proposalId: String = "",
        val agentName: String = "",
        val ticketShowing: Boolean = false,
        val sharingShowing: Boolean = false,
        val resultUrl: String = "",
        val searchId: String = "",
        val signature: String? = null,
        val link: String? = null,
        val rvState: Parcelable? = null,
        val lastUpdateTimestamp: Long = 0,
        val savedFilter: SavedFilter = SavedFilter(),
        val ticketsInfo: TicketsInfo = TicketsInfo(),
        val directFlightGroupKey: String = "",
    )

    sealed class SideEffect {
        /**
         * Asks the UI to show the outdated-results notice.
         */
        object ShowNotice : SideEffect()
    }

    companion object {
        /**
         * Pause between polling rounds, whether a round ended with more data pending or with a
         * 304.
         */
        private const val POLLING_DELAY_MS = 3000L
    }
}
