/*
 * Builds a city-type LocationInfo from a GeoIP result, passing the coordinates through unchanged
 * and null for the two arguments after the name.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.GeoIPDTO
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.Type

internal fun GeoIPDTO.toLocationInfo() =
    LocationInfo(Type.CITY,
        iata,
        name,
       null,
        null,
        countryName,
        coordinates)
