/*
 * Gson model for one chunk of flight search results, identified by chunk_id as text and stamped
 * with a Long last-update time. Tickets, flight legs and direct flights arrive as lists. Airlines,
 * agents and alliances arrive as maps keyed by string. Places, search params and filter boundaries
 * are single nested objects.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

/**
 * Only meta is declared nullable in Kotlin, and order is kept as a raw string.
 */
internal data class SearchResultsResponseBody2(
    @SerializedName(
        "chunk_id"
    )
    val chunkIdText: String,
    @SerializedName(
        "last_update_timestamp"
    )
    val lastUpdateTimestamp: Long,
    @SerializedName(
        "tickets"
    )
    val tickets: List<TicketsResponseBody>,
    @SerializedName(
        "flight_legs"
    )
    val flightLegs: List<SearchResultsFlightLegsResponseBody>,
    @SerializedName(
        "airlines"
    )
    val airlines: Map<String, AirlineResponseBody>,
    @SerializedName(
        "places"
    )
    val places: PlacesResponseBody,
    @SerializedName("agents")
    val agents: Map<String, AgentsResponseBody>,
    @SerializedName("alliances") val alliances: Map<String, AlliancesResponseBody>,
    @SerializedName(
        "search_params"
    )
    val searchParams: SearchParamsResponseBody,
    @SerializedName("filter_boundaries") val filterBoundaries: FilterBoundariesResponse,
    @SerializedName(
        "meta"
    )
    val meta: MetaResponseBody?,
    @SerializedName(
        "order"
    )
    val order: String,
    @SerializedName("direct_flights_v2")
    val directFlightsV2: List<DirectFlightsResponseBody>
)
