/*
 * Gson model with six string fields, each read from the JSON key of the same two-letter name; none
 * is declared nullable.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal class AbbreviatedCodesResponse(
    @SerializedName( "vi" ) val vi: String,
    @SerializedName( "tv" ) val tv: String,
    @SerializedName( "su" ) val su: String,
    @SerializedName( "ro" ) val ro: String,
    @SerializedName( "pr" ) val pr: String,
    @SerializedName( "da" ) val da: String
)
