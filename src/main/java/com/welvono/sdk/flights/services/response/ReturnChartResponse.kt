/*
 * Top-level wrapper around the chart data body, read from the JSON data key.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class ReturnChartResponse(
    @SerializedName("data") val data: ReturnChartDataResponseBody,
)
