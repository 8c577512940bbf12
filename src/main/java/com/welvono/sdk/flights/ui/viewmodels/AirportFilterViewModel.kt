/*
 * Backs an airport filter list. Each wish that changes the airport data or the selection rebuilds
 * the whole item list in emitFilterItems and queues it back through intentions as a SetItems wish,
 * rather than putting items into the state it returns. So the items in state trail the selection
 * until that wish is reduced. SelectAll reads codes from those stored items, so it depends on an
 * earlier SetItems having landed. Apply hands the current selection out as a side effect.
 */
package com.welvono.sdk.flights.ui.viewmodels

import app.flights.items.FilterAirportItem
import app.flights.items.FilterSelectAllItem
import com.welvono.sdk.flights.ui.utils.localizedDefault
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.PlacesDTO
import com.welvono.sdk.internal.ui.base.BaseViewModel
import com.welvono.sdk.internal.ui.base.Item
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class AirportFilterViewModel @Inject constructor(
    private val commonPrefs: CommonPreferences,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>
) : BaseViewModel<AirportFilterViewModel.AirportFilterWish, AirportFilterViewModel.AirportFilterState, AirportFilterViewModel.AirportFilterEffect>() {

    interface AirportFilterEffect {
        class SelectedAirportsEffect(val selectedAirports: List<String>) : AirportFilterEffect
    }

    /**
     * Holds the raw airport map and the places lookup so that any later selection change can
     * rebuild every item from the same source.
     */
    data class AirportFilterState(
        val airports: Map<String, Double>? = null,
        val places: PlacesDTO? = null,
        val items: List<Item> = emptyList(),
        val selectedAirports: List<String> = emptyList(),
        val selectedAll: Boolean = false
    )

    sealed class AirportFilterWish {
        class LoadAirports(
            val airports: Map<String, Double>?,
            val places: PlacesDTO?,
            val selectedAirports: List<String>,
            val selectedAll: Boolean
        ) : AirportFilterWish()

        class SetItems(val items: List<Item>) : AirportFilterWish()
        class AddAirport(val airport: String, val to: Boolean, val departure: Boolean) : AirportFilterWish()
        class RemoveAirport(val airport: String, val to: Boolean, val departure: Boolean) : AirportFilterWish()
        object SelectAll : AirportFilterWish()
        object DeselectAll : AirportFilterWish()
        object Apply : AirportFilterWish()
    }

    override val _state = MutableStateFlow(AirportFilterState())

    override fun reduce(wish: AirportFilterWish): AirportFilterState {
        val state = state.value

        return when (wish) {
            is AirportFilterWish.LoadAirports -> {
                // The items are built from the wish's values, not from state, because state has
                // not been updated yet at this point.
                emitFilterItems(wish.airports, wish.places, wish.selectedAirports, wish.selectedAll)

                state.copy(airports = wish.airports, places = wish.places, selectedAirports = wish.selectedAirports)
            }

            is AirportFilterWish.SetItems -> {
                state.copy(items = wish.items)
            }

            is AirportFilterWish.AddAirport -> {
                val selectedAirports = state.selectedAirports.toMutableList()
                selectedAirports.add(wish.airport)

                // Example: with 3 airports and 2 already selected, adding a third gives 3 == 3, so
                // the select-all item is shown checked; with airports null the comparison is
                // false.
                emitFilterItems(
                    airports = state.airports,
                    places = state.places,
                    selectedAirports = selectedAirports,
                    selectedAll = state.airports?.size == selectedAirports.size
                )

                state.copy(selectedAirports = selectedAirports)
            }

            is AirportFilterWish.RemoveAirport -> {
                val selectedAirports = state.selectedAirports.toMutableList()
                // Removes only the first matching code, and leaves the list unchanged if the code
                // is absent.
                selectedAirports.remove(wish.airport)

                emitFilterItems(
                    airports = state.airports,
                    places = state.places,
                    selectedAirports = selectedAirports,
                    selectedAll = state.airports?.size == selectedAirports.size
                )

                state.copy(selectedAirports = selectedAirports)
            }

            is AirportFilterWish.SelectAll -> {
                // Codes come from the airport items currently in state, so before the first
                // SetItems is reduced this selects nothing.
                val selectedAirports = selectedAirportCodes(state.items)

                emitFilterItems(
                    airports = state.airports,
                    places = state.places,
                    selectedAirports = selectedAirports,
                    selectedAll = true
                )

                state.copy(selectedAirports = selectedAirports, selectedAll = true)
            }

            is AirportFilterWish.DeselectAll -> {
                val selectedAirports = emptyList<String>()

                emitFilterItems(
                    airports = state.airports,
                    places = state.places,
                    selectedAirports = selectedAirports,
                    selectedAll = false
                )

                state.copy(selectedAirports = selectedAirports, selectedAll = false)
            }

            is AirportFilterWish.Apply -> {
                // The state is returned unchanged; the selection leaves only through the effect.
                sideEffectChannel.trySend(AirportFilterEffect.SelectedAirportsEffect(state.selectedAirports))
                state
            }
        }
    }

    private fun emitFilterItems(
        airports: Map<String, Double>?,
        places: PlacesDTO?,
        selectedAirports: List<String>,
        selectedAll: Boolean
    ) {
        // A null airport map produces a list holding only the select-all item.
        val list = airports?.entries?.map {
            toAirportItem(it, places, selectedAirports)
        }?.toMutableList<Item>() ?: mutableListOf()

        // Sorting only matters with two or more airport items. The select-all item is added
        // afterwards, so the comparator only sees FilterAirportItem values.
        if (list.size > 1) {
            list.sortWith(AirportNameComparator())
        }

        // The "select all" entry always leads the list
        list.add(0, FilterSelectAllItem(selectedAll))

        intentions.trySend(AirportFilterWish.SetItems(list))
    }

    private fun selectedAirportCodes(items: List<Item>): List<String> {
        return items.filterIsInstance<FilterAirportItem>().map { it.iata }
    }

    private fun toAirportItem(entry: Map.Entry<String, Double>, places: PlacesDTO?, filter: List<String>): FilterAirportItem {
        // Each lookup scans the map's entries linearly for the key. A missing airport, city or
        // country leaves the later names null instead of failing.
        val airport = places?.airports?.entries?.find { it.key == entry.key }
        val code = airport?.key
        val airportName = airport?.value?.name?.localizedDefault(commonPrefs.selectedLanguage, locale.value)
        val cityCode = airport?.value?.cityCode

        val city = places?.cities?.entries?.find { it.key == cityCode }?.value
        val cityName = city?.name?.localizedDefault(commonPrefs.selectedLanguage, locale.value)

        val countryCode = city?.country

        val country = places?.countries?.entries?.find { it.key == countryCode }?.value
        val countryName = country?.name?.localizedDefault(commonPrefs.selectedLanguage, locale.value)

        // A transfer airport belongs to no leg, so both leg flags are false; the item is checked
        // when its code is in the selection.
        return FilterAirportItem(
            iata = entry.key,
            title = "$code $cityName",
            subtitle = "$airportName, $countryName",
            cityTitle = cityName.orEmpty(),
            to = false,
            departure = false,
            checked = filter.contains(entry.key)
        )
    }

    /**
     * Orders by city title, which is never null because toAirportItem passes cityName.orEmpty().
     * It casts both sides, so it must not be given the select-all item.
     */
    class AirportNameComparator : Comparator<Item> {
        override fun compare(lhs: Item, rhs: Item): Int =
            compareValues((lhs as FilterAirportItem).cityTitle, (rhs as FilterAirportItem).cityTitle)
    }
}
