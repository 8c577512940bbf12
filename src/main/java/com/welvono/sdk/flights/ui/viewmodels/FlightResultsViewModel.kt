/*
 * Turns one chosen ticket from a search result into display items and tracks whether the results
 * are outdated. A SearchTicket wish reaches reduce, which calls publishResults before returning
 * the copied state. publishResults builds the items and sends them back through intentions as
 * ItemsLoaded. As a result, items land in state in a later reduction, not in the SearchTicket
 * result. Separately, the init block watches a preference flow and pushes Acknowledge and
 * ResultsOutdated wishes whenever it later turns true.
 */
package com.welvono.sdk.flights.ui.viewmodels

import androidx.lifecycle.viewModelScope
import app.flights.items.SellerItem
import app.flights.items.areSellersValid
import com.welvono.sdk.flights.ui.builders.TicketItemBuilder
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.Agent
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FlightResultsViewModel @Inject constructor(
    private val commonPrefs: CommonPreferences,
    private val flightsPreferences: FlightsPreferences,
    private val sellerItemsBuilder: TicketItemBuilder,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>,
) : BaseViewModel<FlightResultsViewModel.Wish, FlightResultsViewModel.State, FlightResultsViewModel.SideEffect>() {

    /**
     * Inputs handled by reduce; ItemsLoaded is also produced internally by publishResults.
     */
    sealed class Wish {
        class SearchTicket(
            val ticketId: String,
            val cheapest: Boolean,
            val searchResult: SearchResultsResponseDTO?,
            val onlyBaggage: Boolean,
            val initial: Boolean = true
        ) : Wish()

        class ResultsOutdated(val resultsOutdated: Boolean) : Wish()
        class ItemsLoaded(
            val items: List<Item>,
            val baggageAvailable: Boolean
        ) : Wish()

        object Acknowledge : Wish()
    }

    data class State(
        val ticketId: String = "",
        val cheapest: Boolean = false,
        val searchResult: SearchResultsResponseDTO? = null,
        val items: List<Item> = emptyList(),
        val resultsOutdated: Boolean = false,
        val baggageFilterAvailable: Boolean = false,
    )

    sealed class SideEffect {
        object Idle : SideEffect()
    }

    override val _state = MutableStateFlow(State())

    init {
        flightsPreferences.updateSearchResultsState
            .drop(1)
            .onEach {
                if (it) {
                    // Acknowledge is queued before ResultsOutdated, so the Idle side effect is
                    // sent before the outdated flag is set.
                    intentions.trySend(Wish.Acknowledge)
                    intentions.trySend(Wish.ResultsOutdated(true))
                }
            }
            .launchIn(viewModelScope)
    }

    private fun publishResults(
        ticketId: String,
        cheapest: Boolean,
        searchResult: SearchResultsResponseDTO?,
        onlyBaggage: Boolean,
        initial: Boolean
    ) {
        // For a cheapest pick the ticket is looked up through directFlights' cheapestTicket,
        // otherwise in the flat tickets list; a null searchResult or an unmatched id yields null.
        val ticket = if (cheapest) {
            searchResult?.directFlights?.firstOrNull { it.cheapestTicket.id == ticketId }?.cheapestTicket
        } else {
            searchResult?.tickets?.find { it.id == ticketId }
        }
        val companies = searchResult?.agents
        // When the ticket or the agents map is missing, no ItemsLoaded is sent and state keeps its
        // previous items.
        if (ticket != null && companies != null) {
            val agents = companies.entries.map {
                Agent(
                    id = it.value.id,
                    name = it.value.label.localizedDefault(
                        commonPrefs.selectedLanguage,
                        locale.value
                    )
                )
            }
            // The ticket needs at least one segment, because first() throws on an empty list. The
            // second leg comes from the last segment only when there are two or more.
            val itemsLeg1 = ticket.segments.first().flights
            val itemsLeg2 = if (ticket.segments.size > 1) ticket.segments.last().flights else emptyList()
            val items = sellerItemsBuilder.buildItems(
                ticket,
                companies,
                itemsLeg1,
                itemsLeg2,
                onlyBaggage
            )
            // Only an initial search recomputes the flag, which is true when areSellersValid
            // reports false for the SellerItem entries; other item types are dropped first. A
            // non-initial search keeps the value already in state.
            val baggageAvailable = if (initial) {
                !items.mapNotNull { it as? SellerItem }.areSellersValid()
            } else {
                state.value.baggageFilterAvailable
            }
            intentions.trySend(
                Wish.ItemsLoaded(
                    items,
                    baggageAvailable
                )
            )
        }
    }

    /**
     * Every branch derives its result from the current state.value.
     */
    override fun reduce(wish: Wish): State = with(state.value) {
        when (wish) {
            is Wish.Acknowledge -> {
                // Acknowledge only emits the Idle side effect and returns the state unchanged.
                sideEffectChannel.trySend(SideEffect.Idle)
                this
            }

            is Wish.ItemsLoaded -> {
                copy(
                    items = wish.items,
                    baggageFilterAvailable = wish.baggageAvailable
                )
            }

            is Wish.ResultsOutdated -> {
                copy(resultsOutdated = wish.resultsOutdated)
            }

            is Wish.SearchTicket -> {
                // publishResults queues ItemsLoaded instead of applying it, so the state returned
                // below still holds the old items.
                publishResults(
                    ticketId = wish.ticketId,
                    cheapest = wish.cheapest,
                    searchResult = wish.searchResult,
                    onlyBaggage = wish.onlyBaggage,
                    initial = wish.initial
                )
                // resultsOutdated is true if the preference flag is set or the clock has passed
                // the trigger time. For example, a trigger of 1000 ms and a current time of 1001
                // ms gives true.
                copy(
                    ticketId = wish.ticketId,
                    cheapest = wish.cheapest,
                    searchResult = wish.searchResult,
                    resultsOutdated = flightsPreferences.updateSearchResults
                        || System.currentTimeMillis() > flightsPreferences.resultsOutdatedTriggerTime
                )
            }
        }
    }
}
