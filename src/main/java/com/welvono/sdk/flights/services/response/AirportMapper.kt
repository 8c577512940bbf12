/*
 * Turns location response bodies into AirportDTO objects and drops any location without required
 * data. toAirportDTO checks id, type, code, name, country name and coordinates, using
 * toAirportType and toCoordinatesDTO to derive the last two. toAirportDTOList applies it to a list
 * with mapNotNull, so rejected locations simply vanish.
 */
package com.welvono.sdk.flights.services.response

import com.welvono.sdk.internal.domain.common.CasesDTO
import com.welvono.sdk.internal.domain.flights.AirportDTO
import com.welvono.sdk.internal.domain.flights.CoordinatesDTO
import com.welvono.sdk.internal.domain.flights.Type

internal fun LocationResponseBody.toAirportDTO(): AirportDTO? {
	val locationType: Type? = type.toAirportType()
	val coordinates: CoordinatesDTO? = coordinates?.toCoordinatesDTO()

	// If any required field is missing, the location becomes null. Country code, city, state,
	// index strings, weight and the case fields may stay null.
	return if (id != null &&
		locationType != null &&
		code != null &&
		name != null &&
		countryName != null &&
		coordinates != null
	) {
		AirportDTO(
			id = id,
			type = locationType,
			code = code,
			name = name,
			countryCode = countryCode,
			countryName = countryName,
			cityCode = cityCode,
			cityName = cityName,
			stateCode = stateCode,
			coordinates = coordinates,
			indexStrings = indexStrings,
			weight = weight,
			cases = cases?.toCasesDTO(),
			cityCases = cityCases?.toCasesDTO(),
			countryCases = countryCases?.toCasesDTO(),
			mainAirportName = mainAirportName
		)
	} else {
		null
	}
}

/**
 * Returns null unless both lat and lon are present, and that null makes toAirportDTO reject the
 * location.
 */
internal fun Coordinates.toCoordinatesDTO(): CoordinatesDTO? {
	return if (lon != null && lat != null) {
		CoordinatesDTO(
			lat = lat,
			lon = lon
		)
	} else {
		null
	}
}

internal fun AbbreviatedCodesResponse.toCasesDTO(): CasesDTO {
	return CasesDTO(
		vi = vi,
		tv = tv,
		su = su,
		ro = ro,
		pr = pr,
		da = da
	)
}

/**
 * Matching is exact and case-sensitive, so "Airport" or any other string gives null and the
 * location is dropped.
 */
internal fun String?.toAirportType(): Type? {
	return if (this != null) {
		when (this) {
			"airport" -> Type.AIRPORT
			"city" -> Type.CITY
			"country" -> Type.COUNTRY
			else -> null
		}
	} else {
		null
	}
}

internal fun List<LocationResponseBody>.toAirportDTOList(): List<AirportDTO> = mapNotNull { location ->
	location.toAirportDTO()
}
