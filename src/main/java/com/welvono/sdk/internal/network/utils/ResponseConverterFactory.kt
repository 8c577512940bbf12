/*
 * Retrofit converter factory that special-cases String request bodies and hands every other
 * request and every reply to one Gson converter factory.
 */
package com.welvono.sdk.internal.network.utils

import java.lang.reflect.Type
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Converter of the qualified Retrofit builder: a String body (a prebuilt JSON query) is sent as
 * it is, without Gson quoting it again; replies and error bodies are read as JSON.
 */
internal class ResponseConverterFactory : Converter.Factory() {

    private val gsonConverterFactory = GsonConverterFactory.create()

    override fun requestBodyConverter(
        type: Type,
        parameterAnnotations: Array<out Annotation>,
        methodAnnotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<*, RequestBody>? =
        if (type == String::class.java) {
            // Example: the string {"a":1} goes out as those seven bytes in UTF-8 with content type
            // application/json, not as a quoted JSON string.
            Converter<String, RequestBody> { it.toRequestBody(jsonMediaType) }
        } else {
            gsonConverterFactory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit)
        }

    /**
     * Replies are always read through Gson, even for a String return type.
     */
    override fun responseBodyConverter(
        type: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): Converter<ResponseBody, *>? =
        gsonConverterFactory.responseBodyConverter(type, annotations, retrofit)

    private companion object {
        // Parsed once and shared by every String body.
        val jsonMediaType = "application/json".toMediaType()
    }
}
