/*
 * Carries what Gson reads for a ticket-purchase link: the URL, the method, string parameters and
 * an expiry in Unix seconds held as a Long.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class BuyTicketLinkResponseBody(
    @SerializedName("url")
    val url: String,
    @SerializedName("method")
    val method: String,
    @SerializedName("params")
    val params: Map<String, String>,
    @SerializedName("expire_at_unix_sec")
    val expireAt: Long
)
