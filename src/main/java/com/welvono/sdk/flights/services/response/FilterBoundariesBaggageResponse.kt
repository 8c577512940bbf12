/*
 * Holds three nullable Doubles that Gson reads from the full_baggage, no_baggage and large_handbag
 * keys.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class FilterBoundariesBaggageResponse (

	@SerializedName("full_baggage") val fullBaggage : Double?,
	@SerializedName("no_baggage") val noBaggage : Double?,
	@SerializedName("large_handbag") val largeHandbag : Double?
) {
	/**
	 * Prints a label ending in Body, not the class name.
	 */
	override fun toString(): String =
		"FilterBoundariesBaggageResponseBody(fullBaggage=$fullBaggage, noBaggage=$noBaggage, largeHandbag=$largeHandbag)"
}
