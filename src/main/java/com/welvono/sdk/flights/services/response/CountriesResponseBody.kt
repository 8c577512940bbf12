/*
 * Holds a country code and a string-keyed name map that Gson reads from JSON.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class CountriesResponseBody(
        @SerializedName("code")
        val code: String?,
        @SerializedName("name")
        val name: Map<String, NameResponseBody>?
)
