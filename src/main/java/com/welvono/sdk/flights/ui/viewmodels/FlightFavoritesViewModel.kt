/*
 * Keeps the on-screen list of favorite flights in step with the favorites repository and lets the
 * user delete entries. On creation it collects the repository's favorites stream. Each emitted
 * list is turned into display items by the ticket item builder and fed back in as an ItemsLoaded
 * wish, so the state changes only inside reduce. A RemoveFavorite wish logs an analytics event and
 * asks the repository to drop the flight.
 */
package com.welvono.sdk.flights.ui.viewmodels

import androidx.lifecycle.viewModelScope
import com.welvono.sdk.flights.ui.builders.TicketItemsBuilder
import com.welvono.sdk.internal.analytics.AnalyticsEvent
import com.welvono.sdk.internal.analytics.AnalyticsTracker
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import favorites2.FavoriteFlightsRepository
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

internal class FlightFavoritesViewModel @Inject constructor(
    private val analytics: AnalyticsTracker,
    private val favoritesManager: FavoriteFlightsRepository,
    private val favoriteFlightsItemBuilder: TicketItemsBuilder,
) : BaseViewModel<FlightFavoritesViewModel.Wish, FlightFavoritesViewModel.State, FlightFavoritesViewModel.SideEffect>() {

    override val _state = MutableStateFlow(State())

    init {
        favoritesManager.observeFavorites().onEach { newFavorites ->
            prepareAndShowItems(newFavorites)
        
        }.launchIn(viewModelScope)
    }

    private fun prepareAndShowItems(newFavorites: List<TicketsInfo>) {
        val items = favoriteFlightsItemBuilder.buildTicketItems(newFavorites)
        // trySend does not suspend, so it can be called from onEach, and the new items are applied
        // in reduce rather than written to _state here.
        intentions.trySend(Wish.ItemsLoaded(items))
    }

    override fun reduce(wish: Wish): State {
        val currentState = state.value
        return when (wish) {
            is Wish.RemoveFavorite -> currentState.also {
                removeFavorite(wish.flight)
            }

            is Wish.ItemsLoaded -> currentState.copy(items = wish.items)
        }
    }

    private fun removeFavorite(flight: TicketsInfo) {
        analytics.trackEvent(AnalyticsEvent.DeleteFavoriteFlightSearch)
        favoritesManager.removeFavorite(flight)
    }

    sealed class Wish {
        class RemoveFavorite(val flight: TicketsInfo) : Wish()
        class ItemsLoaded(val items: List<Item>) : Wish()
    }

    data class State(val items: List<Item> = emptyList())

    interface SideEffect
}
