/*
 * Gson-read alliance with a nullable numeric id and name.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class AlliancesResponseBody(
	@SerializedName("id") val id: Int?,
	@SerializedName("name") val name: String?
)
