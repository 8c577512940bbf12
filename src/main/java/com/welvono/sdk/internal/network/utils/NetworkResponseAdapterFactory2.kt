/*
 * A Retrofit call adapter: it reports successType as the body type to convert and wraps each raw
 * Call in a NetworkResponseCall that shares one error-body converter.
 */
package com.welvono.sdk.internal.network.utils

import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Converter
import java.lang.reflect.Type

internal class NetworkResponseAdapterFactory2<S : Any> constructor(
    private val successType: Type,
    private val errorBodyConverter: Converter<ResponseBody, ErrorBody>
) : CallAdapter<S, Call<NetworkResponse<S>>> {

    override fun responseType(): Type = successType

    override fun adapt(call: Call<S>): Call<NetworkResponse<S>> =
        NetworkResponseCall(call, errorBodyConverter)
}
