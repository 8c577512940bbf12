/*
 * Maps an airport DTO to LocationInfo, picking its two display names by type and by main airport
 * name.
 */
package flight.proposal

import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.LocationInfo
import com.welvono.sdk.internal.domain.flights.Type

internal fun AirportDTO.toLocationInfo(): LocationInfo {
    val fullName: String?
    val locationName:String?

    if (type == Type.AIRPORT) {
        // Without a main airport name, the city name becomes the location name.
        if (mainAirportName.isNullOrEmpty()) {
            fullName = name
            locationName = cityName
        } else {
            fullName = mainAirportName
            locationName = name
        }
    } else {
        fullName = name
        locationName = name
    }

    // Longitude comes first, so lon 37.6 and lat 55.7 give "37.6:55.7".
    val formattedCoordinates = "${coordinates.lon}:${coordinates.lat}"

    return LocationInfo(type, code, fullName, cityCode, locationName, countryName, formattedCoordinates, cases, cityCases)
}
