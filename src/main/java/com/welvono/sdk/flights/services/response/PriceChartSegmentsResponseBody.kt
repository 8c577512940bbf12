/*
 * Gson target for one price-chart segment, carrying only its departure time as the raw JSON
 * string.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class PriceChartSegmentsResponseBody(
    @SerializedName("departure_at") val departureAt: String,
)
