/*
 * Gson target for a price difference; its key is camelCase "currencyCode", unlike the snake_case
 * "currency_code" read by PriceResponseBody.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class PriceDiffResponseBody(
    @SerializedName("currencyCode") val currencyCode: String,
    @SerializedName("value") val value: Double,
)
