/*
 * Retrofit call adapter factory keyed on the shape of a method's return type, unwrapping two
 * generic levels to find the success type.
 */
package com.welvono.sdk.internal.network.utils

import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets API methods return NetworkResponse<T>: suspend methods reach Retrofit as
 * Call<NetworkResponse<T>>, which NetworkResponseAdapterFactory2 adapts with the error body
 * converter of the same Retrofit. Other return types are left to the next factory.
 */
internal class NetworkResponseAdapterFactory : CallAdapter.Factory() {

    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // A raw Call without a type argument, or any other return type, yields null.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        val responseType = getParameterUpperBound(0, returnType)
        if (getRawType(responseType) != NetworkResponse::class.java || responseType !is ParameterizedType) return null
        // Example: for Call<NetworkResponse<Foo>>, responseType is NetworkResponse<Foo> and
        // successType is Foo; a wildcard argument resolves to its upper bound.
        val successType = getParameterUpperBound(0, responseType)
        // A null skipPast searches the converter factories from the first one.
        val errorBodyConverter =
            retrofit.nextResponseBodyConverter<ErrorBody>(null, ErrorBody::class.java, arrayOfNulls(0))
        return NetworkResponseAdapterFactory2<Any>(successType, errorBodyConverter)
    }
}
