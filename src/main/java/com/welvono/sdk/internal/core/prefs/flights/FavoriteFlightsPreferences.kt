/*
 * Declares a readable, writable list of favorite tickets and a state flow that reports its current
 * value.
 */
package com.welvono.sdk.internal.core.prefs.flights

import com.welvono.sdk.internal.domain.flights.TicketsInfo
import kotlinx.coroutines.flow.StateFlow

interface FavoriteFlightsPreferences {
    var favoriteFlights: List<TicketsInfo>
    val favoriteFlightsFlow: StateFlow<List<TicketsInfo>>
}
