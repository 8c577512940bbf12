/*
 * Gathers the filter-boundaries payload that Gson fills from one JSON object, nesting the airport,
 * baggage, price and transfer-duration types from this package. Every property is nullable, so any
 * key missing from the JSON leaves null and readers must check before use. Being internal, it is
 * built and read only inside this module.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * Keyed maps hold per-key values: strings for agents, airlines and alliances, Doubles for transfer
 * counts and transfer airports, and nested arrival and departure maps for airports.
 */
internal data class FilterBoundariesResponse(
    @SerializedName("agents")
    val agents: Map<String, String>?,
    @SerializedName("airlines")
    val airlines: Map<String, String>?,
    @SerializedName("alliances")
    val alliances: Map<String, String>?,
    @SerializedName("airports")
    val airports: Map<String, FilterBoundariesAirportsResponse>?,
    @SerializedName("baggage")
    val baggage: FilterBoundariesBaggageResponse?,
    @SerializedName("price")
    val price: FilterBoundariesPriceResponse?,
    @SerializedName("departure_arrival_time")
    val departureArrivalTime: Map<String, DepartureArrivalTimeResponseBody>?,
    @SerializedName("transfers_count")
    val transfersCount: Map<String, Double>?,
    @SerializedName("transfers_duration")
    val transfersDuration: TransferDurationResponse?,
    @SerializedName("transfers_airports")
    val transfersAirports: Map<String, Double>?,
    @SerializedName("has_transfers_with_airport_change")
    val hasTransfersWithAirportChange: Boolean?,
    @SerializedName("has_night_transfers")
    val hasNightTransfers: Boolean?
) {
    override fun toString(): String =
        "FilterBoundariesResponseBody(agents=$agents, airlines=$airlines, alliances=$alliances, airports=$airports" +
            ", baggage=$baggage, price=$price, departureArrivalTime=$departureArrivalTime, transfersCount=$transfersCount" +
            ", transfersDuration=$transfersDuration, transfersAirports=$transfersAirports, hasTransfersWithAirportChange=$hasTransfersWithAirportChange" +
            ", hasNightTransfers=$hasNightTransfers)"
}
