/*
 * Gson model for one segment: a departure time string, parsed later by toSegmentsDTO, plus its
 * flight legs.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class SegmentsResponseBody(
    @SerializedName("departure_at" ) val departureAt: String,
    @SerializedName("flight_legs"  ) val flightLegs : List<FlightLegsResponse>
)
