/*
 * Holds one JSON object read by Gson, whose SerializedName annotations bind each snake_case key to
 * a Kotlin property.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class IsFromConfigResponseBody(
    @SerializedName("available") val available: Boolean,
    @SerializedName("penalty_currency_code") val penaltyCurrencyCode: Boolean?,
    @SerializedName("penalty_value") val penaltyValue: Boolean?
)
