/*
 * Maps one JSON entry with airlines, a cheapest ticket, a schedule, a group key and an exception
 * message. Every field is nullable, so a missing key stays null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class DirectFlightsResponseBody(
    @SerializedName("airlines") val airlines: List<String>?,
    @SerializedName("cheapest_ticket") val cheapestTicket: TicketsResponseBody?,
    @SerializedName("exception_message") val exceptionMessage: String?,
    @SerializedName("group_key") val groupKey: String?,
    @SerializedName("schedule") val schedule: ScheduleResponseBody?
)
