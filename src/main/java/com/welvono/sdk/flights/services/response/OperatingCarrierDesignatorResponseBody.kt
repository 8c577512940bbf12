/*
 * Gson target for an operating carrier designator, holding carrier, airline id and number as
 * nullable strings, so absent keys stay null.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

internal data class OperatingCarrierDesignatorResponseBody(
    @SerializedName("carrier") val carrier: String?,
    @SerializedName("airline_id") val airlineId: String?,
    @SerializedName("number") val number: String?,
)
