/*
 * Asks the places host for locations near the caller in the given locale and returns them as a
 * list.
 */
package api

import api.endpoint.BaseUrl
import com.welvono.sdk.flights.services.response.LocationResponseBody
import com.welvono.sdk.internal.network.utils.NetworkResponse
import endpoints.ApiUrls
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST API for fetching the nearest places.
 */
internal interface NearestPlacesApi {

    @BaseUrl(ApiUrls.placesUrl)
    @GET("/v2/nearest_places.json")
    suspend fun getNearestPlaces(
        @Query("locale") locale: String
    ): NetworkResponse<List<LocationResponseBody>>
}
