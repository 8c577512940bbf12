/*
 * Holds the flight search context and the user's filter and sort choices as plain mutable
 * properties that callers read and write directly, with no observation or validation.
 */
package com.welvono.sdk.flights.ui.viewmodels

import androidx.lifecycle.ViewModel
import com.welvono.sdk.flights.utils.SearchResultsSorting
import com.welvono.sdk.internal.domain.flights.CitiesDTO
import com.welvono.sdk.internal.domain.flights.FilterBoundariesDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.domain.flights.TicketsInfo
import javax.inject.Inject

class FlightFiltersViewModel @Inject constructor() : ViewModel() {
    var ticketsInfo: TicketsInfo = TicketsInfo()
    var resultsUrl: String = ""
    var searchId: String = ""
    var filterBoundaries: FilterBoundariesDTO? = null
    var searchResults: SearchResultsResponseDTO? = null
    var cities: List<CitiesDTO>? = null
    var sorting: SearchResultsSorting = SearchResultsSorting.BEST
    var filterState: SavedFilter = SavedFilter()

    fun resetFilterState() {
        // Swaps in a fresh default SavedFilter and leaves the search data and sorting untouched.
        filterState = SavedFilter()
    }
}
