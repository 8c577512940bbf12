/*
 * Wraps one optional datetime string read from the JSON key datetime.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class DatetimeResponseBody(
    @SerializedName("datetime") val datetime: String?
)
