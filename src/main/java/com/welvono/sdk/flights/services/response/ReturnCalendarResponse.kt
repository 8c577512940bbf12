/*
 * Top-level wrapper whose data body ReturnCalendarMapper converts into ReturnCalendarPricesDTO.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class ReturnCalendarResponse(
    @SerializedName("data") val data: ReturnDataResponseBody,
)
