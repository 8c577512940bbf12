/*
 * Gson fills this with a duration range: min and max as strings, plus an optional bucket map and
 * bucket width.
 */
package com.welvono.sdk.flights.services.response

import com.google.gson.annotations.SerializedName

data class DurationResponseBody(

    @SerializedName("min")
    private val min: String,

    @SerializedName("max")
    private val max: String,

    @SerializedName("buckets")
    private val buckets: Map<String, Double>?,

    @SerializedName("bucket_width")
    private val bucketWidth: Int?
) {

    fun getMinValue(): String = min

    fun getMaxValue(): String = max

    fun getBucketMap(): Map<String, Double>? = buckets

    /**
     * A missing bucket_width key leaves this null, not zero.
     */
    fun getBucketWidth(): Int? = bucketWidth
}
