/*
 * Carries a light and a dark string value that Gson reads from JSON.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ColorsResponseBody(
        @SerializedName("light")
        val light: String,
        @SerializedName("dark")
        val dark: String
)
