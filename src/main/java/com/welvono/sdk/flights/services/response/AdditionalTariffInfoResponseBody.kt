/*
 * Holds the optional refund and exchange tariff entries, both before and after the flight, that
 * Gson reads from JSON; an absent key leaves its field null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class AdditionalTariffInfoResponseBody(
    @SerializedName("return_before_flight") val returnBeforeFlight: TariffInfoResponseBody?,
    @SerializedName("return_after_flight") val returnAfterFlight: TariffInfoResponseBody?,
    @SerializedName("change_before_flight") val changeBeforeFlight: TariffInfoResponseBody?,
    @SerializedName("change_after_flight") val changeAfterFlight: TariffInfoResponseBody?,
)
