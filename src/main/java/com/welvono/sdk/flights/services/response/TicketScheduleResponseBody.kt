/*
 * Describes one schedule entry: its datetime, price difference, signature, and availability and
 * current flags, with every field declared non-null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketScheduleResponseBody(
    @SerializedName("datetime") val datetime: String,
    @SerializedName("priceDiff") val priceDiff: PriceDiffResponseBody,
    @SerializedName("signature") val signature: String,
    @SerializedName("isAvailable") val isAvailable: Boolean,
    @SerializedName("isCurrent") val isCurrent: Boolean
)
