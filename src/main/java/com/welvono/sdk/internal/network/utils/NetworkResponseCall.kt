/*
 * Wraps a Retrofit call so that every outcome reaches the caller's callback through onResponse as
 * a successful Response holding a NetworkResponse, never through onFailure. onFailure sorts
 * transport failures by exception type. onResponse sorts HTTP replies by the success flag and the
 * status code, and converts error bodies through errorConverter. Only asynchronous use works:
 * execute throws, while cancel, clone and the state queries go to the wrapped call.
 */
package com.welvono.sdk.internal.network.utils

import android.util.MalformedJsonException
import com.google.gson.JsonSyntaxException
import okhttp3.Request
import okhttp3.ResponseBody
import okio.Timeout
import org.json.JSONException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException

@Suppress("RedundantExplicitType")
internal class NetworkResponseCall<S : Any>(
    private val delegate: Call<S>,
    private val errorConverter: Converter<ResponseBody, ErrorBody>
) : Call<NetworkResponse<S>> {

    override fun cancel() = delegate.cancel()

    override fun enqueue(callback: Callback<NetworkResponse<S>>) {
        delegate.enqueue(
            object : Callback<S?> {
                // Timeouts and parse failures are reported as unknown errors, other I/O failures as network errors.
                override fun onFailure(call: Call<S?>, throwable: Throwable) {
                    // Branch order matters. SocketTimeoutException, both MalformedJsonException
                    // types and UnsupportedEncodingException are IOException subclasses, so they
                    // must be tested before the IOException branch or they would become
                    // NetworkError.
                    val networkResponse: NetworkResponse<S> = when (throwable) {
                        is SocketTimeoutException ->
                            NetworkResponse.UnknownError(throwable)
                        is MalformedJsonException,
                        is com.google.gson.stream.MalformedJsonException,
                        is JsonSyntaxException,
                        is JSONException,
                        is java.io.UnsupportedEncodingException ->
                            NetworkResponse.UnknownError(throwable)
                        is IOException ->
                            NetworkResponse.NetworkError(throwable)
                        else ->
                            NetworkResponse.UnknownError(throwable)
                    }
                    callback.onResponse(this@NetworkResponseCall, Response.success(networkResponse))
                }

                override fun onResponse(call: Call<S?>, response: Response<S?>) {
                    val headers = response.headers()
                    val body: S? = response.body()
                    val code = response.code()
                    val errorBody = response.errorBody()

                    // A 2xx with a body becomes Success. A 2xx with no body, such as a 204,
                    // becomes UnknownError(null), because Success needs a non-null body.
                    if (response.isSuccessful) {
                        return if (body != null) {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.Success(body, headers))
                            )
                        } else {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.UnknownError(null))
                            )
                        }
                    }

                    // Only non-2xx codes reach this point, so a 304 is handled here rather than as
                    // a success.
                    when (code) {
                        // A 304 becomes an HttpError with no error body, and any body the server
                        // sent is not read.
                        HttpURLConnection.HTTP_NOT_MODIFIED -> {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(
                                    NetworkResponse.HttpError(
                                        code,
                                        null
                                    )
                                )
                            )
                            return
                        }

                        // A 500 becomes ServerError(null), so its body and status code are
                        // dropped.
                        HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                            callback.onResponse(
                                this@NetworkResponseCall,
                                Response.success(NetworkResponse.ServerError(null))
                            )
                            return
                        }

                        else -> {
                            // An unreadable error body yields a default ErrorBody, any other conversion failure none.
                            val error: ErrorBody? = if (errorBody == null || errorBody.contentLength() == 0L) {
                                // A missing body or a declared length of 0 skips conversion. An
                                // unknown length reports -1, which is not 0, so such a body is
                                // still converted.
                                null
                            } else {
                                // The Gson catch must come before catch Exception, which would
                                // otherwise take it and yield null instead of a default ErrorBody.
                                try {
                                    errorConverter.convert(errorBody)
                                } catch (e: com.google.gson.JsonSyntaxException) {
                                    ErrorBody()
                                } catch (e: Exception) {
                                    null
                                }
                            }

                            // For example, a 404 with a readable JSON body gives HttpError(404,
                            // parsed), and a 400 with malformed JSON gives HttpError(400) with
                            // errorCode -1. A 404 with an empty body gives UnknownError(null), and
                            // the status code is lost.
                            if (error != null) {
                                callback.onResponse(
                                    this@NetworkResponseCall,
                                    Response.success(NetworkResponse.HttpError(code, error))
                                )
                            } else {
                                callback.onResponse(
                                    this@NetworkResponseCall,
                                    Response.success(NetworkResponse.UnknownError(null))
                                )
                            }
                            return
                        }
                    }
                }
            }
        )
    }

    /**
     * The clone wraps a clone of the wrapped call and keeps the same converter, so a repeated call
     * maps its results the same way.
     */
    override fun clone(): NetworkResponseCall<S> =
        NetworkResponseCall(delegate.clone(), errorConverter)

    /**
     * Synchronous execution is refused, so callers must go through enqueue.
     */
    override fun execute(): Response<NetworkResponse<S>> =
        throw UnsupportedOperationException("NetworkResponseCall doesn't support execute")

    override fun isExecuted() = delegate.isExecuted

    override fun isCanceled() = delegate.isCanceled

    override fun request(): Request = delegate.request()

    override fun timeout(): Timeout = delegate.timeout()
}
