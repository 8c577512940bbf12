/*
 * Holds one nullable required flag read by Gson; absent or null JSON leaves it null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class VisaRulesResponse(
    @SerializedName("required") val required: Boolean?
) {
    override fun toString(): String =
        "VisaRulesResponseBody(required=$required)"
}
