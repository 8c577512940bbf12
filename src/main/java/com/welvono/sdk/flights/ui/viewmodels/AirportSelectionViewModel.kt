/*
 * Drives an airport picker by turning each wish into a new State in reduce, sometimes also
 * starting coroutine work that later sends follow-up wishes on intentions. Refreshing defaults or
 * searching first shows skeleton rows. Loaded airports, a zero-data row or an error row then
 * replace them through SetItemsWish or ShowErrorWish. Picking an airport records it in a
 * most-recent list in FlightsPreferences and reports it to the screen as a side effect rather than
 * a state change.
 */
package com.welvono.sdk.flights.ui.viewmodels

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.items.ErrorItem
import app.items.SearchSkeletonItem
import app.items.SpacerItem
import app.items.ZeroDataItem
import com.welvono.sdk.R
import com.welvono.sdk.flights.ui.builders.AirportItemsBuilder
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionSideEffect
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionSideEffect.AirportSelectedEffect
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionSideEffect.ListChangedEffect
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.AirportPickedWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.CacheItemsWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.RefreshDefaultsWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.SearchQueryWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.SetItemsWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.ShowAllWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.AirportSelectionWish.ShowErrorWish
import com.welvono.sdk.flights.ui.viewmodels.AirportSelectionViewModel.State
import com.welvono.sdk.internal.core.prefs.flights.FlightsPreferences
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import com.welvono.sdk.internal.ui.utils.getColorFromAttr
import flights.api.AirportSearchService
import flights.api.AirportsService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

internal class AirportSelectionViewModel @Inject constructor(
    private val context: Context,
    private val flightsPrefs: FlightsPreferences,
    private val airportsItemBuilder: AirportItemsBuilder,
    private val nearestAirportsUseCase: AirportsService,
    private val searchAirportsUseCase: AirportSearchService,
) : BaseViewModel<AirportSelectionWish, State, AirportSelectionSideEffect>() {

    /**
     * Starts with both the shown list and the cached list empty.
     */
    override val _state: MutableStateFlow<State> = MutableStateFlow(State())

    // Skeleton placeholders shown while airports are loading
    private val skeletonItems: List<Item> = mutableListOf<Item>()
        .apply { repeat(10) { add(SearchSkeletonItem()) } }

    /**
     * Departure defaults are nearest airports plus recent departures, fetched in a coroutine; if
     * the fetch fails, getOrNull gives null and an empty list is used, so only recent departures
     * are built. Arrival defaults are built right away from recent arrivals only. Both branches
     * send CacheItemsWish before SetItemsWish, so the list kept in cachedItems is the same one
     * that gets shown.
     */
    private fun loadDefaultAirports(depart: Boolean) {
        if (depart) {
            viewModelScope.launch {
                val nearestAirports = nearestAirportsUseCase.getAirports()
                val departDefaultItems = airportsItemBuilder.buildAirportItems(
                    nearestAirports.getOrNull() ?: listOf(),
                    true,
                    flightsPrefs.lastSearchedDepartAirports
                )

                // cachedItems is changed only by CacheItemsWish, so later search results sent as
                // SetItemsWish leave this copy of the defaults in place.
                intentions.trySend(CacheItemsWish(departDefaultItems))
                intentions.trySend(SetItemsWish(departDefaultItems))
            }
        } else {
            val arriveDefaultItems = airportsItemBuilder.buildAirportItems(
                listOf(),
                false,
                flightsPrefs.lastSearchedArriveAirports
            )
            intentions.trySend(CacheItemsWish(arriveDefaultItems))
            intentions.trySend(SetItemsWish(arriveDefaultItems))
        }
    }

    override fun reduce(wish: AirportSelectionWish): State {
        // Every branch derives from the state as it was before this wish, changing at most one
        // field.
        val value = state.value
        return when (wish) {
            is RefreshDefaultsWish -> {
                loadDefaultAirports(wish.depart)
                // Skeleton rows fill the list until the loaded defaults arrive as a SetItemsWish.
                value.copy(items = skeletonItems)
            }

            is SearchQueryWish -> {
                searchAirports(wish.text)
                // The list shows skeletons for every query, including while the previous query's
                // results are still in place.
                value.copy(items = skeletonItems)
            }

            is CacheItemsWish -> {
                value.copy(cachedItems = wish.items)
            }

            is SetItemsWish -> {
                value.copy(items = wish.items)
            }

            is AirportPickedWish -> {
                rememberAirport(wish.airport, wish.depart)
                // The State is returned unchanged; the pick is reported only as a side effect,
                // after it has been stored.
                sideEffectChannel.trySend(AirportSelectedEffect(wish.airport))
                value
            }

            is ShowErrorWish -> {
                // The error row replaces the whole visible list, while cachedItems keeps the last
                // defaults.
                value.copy(items = listOf(wish.item))
            }

            is ShowAllWish -> {
                // Sends the skeleton rows, not cachedItems, as the changed list, and leaves the
                // State untouched.
                sideEffectChannel.trySend(ListChangedEffect(skeletonItems))
                value
            }
        }
    }

    /**
     * Handles the search result along two separate paths: a value becomes grouped airport rows,
     * and an exception becomes one ErrorItem tinted with the ta_elevationSurface2 theme colour.
     */
    private fun searchAirports(query: String) {
        viewModelScope.launch {
            val airports = searchAirportsUseCase.searchAirports(query)
            airports.getOrNull()?.let {
                val groupedItems = airportsItemBuilder.buildGroupedAirportItems(it)

                // A grouped list made only of one SpacerItem holds no airport rows, so a zero-data
                // item with the default image, title and subtitle is shown instead.
                if (groupedItems.size == 1 && groupedItems.first() is SpacerItem) {
                    intentions.trySend(
                        SetItemsWish(
                            listOf(
                                ZeroDataItem(
                                    image = R.drawable.ta_img_zero_data,
                                    title = R.string.ta_default_zero_data_title,
                                    subtitle = R.string.ta_default_zero_data_subtitle
                                )
                            )
                        )
                    )
                } else {
                    intentions.trySend(SetItemsWish(groupedItems))
                }
            }

            airports.exceptionOrNull()?.let {
                intentions.trySend(
                    ShowErrorWish(
                        ErrorItem(
                            it,
                            context.getColorFromAttr(R.attr.ta_elevationSurface2)
                        )
                    )
                )
            }
        }
    }

    /**
     * Keeps a recent list with the newest entry first, matching entries by both code and type, and
     * trims it only when it already has three entries. With [A, B, C], picking D drops C and gives
     * [D, A, B]. Picking B moves it to the front and gives [B, A, C].
     */
    private fun rememberAirport(airport: AirportDTO, depart: Boolean) {
        val airports =
            (if (depart) flightsPrefs.lastSearchedDepartAirports else flightsPrefs.lastSearchedArriveAirports)
                .toMutableList()
        val existingAirport = airports.find { it.code == airport.code && it.type == airport.type }

        if (existingAirport == null) {
            if (airports.size == 3) airports.removeAt(airports.lastIndex)
        } else airports.remove(existingAirport)
        airports.add(0, airport)

        // The whole list is written back to the preference for the same direction it was read
        // from.
        if (depart) flightsPrefs.lastSearchedDepartAirports = airports
        else flightsPrefs.lastSearchedArriveAirports = airports
    }

    /**
     * items is what the screen lists, and cachedItems holds the last default list built by
     * loadDefaultAirports.
     */
    internal data class State(
        val items: List<Item> = listOf(),
        val cachedItems: List<Item> = listOf(),
    )

    /**
     * RefreshDefaultsWish and SearchQueryWish start loading. CacheItemsWish, SetItemsWish and
     * ShowErrorWish only replace lists. AirportPickedWish and ShowAllWish produce side effects.
     */
    internal sealed class AirportSelectionWish {
        class RefreshDefaultsWish(val depart: Boolean) : AirportSelectionWish()
        class SearchQueryWish(val text: String) : AirportSelectionWish()
        class CacheItemsWish(val items: List<Item>) : AirportSelectionWish()
        class SetItemsWish(val items: List<Item>) : AirportSelectionWish()
        class AirportPickedWish(val airport: AirportDTO, val depart: Boolean) :
            AirportSelectionWish()

        class ShowErrorWish(val item: ErrorItem) : AirportSelectionWish()
        object ShowAllWish : AirportSelectionWish()
    }

    /**
     * One-off events for the screen that are sent on sideEffectChannel instead of being stored in
     * State.
     */
    internal sealed class AirportSelectionSideEffect {
        class AirportSelectedEffect(val airport: AirportDTO) : AirportSelectionSideEffect()
        class ListChangedEffect(val items: List<Item>) : AirportSelectionSideEffect()
    }
}
