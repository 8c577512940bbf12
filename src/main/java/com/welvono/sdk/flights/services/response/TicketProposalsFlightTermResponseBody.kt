/*
 * Describes the fare terms of one flight as Gson reads them from JSON. They cover fare code, trip
 * class, seat count, marketing carrier, baggage and handbag allowances, tariff info, a charter
 * flag and merged terms.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * Baggage and handbags share one type. Every field is null when its key is absent.
 */
internal data class TicketProposalsFlightTermResponseBody(
        @SerializedName("fare_code")
        val fareCode: String?,
        @SerializedName("trip_class")
        val tripClass: String?,
        @SerializedName("seats_available")
        val seatsAvailable: Int?,
        @SerializedName("marketing_carrier_designator")
        val marketingCarrierDesignator: MarketingCarrierDesignatorResponseBody?,
        @SerializedName("baggage")
        val baggage: BaggageResponseBody?,
        @SerializedName("handbags")
        val handbags: BaggageResponseBody?,
        @SerializedName("additional_tariff_info")
        val additionalTariffInfo: AdditionalTariffInfoResponseBody?,
        @SerializedName("is_charter")
        val isCharter: Boolean?,
        @SerializedName("merged_terms_info")
        val mergedTermsInfo: MergedTermsInfoResponseBody?
)
