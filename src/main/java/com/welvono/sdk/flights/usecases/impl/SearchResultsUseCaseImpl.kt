/*
 * Runs one ticket-search request. It maps the request DTO to a body, builds device headers with
 * the stored device ID, logs the body as JSON, and calls the search API with the app package as
 * referrer and the SDK's configured host. From the chunk list in the reply, it takes the chunk
 * whose text id is "results" and converts it to a response DTO. The DTO is marked finished when
 * any response header matches the stop-marker name.
 */
package com.welvono.sdk.flights.usecases.impl

import android.content.Context
import api.SearchApi
import com.google.gson.Gson
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.toSearchResultsResponse
import com.welvono.sdk.internal.core.prefs.common.CommonPreferences
import com.welvono.sdk.internal.domain.flights.SearchResultsRequestDTO
import com.welvono.sdk.internal.domain.flights.SearchResultsResponseDTO
import com.welvono.sdk.internal.network.utils.mapResponse
import com.welvono.sdk.internal.ui.utils.buildDeviceParams
import app.flights.search.SearchRequestMapper2
import flights.api.TicketSearchService
import javax.inject.Inject
import timber.log.Timber

internal class SearchResultsUseCaseImpl @Inject constructor(
    private val gson: Gson,
    private val context: Context,
    private val commonPrefs: CommonPreferences,
    private val service: SearchApi
): TicketSearchService {

    override suspend fun searchTickets(
        url: String,
        searchId: String,
        limit: Int?,
        pricePerPerson: Boolean?,
        order: String,
        dto: SearchResultsRequestDTO,
        searchByAirport: Boolean
    ): Result<SearchResultsResponseDTO?> {

        val requestBody = SearchRequestMapper2
            .map(dto)

        // The device info is that of a search request, with the stored device ID.
        val headers = context.buildDeviceParams(search = true, deviceId = commonPrefs.deviceId)

        // The JSON string is only used for the log line, and the API call gets the mapped object
        // itself.
        val requestBodyJson = gson.toJson(requestBody)
        Timber
            .tag("MD5")
            .w("Request body: $requestBodyJson")
        // The app's package name goes in the Referrer header, as in the other search calls.
        return service.search(
            url = url,
            searchId = searchId,
            referrer = context.packageName,
            clientDeviceInfo = headers,
            xApplicationHost = TravelSdk.config.clientDeviceHost,
            limit = limit,
            order = order,
            searchByAirport = searchByAirport,
            pricePerPerson = pricePerPerson,
            body = requestBody,
        ).mapResponse({ data, headers ->
            if (data.isEmpty()) {
                // With no chunks there is nothing to convert, so the value is null instead of a
                // response DTO.
                null
            } else {
                // If the list is not empty but no chunk has the results key, first throws
                // NoSuchElementException.
                data.first {
                    it.chunkIdText == RESULTS_KEY
                }.toSearchResultsResponse(
                    // The search is complete once the server sends the stop marker header
                    isOver = headers.any { header ->
                        header.first.equals(STOP_MARKER_KEY, ignoreCase = true)
                    }
                )
            }
        })
    }

    companion object {
        private const val RESULTS_KEY = "results"
        /**
         * Header names are compared ignoring case, so "X-Stop-Marker" also matches.
         */
        private const val STOP_MARKER_KEY = "x-stop-marker"
    }
}
