/*
 * Declares a suspending geo-IP lookup whose ip argument defaults to null.
 */
package flights.api

import com.welvono.sdk.internal.domain.flights.GeoIPDTO

internal interface GeoIpService {

    suspend fun getGeoIP(
        ip: String? = null
    ): Result<GeoIPDTO>
}
