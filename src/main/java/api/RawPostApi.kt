/*
 * Posts a raw JSON query string to a URL the caller gives in full and parses the reply as a ticket
 * schedule.
 */
package api

import com.welvono.sdk.flights.services.response.GetTicketScheduleResponse
import com.welvono.sdk.internal.network.utils.NetworkResponse
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Url

internal interface RawPostApi {
    @POST
    @Headers("Content-Type: application/json")
    suspend fun postQuery(
        @Url url: String,
        @Body query: String
    ): NetworkResponse<GetTicketScheduleResponse>
}
