/*
 * Pairs a badge's type string with its metadata object, both filled by Gson from the keys shown.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class BadgesResponseBody(
    @SerializedName("type")
    val type: String,
    @SerializedName("meta")
    val meta: BadgesMetaResponseBody
)
