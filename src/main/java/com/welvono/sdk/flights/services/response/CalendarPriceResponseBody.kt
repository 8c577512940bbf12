/*
 * Gson model for one calendar price. departure_at stays a raw string until toCalendarPriceDTO
 * parses it.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class  CalendarPriceResponseBody(
    @SerializedName("departure_at") val departureAt: String,
    @SerializedName("value") val value: Double,
    @SerializedName("currency") val currency: String
)
