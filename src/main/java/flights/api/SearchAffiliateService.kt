/*
 * Declares one suspending affiliate search that sends a request DTO and wraps the response DTO in
 * a Result.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.SearchAffiliateRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchAffiliateResponseDTO

internal interface SearchAffiliateService {

    suspend fun searchAffiliate(
        dto: SearchAffiliateRequestDTO
    ): Result<SearchAffiliateResponseDTO>
}
