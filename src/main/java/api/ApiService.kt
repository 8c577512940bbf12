/*
 * Retrofit interface for the country list, with one suspending call that sends the locale as a
 * query parameter.
 */
package api

import api.endpoint.ApiUrls
import api.endpoint.BaseUrl
import com.welvono.sdk.internal.network.utils.NetworkResponse
import country.CountryResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Countries with their currency, English name and grammatical cases, named in the given locale.
 */
internal interface ApiService {

    /**
     * The path starts with a slash, so Retrofit replaces any path part of its base URL with
     * /countries instead of appending to it.
     */
    @BaseUrl(ApiUrls.BASE_URL)
    @GET("/countries")
    suspend fun getCountries(
        @Query("locale") locale: String,
    ): NetworkResponse<List<CountryResponse>>
}
