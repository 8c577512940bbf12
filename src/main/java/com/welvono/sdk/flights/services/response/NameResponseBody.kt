/*
 * Gson-bound set of optional name strings keyed default, from, lookAt, to, where and which; lookAt
 * is the only camelCase key.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class NameResponseBody(
    @SerializedName("default") val default: String?,
    @SerializedName("from") val from: String?,
    @SerializedName("lookAt") val lookAt: String?,
    @SerializedName("to") val to: String?,
    @SerializedName("where") val where: String?,
    @SerializedName("which") val which: String?
)
