/*
 * Holds one transfer's night-transfer and baggage-recheck flags, visa rules and string tags. Each
 * field is nullable, so a missing flag reads as null rather than false.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class TicketSegmentTransferResponseBody(
    @SerializedName("night_transfer") val nightTransfer: Boolean?,
    @SerializedName("recheck_baggage") val recheckBaggage: Boolean?,
    @SerializedName("visa_rules") val visaRules: VisaRulesResponse?,
    @SerializedName("tags") val tags: List<String>?
)
