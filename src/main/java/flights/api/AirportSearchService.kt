/*
 * Declares a suspending airport search by terms; types defaults to airport, city and country, and
 * max to null.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.AirportDTO

internal interface AirportSearchService {

    suspend fun searchAirports(
        terms: String,
        types: List<String> = listOf("airport", "city", "country"),
        max: Int? = null,
    ): Result<List<AirportDTO>>
}
