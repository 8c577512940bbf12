/*
 * Declares a Retrofit suspend endpoint that starts an affiliate flight search by POSTing an
 * AffiliateSearchRequest and returns the created search wrapped in a NetworkResponse.
 */
package api

import api.endpoint.BaseUrl
import app.flights.search.AffiliateSearchRequest
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.SearchResultsResponseBody
import com.welvono.sdk.internal.network.utils.NetworkResponse
import endpoints.ApiUrls
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * REST API for flight search.
 */
internal interface AffiliateApi {

    /**
     * The access token defaults to the key read from TravelSdk.config when the call is made. The
     * host, device-info and referrer headers have no default, so every caller must pass them.
     */
    @BaseUrl(ApiUrls.apiUrl)
    @POST("/whitelabels/app/flights/v1/search/create")
    suspend fun affiliateStart(
        @Body body: AffiliateSearchRequest,
        @Header("X-Access-token") xAccessToken: String = TravelSdk.config.apiKey,
        @Header("X-Client-Type") xClientType: String = "tp_api",
        @Header("x-application-host") xApplicationHost: String,
        @Header("Client-Device-Info", allowUnsafeNonAsciiValues = true) clientDeviceInfo: String,
        @Header("Referrer") referrer: String,
        ): NetworkResponse<SearchResultsResponseBody>
}
