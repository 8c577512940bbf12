/*
 * Runs an airport search by reading the current language from a shared state flow and passing it
 * to the places autocomplete API with the search terms, place types and optional limit. A
 * successful response is mapped to a list of airport DTOs inside a Result.
 */
package com.welvono.sdk.flights.usecases.impl

import api.PlacesAutocompleteApi
import com.welvono.sdk.flights.services.response.toAirportDTOList
import com.welvono.sdk.internal.di.LanguageFlowQualifier
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import flights.api.AirportSearchService
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow

internal class AirportSearchUseCaseImpl @Inject constructor(
    private val searchAirportsService: PlacesAutocompleteApi,
    @LanguageFlowQualifier
    private val locale: MutableStateFlow<String>
    ) : AirportSearchService {

    override suspend fun searchAirports(terms: String, types: List<String>, max: Int?): Result<List<AirportDTO>> {
        // The language is read once per call, so if it changes while a request is in flight, only
        // the next search uses the new value.
        val locale = locale.value
        val rawResult = searchAirportsService.searchPlaces(terms, locale, types, max)
        return rawResult.mapResponse({ data, _ -> data.toAirportDTOList() })
    }

}
