/*
 * Looks up places matching a typed term on the autocomplete host, limited by locale and place
 * types.
 */
package api

import api.endpoint.BaseUrl
import com.welvono.sdk.flights.services.response.LocationResponseBody
import com.welvono.sdk.internal.network.utils.NetworkResponse
import endpoints.ApiUrls
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * REST API for searching places by name.
 */
internal interface PlacesAutocompleteApi {

    /**
     * Each entry in types becomes a repeated types[] query parameter; a null max leaves that
     * parameter out.
     */
    @BaseUrl(ApiUrls.autocompleteUrl)
    @GET("/places2")
    suspend fun searchPlaces(
        @Query("term") term: String,
        @Query("locale") locale: String,
        @Query("types[]") types: List<String>,
        @Query("max") max: Int?
    ): NetworkResponse<List<LocationResponseBody>>
}
