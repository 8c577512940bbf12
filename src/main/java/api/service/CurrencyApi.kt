/*
 * Retrofit declaration of the currency info request, whose result comes wrapped in
 * NetworkResponse.
 */
package api.service

import api.endpoint.ApiUrls
import api.endpoint.BaseUrl
import api.model.CurrencyMetaResponse
import com.welvono.sdk.internal.network.utils.NetworkResponse
import retrofit2.http.GET
import retrofit2.http.Path

internal interface CurrencyApi {

    /**
     * The locale fills the path, so "en" requests /currency/info/en.json.
     */
    @BaseUrl(ApiUrls.BASE_URL)
    @GET("/currency/info/{locale}.json")
    suspend fun getCurrencyInfo(
        @Path("locale") locale: String,
    ): NetworkResponse<CurrencyMetaResponse>

}
