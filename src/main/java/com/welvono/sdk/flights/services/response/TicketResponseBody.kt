/*
 * Wraps a ticket reply that Gson reads from JSON: a nullable direct-flights schedule, a signature
 * string and a list of group carriers.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketResponseBody(
        @SerializedName("directFlightsSchedule")
        val directFlightsSchedule: DirectFlightsScheduleResponseBody?,
        @SerializedName("signature")
        val signature: String,
        @SerializedName("groupCarriers")
        val groupCarriers: List<String>?
)
