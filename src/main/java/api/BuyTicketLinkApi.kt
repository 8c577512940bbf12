/*
 * Fetches a buy-ticket link with a GET to a caller-supplied URL, sending signature and client
 * headers, and wraps the body in a NetworkResponse.
 */
package api

import com.welvono.sdk.flights.services.response.BuyTicketLinkResponseBody
import com.welvono.sdk.internal.network.utils.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

internal interface BuyTicketLinkApi {


    @GET
    suspend fun getBuyTicketLink(
        @Url url: String,
        @Header("Client-Device-Info", allowUnsafeNonAsciiValues = true) clientDeviceInfo: String,
        @Header("X-signature") xSignature: String,
        @Header("X-Client-Type") xClientType: String = "tp_api",
        @Header("x-application-host") xApplicationHost: String,
        @Header("Referrer") referrer: String,
    ): NetworkResponse<BuyTicketLinkResponseBody>

}
