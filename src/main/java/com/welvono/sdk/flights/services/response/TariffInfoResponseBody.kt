/*
 * Gson model of an availability flag with an optional penalty price, which may be null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TariffInfoResponseBody(
    @SerializedName("available" ) val available: Boolean,
    @SerializedName("penalty"   ) val penalty  : PriceResponseBody?
)
