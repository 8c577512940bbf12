/*
 * Declares one suspending call that loads airports as a list in a Result.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.AirportDTO

internal interface AirportsService {

    suspend fun getAirports(): Result<List<AirportDTO>>
}
