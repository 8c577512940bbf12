/*
 * Wraps the JSON reply's data object for Gson to parse; visible only within this module.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class GetTicketScheduleResponse(
    @SerializedName("data") val data: TicketScheduleDataResponseBody
) {
    override fun toString(): String =
        "GetTicketScheduleResponseBody(data=$data)"
}
