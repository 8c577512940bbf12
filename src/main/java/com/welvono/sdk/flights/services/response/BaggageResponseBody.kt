/*
 * Describes a baggage allowance parsed by Gson: count is a required Int, while weight, the three
 * sizes, the sum of dimensions and total weight are nullable Ints, so an absent key leaves them
 * null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class BaggageResponseBody(
    @SerializedName("count")
    val count: Int,
    @SerializedName("weight")
    val weight: Int?,
    @SerializedName("height")
    val height: Int?,
    @SerializedName("length")
    val length: Int?,
    @SerializedName("sum_dimension")
    val sumDimension: Int?,
    @SerializedName("total_weight")
    val totalWeight: Int?,
    @SerializedName("width")
    val width: Int?
)
