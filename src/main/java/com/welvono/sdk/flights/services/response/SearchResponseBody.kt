/*
 * Wraps the single ticket object that Gson reads under the ticket key.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class SearchResponseBody(
    @SerializedName("ticket")
    val ticket: TicketResponseBody
)
