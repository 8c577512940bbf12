/*
 * Wraps one nullable is_from_config object that Gson reads from JSON.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TermsInfoResponseBody(
        @SerializedName("is_from_config")
        val isFromConfig : IsFromConfigResponseBody?
)
