/*
 * Gson target for one return calendar price: amount, currency and segment list, all declared
 * non-null, mapped by toReturnCalendarPrice.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ReturnCalendarPriceResponseBody(
    @SerializedName("value") val value: Double,
    @SerializedName("currency") val currency: String,
    @SerializedName("segments") val segments: List<SegmentsResponseBody>,
)
