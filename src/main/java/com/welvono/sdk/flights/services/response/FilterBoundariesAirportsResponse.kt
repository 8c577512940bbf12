/*
 * Holds two nullable string-to-string maps, which Gson reads from the arrival and departure keys
 * of a JSON object.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class FilterBoundariesAirportsResponse (

	@SerializedName("arrival") val arrival : Map<String, String>?,
	@SerializedName("departure") val departure : Map<String, String>?
) {
	override fun toString(): String =
		"FilterBoundariesAirportsResponseBody(arrival=$arrival, departure=$departure)"
}
