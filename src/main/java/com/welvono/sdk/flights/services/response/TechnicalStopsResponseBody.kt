/*
 * Gson model for a technical stop, whose airport code may be null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TechnicalStopsResponseBody(
    @SerializedName("airport_code") val airportCode: String?
)
