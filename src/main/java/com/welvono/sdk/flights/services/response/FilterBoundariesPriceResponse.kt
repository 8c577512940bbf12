/*
 * Holds the min and max Double bounds Gson reads from a JSON object; both are declared non-null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class FilterBoundariesPriceResponse(
    @SerializedName("min") val min: Double,
    @SerializedName("max") val max: Double
) {
    override fun toString(): String =
        "FilterBoundariesPriceResponseBody(min=$min, max=$max)"
}
