/*
 * Holds one snapshot of the chosen sort order and filter values for flight search results as an
 * immutable value. Each filter starts unset, as an empty list or null, and the sort starts at
 * BEST, so an instance built with no arguments counts as default.
 */
package com.welvono.sdk.flights.ui.viewmodels

import com.welvono.sdk.flights.utils.BaggageOptions
import com.welvono.sdk.flights.utils.SearchResultsSorting

/**
 * As a data class, a changed filter is made with copy(), and two snapshots are equal only when
 * every field matches, groupedCarriers included. Null on the Boolean, numeric and List<Float>
 * fields means the filter is unset, which is not the same as false or an empty list: isDefault
 * tests these with == null, so toDeparture = emptyList() already makes isDefault false. The to and
 * back prefixes keep matching airport, time and duration fields in two separate groups.
 */
data class SavedFilter(
    val selectedSort: SearchResultsSorting = SearchResultsSorting.BEST,
    val selectedAgents: List<String> = emptyList(),
    val selectedAirlines: List<String> = emptyList(),
    val groupedCarriers: List<String> = emptyList(),
    val selectedAlliances: List<String> = emptyList(),
    val transfersWithoutAirportChange: Boolean? = null,
    val withoutNightTransfers: Boolean? = null,
    val withMaxOneLayover: Boolean? = null,
    val baggage: BaggageOptions? = null,
    val transferCount: Int? = null,
    val transferDuration: Float? = null,
    val transferAirports: List<String> = emptyList(),
    val toAirportsDeparture: List<String> = emptyList(),
    val toAirportsArrival: List<String> = emptyList(),
    val toDeparture: List<Float>? = null,
    val toArrival: List<Float>? = null,
    val toFlightDuration: Float? = null,
    val backAirportsDeparture: List<String> = emptyList(),
    val backAirportsArrival: List<String> = emptyList(),
    val backDeparture: List<Float>? = null,
    val backArrival: List<Float>? = null,
    val backFlightDuration: Float? = null,
    val minPrice: Double? = null,
) {

    // True when sort and filters are at their defaults; groupedCarriers is not checked.
    val isDefault: Boolean
        get() = this.selectedSort == SearchResultsSorting.BEST &&
                this.selectedAgents.isEmpty() &&
                this.selectedAirlines.isEmpty() &&
                this.selectedAlliances.isEmpty() &&
                this.transfersWithoutAirportChange == null &&
                this.withoutNightTransfers == null &&
                this.withMaxOneLayover == null &&
                this.baggage == null &&
                this.transferCount == null &&
                this.transferDuration == null &&
                this.transferAirports.isEmpty() &&
                this.toAirportsDeparture.isEmpty() &&
                this.toAirportsArrival.isEmpty() &&
                this.toDeparture == null &&
                this.toArrival == null &&
                this.toFlightDuration == null &&
                this.backAirportsDeparture.isEmpty() &&
                this.backAirportsArrival.isEmpty() &&
                this.backDeparture == null &&
                this.backArrival == null &&
                this.backFlightDuration == null &&
                this.minPrice == null
}
