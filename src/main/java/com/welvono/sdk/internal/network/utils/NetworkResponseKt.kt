package com.welvono.sdk.internal.network.utils

import errors.ApiException
import errors.ErrorDTO
import okhttp3.Headers

/**
 * Maps field for field, keeping nulls and the -1 default.
 */
internal fun ErrorBody.toErrorDTO(): ErrorDTO =
    ErrorDTO(
        errorCode = errorCode,
        status = status,
        message = message,
    )

/**
 * Turns a [NetworkResponse] into a [Result]: the success body goes through [successModifier],
 * HTTP errors through [errorModifier], and the other failures become the matching [ApiException].
 */
internal suspend fun <T : Any, R> NetworkResponse<T>.mapResponse(
    successModifier: suspend (T, Headers) -> R,
    errorModifier: (NetworkResponse.HttpError) -> ApiException.ErrorResponseException = { error ->
        toErrorResponseException(error)
    }
): Result<R> =
    when (this) {
        is NetworkResponse.Success -> Result.success(
            successModifier(body, headers)
        )

        is NetworkResponse.HttpError ->
            Result.failure(errorModifier(this))

        is NetworkResponse.ServerError ->
            Result.failure(ApiException.NetworkException(exc))

        is NetworkResponse.NetworkError ->
            Result.failure(ApiException.NoInternetException(exc))

        is NetworkResponse.UnknownError ->
            Result.failure(ApiException.UnknownException(exc))
    }

/**
 * Default errorModifier: keeps the HTTP code and converts the body when one is present, e.g. 404
 * with a JSON body gives ErrorResponseException(404, dto).
 */
private fun toErrorResponseException(response: NetworkResponse.HttpError) =
    ApiException.ErrorResponseException(
        response.code,
        response.errorBody?.toErrorDTO()
    )

/**
 * The same mapping for callers that hand the response in as an argument.
 */
internal suspend fun <T : Any, R> mapResponse(
    response: NetworkResponse<T>,
    successModifier: suspend (T, Headers) -> R,
): Result<R> = response.mapResponse(successModifier)
