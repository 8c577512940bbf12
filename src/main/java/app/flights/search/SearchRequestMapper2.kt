/*
 * Copies a results request into SearchRequest, converting filters through toFilters and passing
 * the timestamp and required tickets unchanged.
 */
package app.flights.search

import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO

/**
 * Maps a results request to its wire body.
 */
object SearchRequestMapper2 {
    fun map(dto: SearchResultsRequestDTO): SearchRequest = SearchRequest(
        filters = dto.filters.toFilters(),
        lastUpdateTimestamp = dto.lastUpdateTimestamp,
        requiredTickets = dto.requiredTickets,
    )
}
