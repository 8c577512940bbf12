/*
 * Top-level Gson wrapper whose only field is the "data" body.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class CalendarPricesResponse(
    @SerializedName("data") val data: DataResponseBody
)
