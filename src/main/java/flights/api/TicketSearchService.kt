package flights.api

import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO

internal interface TicketSearchService {

    /**
     * Only limit has a default, the API's 200; pricePerPerson is nullable but must still be passed, as must order
     * and searchByAirport.
     */
    suspend fun searchTickets(
        url: String,
        searchId: String,
        limit: Int? = 200,
        pricePerPerson: Boolean?,
        order: String,
        dto: SearchResultsRequestDTO,
        searchByAirport: Boolean,
    ): Result<SearchResultsResponseDTO?>
}
