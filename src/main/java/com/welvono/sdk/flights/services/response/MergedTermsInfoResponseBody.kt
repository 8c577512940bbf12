/*
 * Gson-bound JSON object with eight optional sections, each parsed into the same
 * TermsInfoResponseBody shape, so seat, return, change, baggage and handbags terms are read alike.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so callers must check each section before reading it, since any
 * section may be null.
 */
internal data class MergedTermsInfoResponseBody(
    @SerializedName("seat_at_registration") val seatAtRegistration: TermsInfoResponseBody?,
    @SerializedName("seat_at_purchase") val seatAtPurchase: TermsInfoResponseBody?,
    @SerializedName("return_before_flight") val returnBeforeFlight: TermsInfoResponseBody?,
    @SerializedName("return_after_flight") val returnAfterFlight: TermsInfoResponseBody?,
    @SerializedName("change_before_flight") val changeBeforeFlight: TermsInfoResponseBody?,
    @SerializedName("change_after_flight") val changeAfterFlight: TermsInfoResponseBody?,
    @SerializedName("baggage") val baggage: TermsInfoResponseBody?,
    @SerializedName("handbags") val handbags: TermsInfoResponseBody?
)
