package app.flights.search

import com.google.gson.annotations.SerializedName

/**
 * Body of a results request: the filters to apply, the timestamp of the last chunk received
 * (0 for the first request) and, for a ticket opened from a link, the tickets to return.
 */
class SearchRequest(
    @SerializedName("filters")
    val filters: FlightFilters,
    @SerializedName("last_update_timestamp")
    val lastUpdateTimestamp: Long,
    @SerializedName("required_tickets")
    val requiredTickets: List<String>?,
)
