/*
 * Gson target for a price as currency code plus amount, both nullable, so a missing amount stays
 * null rather than zero.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class PriceResponseBody(
    @SerializedName("currency_code") val currencyCode: String?,
    @SerializedName("value") val value: Double?,
)
