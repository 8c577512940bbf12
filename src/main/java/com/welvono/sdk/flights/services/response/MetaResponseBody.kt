/*
 * Gson-bound counts of filtered, total and direct tickets; each nullable count can be null rather
 * than zero.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class MetaResponseBody(
    @SerializedName("filtered_tickets_count") val filteredTicketsCount: Int?,
    @SerializedName("total_tickets_count") val totalTicketsCount: Int?,
    @SerializedName("direct_tickets_count") val directTicketsCount: Int?
)
