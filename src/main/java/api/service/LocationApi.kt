/*
 * Retrofit declaration of the location lookup request, which sends locale and ip as query
 * parameters.
 */
package api.service

import api.endpoint.BaseUrl
import api.model.LocationDto
import com.welvono.sdk.internal.network.utils.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Query

internal interface LocationApi {

    /**
     * A call becomes /whereami?locale=...&ip=..., and Retrofit URL-encodes both values.
     */
    @BaseUrl("https://www.travelpayouts.com/")
    @GET("/whereami")
    suspend fun detectLocation(
        @Query("locale") locale: String,
        @Query("ip") ip: String,
    ): NetworkResponse<LocationDto>

}
