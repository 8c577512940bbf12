/*
 * Holds the code, type and name keys Gson reads from a JSON object; a missing key leaves null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class EquipmentResponse(
    @SerializedName("code") val code: String?,
    @SerializedName("type") val type: String?,
    @SerializedName("name") val name: String?
) {
    override fun toString(): String =
        "EquipmentResponseBody(code=$code, type=$type, name=$name)"
}
