/*
 * Converts FlightLegsResponse values to FlightLegsDTO, passing on only origin.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.flights.calendar.FlightLegsDTO

internal fun FlightLegsResponse.toFlightLegsDto(): FlightLegsDTO {
    return FlightLegsDTO(origin)
}

internal fun List<FlightLegsResponse>.toFlightLegsDtoList(): List<FlightLegsDTO> {
    // Keeps order; empty input gives an empty list.
    return map { it.toFlightLegsDto() }
}
