/*
 * Gson-bound shape of a JSON object that gives a carrier, an airline_id and a number as strings.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class MarketingCarrierDesignatorResponseBody(
    @SerializedName("carrier") val carrier: String,
    @SerializedName("airline_id") val airlineId: String,
    @SerializedName("number") val number: String
)
