/*
 * Gson target for chart data, holding the price entries under the query0 key.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ReturnChartDataResponseBody(
    @SerializedName("query0") val query0: List<ReturnChartPriceResponseBody>,
)
