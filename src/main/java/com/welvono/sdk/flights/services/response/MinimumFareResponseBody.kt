/*
 * Gson-bound JSON object that reuses BaggageResponseBody for baggage and handbags and
 * TariffInfoResponseBody for the four return and change conditions.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * The return and change entries here use TariffInfoResponseBody, not the TermsInfoResponseBody
 * used by MergedTermsInfoResponseBody.
 */
internal data class MinimumFareResponseBody(
    @SerializedName("baggage") val baggage: BaggageResponseBody?,
    @SerializedName("handbags") val handbags: BaggageResponseBody?,
    @SerializedName("return_before_flight") val returnBeforeFlight: TariffInfoResponseBody?,
    @SerializedName("return_after_flight") val returnAfterFlight: TariffInfoResponseBody?,
    @SerializedName("change_before_flight") val changeBeforeFlight: TariffInfoResponseBody?,
    @SerializedName("change_after_flight") val changeAfterFlight: TariffInfoResponseBody?,
)
