/*
 * Holds a latitude and longitude as nullable Doubles, so Gson leaves either one null when its key
 * is missing.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class SearchResultsCoordinatesResponseBody(
    @SerializedName("lat")
    val lat: Double?,
    @SerializedName("lng")
    val lng: Double?
)
