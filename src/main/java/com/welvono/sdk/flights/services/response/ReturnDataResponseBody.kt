/*
 * Gson wrapper that holds the query0 list of return calendar prices.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ReturnDataResponseBody(
	@SerializedName("query0") val query0: List<ReturnCalendarPriceResponseBody>
)
