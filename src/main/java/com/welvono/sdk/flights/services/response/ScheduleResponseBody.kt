/*
 * Gson-read schedule with nullable departure and return datetime lists, the return list read from
 * JSON key "returns".
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class ScheduleResponseBody(
	@SerializedName("departure") val departure: List<DatetimeResponseBody>?,
	@SerializedName("returns") val returns: List<DatetimeResponseBody>?
)
