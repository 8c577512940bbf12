/*
 * Declares storage for the most recent flight search: departure and arrival locations, dates and
 * airport lists. It also declares a way to clear them, a Boolean flag observable through a state
 * flow, and a stored trigger time.
 */
package com.welvono.sdk.internal.core.prefs.flights

import com.welvono.sdk.internal.domain.common.calendar.SelectedDates
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.LocationInfo
import kotlinx.coroutines.flow.StateFlow

interface FlightsPreferences {
    var lastSearchedDeparture: LocationInfo?
    var lastSearchedArrival: LocationInfo?
    var lastSearchedFlightDates: SelectedDates.FlightDates?
    var lastSearchedDepartAirports: List<AirportDTO>
    var lastSearchedArriveAirports: List<AirportDTO>

    fun clearLastSearch()

    val updateSearchResultsState: StateFlow<Boolean>
    var updateSearchResults: Boolean
    
    var resultsOutdatedTriggerTime: Long
}
