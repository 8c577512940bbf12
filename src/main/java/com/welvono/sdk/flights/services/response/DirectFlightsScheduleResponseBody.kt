/*
 * Gson fills this from a direct-flights schedule response: a list of departure schedules and an
 * optional list of return schedules.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class DirectFlightsScheduleResponseBody(
    @SerializedName("departures")
    private val departures: List<TicketScheduleResponseBody>,

    @SerializedName("returns")
    private val returns: List<TicketScheduleResponseBody>?
) {

    fun getDepartureItems(): List<TicketScheduleResponseBody> = departures

    /**
     * Declared nullable, unlike departures, so callers must handle a missing returns list.
     */
    fun getReturnItems(): List<TicketScheduleResponseBody>? = returns
}
