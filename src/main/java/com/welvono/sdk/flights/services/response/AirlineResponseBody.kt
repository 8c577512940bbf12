/*
 * Gson-read airline record with IATA code, low-cost flag, names keyed by string and alliance id,
 * all nullable.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class AirlineResponseBody(
	@SerializedName("iata") val iata: String?,
	@SerializedName("is_lowcost") val isLowcost: Boolean?,
	@SerializedName("name") val name: Map<String, NameResponseBody>?,
	@SerializedName("alliance_id") val allianceId: Int?
)
