/*
 * Gson target for an agent: id, gate name and a string-keyed map of NameResponseBody labels, all
 * nullable.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class AgentsResponseBody(
    @SerializedName("id") val id: Int?,
    @SerializedName("gate_name") val gateName: String?,
    @SerializedName("label") val label: Map<String, NameResponseBody>?,
)
