/*
 * Wraps the optional object found under the JSON key search.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketScheduleDataResponseBody(
    @SerializedName("search") val search: SearchResponseBody?
)
