/*
 * Sends prebuilt GraphQL query strings to one shared prices endpoint and decodes each answer into
 * a different type: return-chart, return-calendar or calendar prices. The endpoint is the same for
 * all three, so the caller must pick the method whose response type matches the fields its query
 * asks for.
 */
package api

import api.endpoint.BaseUrl
import com.welvono.sdk.config.TravelSdk
import com.welvono.sdk.flights.services.response.CalendarPricesResponse
import com.welvono.sdk.flights.services.response.ReturnCalendarResponse
import com.welvono.sdk.flights.services.response.ReturnChartResponse
import com.welvono.sdk.internal.network.utils.NetworkResponse
import endpoints.ApiUrls
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * REST API for fetching flight price data.
 */
internal interface PricesApi {

    /**
     * All three methods differ only in how the reply is parsed. Each one defaults the access token
     * to the configured API key, read at call time.
     */
    @BaseUrl(ApiUrls.apiUrl)
    @Headers("Content-Type: application/json")
    @POST("/whitelabels/app/flights/v1/prices/graphql/query")
    suspend fun getReturnChartPrices(
        @Body query: String,
        @Header("X-Access-token") token: String = TravelSdk.config.apiKey
    ): NetworkResponse<ReturnChartResponse>

    @BaseUrl(ApiUrls.apiUrl)
    @Headers("Content-Type: application/json")
    @POST("/whitelabels/app/flights/v1/prices/graphql/query")
    suspend fun getReturnCalendarPrices(
        @Body query: String,
        @Header("X-Access-token") token: String = TravelSdk.config.apiKey
    ): NetworkResponse<ReturnCalendarResponse>

    @BaseUrl(ApiUrls.apiUrl)
    @Headers("Content-Type: application/json")
    @POST("/whitelabels/app/flights/v1/prices/graphql/query")
    suspend fun getCalendarPrices(
        @Body query: String,
        @Header("X-Access-token") token: String = TravelSdk.config.apiKey
    ): NetworkResponse<CalendarPricesResponse>
}
