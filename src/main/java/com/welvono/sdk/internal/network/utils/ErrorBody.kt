/*
 * Holds the fields of an error response. The no-argument form gives errorCode -1 and a null status
 * and message.
 */
package com.welvono.sdk.internal.network.utils

import com.google.gson.annotations.SerializedName

internal class ErrorBody(
    @SerializedName("errorCode") val errorCode: Int? = -1,
    @SerializedName("status") val status: String? = null,
    @SerializedName("message") val message: String? = null
)
