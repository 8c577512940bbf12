/*
 * Holds one origin string read by Gson; a missing key leaves it null despite its non-null type.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class FlightLegsResponse(
    @SerializedName("origin") val origin: String
) {
    override fun toString(): String =
        "FlightLegsResponseBody(origin=$origin)"
}
