/*
 * Gson-read airport entry with names keyed by string, code, city code, coordinates and
 * transit-zone flag. Every field is nullable.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class AirportsResponseBody(
	@SerializedName("name") val name: Map<String, NameResponseBody>?,
	@SerializedName("code") val code: String?,
	@SerializedName("city_code") val cityCode: String?,
	@SerializedName("coordinates") val coordinates: SearchResultsCoordinatesResponseBody?,
	@SerializedName("has_transit_zone") val hasTransitZone: Boolean?
)
