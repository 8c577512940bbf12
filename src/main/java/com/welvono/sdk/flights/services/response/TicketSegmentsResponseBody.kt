/*
 * Pairs a segment's flights, given as a list of integers, with its transfers; either list may be
 * null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketSegmentsResponseBody(
    @SerializedName("flights") val flights: List<Int>?,
    @SerializedName("transfers") val transfers: List<TicketSegmentTransferResponseBody>?,
)
