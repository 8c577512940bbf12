/*
 * Posts a SearchRequest to a caller-supplied URL to read results for an existing search id,
 * returning a list of result bodies.
 */
package api

import app.flights.search.SearchRequest
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.SearchResultsResponseBody2
import com.welvono.sdk.internal.network.utils.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

internal interface SearchApi {

    /**
     * By default this asks for up to 200 results ordered "best", with search_by_airport on and
     * price_per_person off. Callers can override any of these by name, and passing null for limit,
     * searchByAirport or pricePerPerson drops that query parameter.
     */
    @POST
    suspend fun search(
        @Url url: String,
        @Header("x-application-host") xApplicationHost: String,
        @Header("X-Access-token") xAccessToken: String = TravelSdk.config.apiKey,
        @Header("X-Client-Type") xClientType: String = "tp_api",
        @Header("Client-Device-Info", allowUnsafeNonAsciiValues = true) clientDeviceInfo: String,
        @Header("Referrer") referrer: String,
        @Query("search_id") searchId: String,
        @Query("limit") limit: Int? = 200,
        @Query("order") order: String = "best",
        @Query("search_by_airport") searchByAirport: Boolean? = true,
        @Query("price_per_person") pricePerPerson: Boolean? = false,
        @Body body: SearchRequest
    ): NetworkResponse<List<SearchResultsResponseBody2>>

}
