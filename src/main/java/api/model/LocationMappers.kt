/*
 * Maps a location response to GeoIPDTO and returns null when iata or name is null or empty; the
 * other fields pass through unchanged.
 */
package api.model

import com.welvono.sdk.internal.domain.flights.GeoIPDTO

internal fun LocationDto.toGeoIpDto(): GeoIPDTO? {
    if (iata.isNullOrEmpty() || name.isNullOrEmpty()) return null
    return GeoIPDTO(
        iata = iata,
        name = name,
        countryName = countryName,
        coordinates = coordinates,
    )
}
