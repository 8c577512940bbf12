/*
 * Holds one city record that Gson reads from JSON. Every field is nullable, so a missing key
 * leaves null rather than failing.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class CitiesResponseBody(
        @SerializedName("code")
        val code: String?,
        @SerializedName("name")
        val name: Map<String, NameResponseBody>?,
        @SerializedName("country")
        val country: String?,
        @SerializedName("timezone")
        val timezone: String?,
        @SerializedName("airports")
        val airports: List<String>?
)
