/*
 * Holds nullable lon and lat doubles that Gson reads from JSON.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class Coordinates(
        @SerializedName("lon")
        val lon: Double?,
        @SerializedName("lat")
        val lat: Double?
)
