/*
 * Represents each call outcome as a value. Success carries the body and headers, the other
 * subclasses carry failures, and only HttpError fills the shared error field.
 */
package com.welvono.sdk.internal.network.utils

import okhttp3.Headers
import java.io.IOException

internal sealed class NetworkResponse<out T>(val error: ErrorBody? = null) {

    class Success<T : Any>(val body: T, val headers: Headers) : NetworkResponse<T>()

    class HttpError(val code: Int = -1, val errorBody: ErrorBody? = null) :
        NetworkResponse<Nothing>(errorBody)

    class NetworkError(val exc: IOException) : NetworkResponse<Nothing>()

    class ServerError(val exc: Throwable?) : NetworkResponse<Nothing>()

    class UnknownError(val exc: Throwable?) : NetworkResponse<Nothing>()
}
