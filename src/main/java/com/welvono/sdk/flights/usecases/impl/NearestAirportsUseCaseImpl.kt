/*
 * Fetches airports near the user from NearestPlacesApi and converts them into a list of
 * AirportDTO, returned as a Result.
 */
package com.welvono.sdk.flights.usecases.impl

import api.NearestPlacesApi
import com.welvono.sdk.flights.services.response.toAirportDTOList
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import flights.api.AirportsService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class NearestAirportsUseCaseImpl @Inject constructor(
    private val nearestAirportService: NearestPlacesApi,
    @LanguageFlowQualifier private val locale: MutableStateFlow<String>
) : AirportsService {

    override suspend fun getAirports(): Result<List<AirportDTO>> {
        // locale.value is read when the call is made, so each request uses the language current at
        // that moment.
        return mapResponse(nearestAirportService.getNearestPlaces(locale.value)) { response, _ ->
            response.toAirportDTOList()
        }
    }
}
