/*
 * Gson target for one return chart price: departure time as the raw JSON string, amount, and
 * segments that each carry their own departure time.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ReturnChartPriceResponseBody(
    @SerializedName("departure_at") val departureAt: String,
    @SerializedName("value") val value: Double,
    @SerializedName("segments") val segments: List<PriceChartSegmentsResponseBody>,
)
