/*
 * Holds a badge's metadata as Gson reads it: a nullable type, a string-keyed name map and a nested
 * colors object.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class BadgesMetaResponseBody(
    @SerializedName("type")
    val type: String?,
    @SerializedName("name")
    val name: Map<String, String>,
    @SerializedName("colors")
    val colors: ColorsResponseBody
)
