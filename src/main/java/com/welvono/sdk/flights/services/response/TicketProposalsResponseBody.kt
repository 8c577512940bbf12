/*
 * Holds one ticket proposal that Gson reads from JSON, with its prices, agent, flight terms,
 * transfer terms and minimum fare.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * price, pricePerPerson and unifiedPrice share one type. flightTerms maps a string key to one
 * flight's terms, and transferTerms is a list of lists. Both stay null when absent, so callers
 * must check.
 */
internal data class TicketProposalsResponseBody(
        @SerializedName("id")
        val id: String?,
        @SerializedName("price")
        val price: PriceResponseBody?,
        @SerializedName("price_per_person")
        val pricePerPerson: PriceResponseBody?,
        @SerializedName("agent_id")
        val agentId: Int?,
        @SerializedName("flight_terms")
        val flightTerms: Map<String, TicketProposalsFlightTermResponseBody>?,
        @SerializedName("transfer_terms")
        val transferTerms: List<List<TransferTermsResponse>>?,
        @SerializedName("unified_price")
        val unifiedPrice: PriceResponseBody?,
        @SerializedName("from_main_airline")
        val fromMainAirline: Boolean?,
        @SerializedName("minimum_fare")
        val minimumFare: MinimumFareResponseBody?
)
