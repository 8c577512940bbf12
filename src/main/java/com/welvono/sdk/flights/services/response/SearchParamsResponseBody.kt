/*
 * Returns the search's passengers, trip class and source kind as Gson parses them, with the last
 * two kept as raw strings.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class SearchParamsResponseBody(
    @SerializedName("passengers")
    val passengers: PassengersResponseBody,
    @SerializedName("trip_class")
    val tripClass: String,
    @SerializedName("source_kind")
    val sourceKind: String
)
