/*
 * Gson target for adult, child and infant passenger counts; each count is nullable, so an absent
 * key gives null rather than zero.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class PassengersResponseBody(
    @SerializedName("adults") val adults: Int?,
    @SerializedName("children") val children: Int?,
    @SerializedName("infants") val infants: Int?,
)
